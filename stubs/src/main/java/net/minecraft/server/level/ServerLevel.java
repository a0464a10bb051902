// Host stand-in.
package net.minecraft.server.level;

import java.nio.file.Path;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
	private final MinecraftServer server;
	private final DimensionDataStorage dataStorage;

	public ServerLevel(final MinecraftServer server, final ResourceKey<Level> dimension, final Path dataFolder) {
		super(dimension, false);
		this.server = server;
		this.dataStorage = new DimensionDataStorage(dataFolder);
	}

	@Override
	public MinecraftServer m_142572_() {
		return server;
	}

	/**
	 * Storage here wraps a given folder; Minecraft takes it from the chunk source.
	 */
	public DimensionDataStorage m_8895_() {
		return dataStorage;
	}
}
