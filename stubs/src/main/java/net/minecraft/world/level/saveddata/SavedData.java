// Host stand-in.
package net.minecraft.world.level.saveddata;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.nbt.CompoundTag;

public abstract class SavedData {
	private boolean dirty;

	public abstract CompoundTag m_7176_(CompoundTag compound);

	public void m_77762_() {
		dirty = true;
	}

	public void save(final Path file) {
		if (!dirty) return;
		try {
			Files.createDirectories(file.getParent());
			try (Writer writer = Files.newBufferedWriter(file)) {
				m_7176_(new CompoundTag()).store(writer, null);
			}
		} catch (final IOException e) {
			// Throws and leaves the flag set; Minecraft logs the failure and clears the flag
			// anyway.
			throw new UncheckedIOException(e);
		}
		dirty = false;
	}
}
