// Host stand-in: runs its providers into one output folder.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
	private final Path outputFolder;
	private final List<DataProvider> providers = new ArrayList<>();

	public DataGenerator(final Path outputFolder) {
		this.outputFolder = outputFolder;
	}

	public Path m_123916_() {
		return outputFolder;
	}

	public void m_123914_(final DataProvider provider) {
		providers.add(provider);
	}

	/**
	 * No cache here; Minecraft's run passes providers a HashCache.
	 */
	public void run() throws IOException {
		for (final DataProvider provider : providers) provider.m_6865_();
	}
}
