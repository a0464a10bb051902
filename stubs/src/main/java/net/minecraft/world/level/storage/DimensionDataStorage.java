// Host stand-in: data/<name>.dat, loaded once, saved when dirty.
package net.minecraft.world.level.storage;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
	private final Path dataFolder;
	private final Map<String, SavedData> cache = new HashMap<>();

	public DimensionDataStorage(final Path dataFolder) {
		this.dataFolder = dataFolder;
	}

	@SuppressWarnings("unchecked")
	public <T extends SavedData> T m_164861_(final Function<CompoundTag, T> loader, final Supplier<T> factory, final String name) {
		return (T) cache.computeIfAbsent(name, n -> {
			final Path file = dataFolder.resolve(n + ".dat");
			if (!Files.exists(file)) return factory.get();
			final CompoundTag tag = new CompoundTag();
			try (Reader reader = Files.newBufferedReader(file)) {
				// Reads through a text Reader, where Minecraft reads gzip NBT.
				tag.load(reader);
			} catch (final IOException e) {
				// Throws on a read failure; Minecraft logs it and falls back to the factory.
				throw new UncheckedIOException(e);
			}
			return loader.apply(tag);
		});
	}

	public void save() {
		cache.forEach((name, data) -> data.save(dataFolder.resolve(name + ".dat")));
	}
}
