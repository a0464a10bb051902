// Host stand-in: writes assets/<modid>/lang/<locale>.json.
package net.minecraftforge.common.data;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;

import com.google.gson.GsonBuilder;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;

public abstract class LanguageProvider implements DataProvider {
	private final Map<String, String> data = new TreeMap<>();
	private final DataGenerator gen;
	private final String modid;
	private final String locale;

	public LanguageProvider(final DataGenerator gen, final String modid, final String locale) {
		this.gen = gen;
		this.modid = modid;
		this.locale = locale;
	}

	protected abstract void addTranslations();

	public void add(final String key, final String value) {
		if (data.put(key, value) != null) throw new IllegalStateException("Duplicate translation key " + key);
	}

	@Override
	public void m_6865_() throws IOException {
		addTranslations();
		final Path path = gen.m_123916_().resolve("assets/" + modid + "/lang/" + locale + ".json");
		Files.createDirectories(path.getParent());
		// Writes even an empty map; Forge writes nothing then, and goes through the data cache.
		Files.writeString(path, new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(data) + "\n");
	}
}
