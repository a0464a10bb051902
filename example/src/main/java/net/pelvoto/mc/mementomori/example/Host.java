// Stand-in launcher: does the host's part around the mod, in the modes `server WORLD PLAYER...`, `client WORLD`, `data OUT`.
package net.pelvoto.mc.mementomori.example;

import java.nio.file.Path;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.locks.LockSupport;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.data.DataGenerator;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.forge.event.lifecycle.GatherDataEvent;
import net.pelvoto.mc.mementomori.Gravestone;

public final class Host {
	public static void main(final String[] args) throws Exception {
		System.setProperty("log4j2.level", "INFO");
		final boolean client = "client".equals(args[0]);
		// Set before the mod is built so its code sees the side; data mode counts as dedicated.
		FMLEnvironment.dist = client ? Dist.CLIENT : Dist.DEDICATED_SERVER;
		new Gravestone();
		final IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		modBus.post(new RegistryEvent.Register());

		if ("data".equals(args[0])) {
			// data OUT: providers added during GatherDataEvent write under OUT; true also yields
			// the translations, as the tests show.
			final DataGenerator generator = new DataGenerator(Path.of(args[1]));
			modBus.post(new GatherDataEvent(generator, true));
			generator.run();
			return;
		}

		// true for server mode adds the stop command; in client mode the world runs without it.
		final MinecraftServer server = new MinecraftServer(Path.of(args[1]), !client);
		// Queued, so that the server ticks once before anyone is in
		(client ? List.of("Player") : List.of(args).subList(2, args.length))
				.forEach(name -> server.m_18707_(() -> server.m_6846_().placeNewPlayer(name)));
		// Console lines run as commands through server.m_18707_ and are drained between ticks; end
		// of input queues a halt that does not wait.
		final Thread console = new Thread(() -> {
			final Scanner input = new Scanner(System.in);
			while (input.hasNextLine()) {
				final String line = input.nextLine();
				server.m_18707_(() -> server.m_129892_().m_82117_(server.m_129893_(), line));
			}
			server.m_18707_(() -> server.m_7570_(false));
		}, "Console");
		// Daemon, so a console blocked on input does not keep the JVM alive.
		console.setDaemon(true);
		console.start();
		if (!client) {
			server.runServer();
			return;
		}

		// Client mode: the server loop moves to its own thread; the main thread drains client
		// tasks and ticks the screen every 50 ms until the server halts.
		new Thread(server::runServer, "Server thread").start();
		final Minecraft minecraft = Minecraft.m_91087_();
		for (int tick = 0; server.isRunning(); tick++) {
			minecraft.runAllTasks();
			if (minecraft.screen != null) {
				minecraft.screen.m_96624_();
				// Drawn every 20th pass, about once a second, since each draw prints.
				if (tick % 20 == 0) minecraft.screen.m_6305_(new PoseStack(), 0, 0, 0.0F);
			}
			LockSupport.parkNanos(50_000_000L);
		}
	}
}
