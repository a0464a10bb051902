// Host stand-in: one world folder.
package net.minecraft.world.level.storage;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Comparator;
import java.util.stream.Stream;

public class LevelStorageSource {
	public static class LevelStorageAccess implements AutoCloseable {
		private final Path levelPath;
		private boolean closed;

		public LevelStorageAccess(final Path levelPath) {
			this.levelPath = levelPath;
		}

		public Path getWorldDir() {
			return levelPath;
		}

		/** Writes level.dat, keeping the one before as level.dat_old. */
		public void saveDataTag() throws IOException {
			final Path levelDat = levelPath.resolve("level.dat");
			Files.createDirectories(levelPath);
			if (Files.exists(levelDat)) Files.move(levelDat, levelPath.resolve("level.dat_old"), StandardCopyOption.REPLACE_EXISTING);
			// Writes only a LastPlayed line; Minecraft writes the full world data as gzip NBT
			// through a temporary file.
			Files.writeString(levelDat, "LastPlayed=" + System.currentTimeMillis() + "\n");
		}

		public void m_78311_() throws IOException {
			if (closed) throw new IllegalStateException("Lock is no longer valid");
			try (Stream<Path> paths = Files.walk(levelPath)) {
				for (final Path path : (Iterable<Path>) paths.sorted(Comparator.reverseOrder())::iterator) Files.delete(path);
			}
		}

		@Override
		public void close() {
			closed = true;
		}
	}
}
