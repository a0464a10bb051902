// Host stand-in: the three levels of one world, ticked 20 times a second.
package net.minecraft.server;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.util.thread.BlockableEventLoop;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelStorageSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.world.WorldEvent;

public class MinecraftServer extends BlockableEventLoop {
	protected final LevelStorageSource.LevelStorageAccess f_129744_;
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private final PlayerList playerList = new PlayerList(this);
	private final Commands commands;
	private volatile boolean running = true;
	private Thread serverThread;

	public MinecraftServer(final Path worldDir, final boolean dedicated) {
		f_129744_ = new LevelStorageSource.LevelStorageAccess(worldDir);
		for (final String dimension : new String[] {"overworld", "the_nether", "the_end"}) {
			final ResourceKey<Level> key = new ResourceKey<>(new ResourceLocation("minecraft", dimension));
			// Nether and End data go under the_nether and the_end here; vanilla saves them under
			// DIM-1 and DIM1.
			final Path data = worldDir.resolve(key.equals(Level.f_46428_) ? "data" : dimension + "/data");
			levels.put(key, new ServerLevel(this, key, data));
		}
		commands = new Commands(dedicated);
	}

	public void loadLevel() {
		levels.values().forEach(level -> MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(level)));
	}

	public void tickServer() {
		for (final ServerLevel level : levels.values()) {
			MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.START, level));
			MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.END, level));
		}
	}

	/** Loads the levels, ticks them and runs the tasks between ticks until halted, then saves and lets go of the world. */
	public void runServer() {
		serverThread = Thread.currentThread();
		loadLevel();
		while (running) {
			tickServer();
			runAllTasks();
			// A flat 50 ms sleep after each tick, so the rate falls below 20 per second, unlike
			// Minecraft's server, which schedules ticks 50 ms apart.
			LockSupport.parkNanos(50_000_000L);
		}
		stopServer();
	}

	public void stopServer() {
		levels.values().forEach(level -> level.m_8895_().save());
		try {
			f_129744_.saveDataTag();
		} catch (final IOException e) {
			throw new UncheckedIOException(e);
		}
		f_129744_.close();
	}

	public boolean isRunning() {
		return running;
	}

	public void m_7570_(final boolean waitForServer) {
		running = false;
		if (waitForServer && serverThread != null && serverThread != Thread.currentThread()) {
			try {
				serverThread.join();
			} catch (final InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	public PlayerList m_6846_() {
		return playerList;
	}

	public Commands m_129892_() {
		return commands;
	}

	public CommandSourceStack m_129893_() {
		return new CommandSourceStack(this, 4);
	}

	public ServerLevel m_129880_(final ResourceKey<Level> dimension) {
		return levels.get(dimension);
	}
}
