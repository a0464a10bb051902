/*
 * Runs the mod end to end on servers started over temporary world folders, then checks the
 * overworld's Parca, the client's ThreadOfLifeManager and printed output. The mod is built once.
 * Each test starts on the dedicated side and may switch to the client before making its server,
 * since start takes the dedicated flag from FMLEnvironment.dist. Sends, sounds, draws and command
 * replies show up only as printed lines, so printed captures System.out.
 */
package net.pelvoto.mc.mementomori;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.data.DataGenerator;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.forge.event.lifecycle.GatherDataEvent;
import net.pelvoto.mc.mementomori.client.Countdown;
import net.pelvoto.mc.mementomori.client.ThreadOfLifeManager;
import net.pelvoto.mc.mementomori.common.DeathHandler;
import net.pelvoto.mc.mementomori.common.Parca;
import net.pelvoto.mc.mementomori.common.communication.ThreadOfLifeCommunicator;

class GravestoneTest {
	private static final long HOUR = 3_600_000L;
	private static final long DAY = 24L * HOUR;

	@TempDir
	Path world;
	@TempDir
	Path other;

	@BeforeAll
	static void buildTheMod() {
		// Built once, because each construction adds every listener to the buses again.
		new Gravestone();
		FMLJavaModLoadingContext.get().getModEventBus().post(new RegistryEvent.Register());
	}

	@BeforeEach
	void onADedicatedServer() {
		// Reset before each test because several tests switch to the client and the field is
		// static.
		FMLEnvironment.dist = Dist.DEDICATED_SERVER;
	}

	@Test
	void theThreadIsDecidedOnceForFreshWorldsOnly() throws IOException {
		final long now = System.currentTimeMillis();
		final MinecraftServer server = start(world);
		final Parca goddess = parca(server);
		// A fresh world is born no earlier than the test began and lives at least 30 hours and
		// under 365 days.
		assertTrue(goddess.birth() >= now && goddess.measure() >= 30 * HOUR && goddess.measure() < 365 * DAY);
		server.stopServer();
		final Parca reloaded = parca(start(world));
		// Only the end, birth plus measure, has to survive a stop and reload.
		assertEquals(goddess.birth() + goddess.measure(), reloaded.birth() + reloaded.measure());

		// A level.dat_old file makes the world count as not fresh: its birth is the mark -2 and a
		// joining player is sent nothing.
		Files.createFile(other.resolve("level.dat_old"));
		final MinecraftServer old = start(other);
		assertEquals(-2L, parca(old).birth());
		assertEquals("", printed(() -> old.m_6846_().placeNewPlayer("Alice")));
	}

	@Test
	void theMarkIsKeptAMissingThreadDecidedAgainASpanlessOneRefused() throws IOException {
		write(world, "birth=-2");
		// -2 is kept and birth 0 gets a new thread, while a birth with no length (read as 0) makes
		// loading throw.
		assertEquals(-2L, parca(start(world)).birth());
		write(other, "birth=0");
		assertTrue(parca(start(other)).birth() > 0L);
		write(world, "birth=5");
		assertThrows(IllegalStateException.class, () -> start(world));
	}

	@Test
	void aLoginSendsTheEndThatTheClientCountsDown() {
		FMLEnvironment.dist = Dist.CLIENT;
		final MinecraftServer server = start(world);
		// 8 bytes is the single long of the end, sent as the player joins.
		assertTrue(printed(() -> server.m_6846_().placeNewPlayer("Alice")).contains("to Alice, 8 bytes"));
		final Minecraft minecraft = Minecraft.m_91087_();
		// The Countdown is expected once the client loop has run its queued tasks.
		minecraft.runAllTasks();
		assertTrue(minecraft.screen instanceof Countdown);
		final long left = parca(server).birth() + parca(server).measure() - System.currentTimeMillis();
		// 1000 ms of tolerance, because the end travels in whole seconds.
		assertEquals(left, ThreadOfLifeManager.get().timeLeft(), 1000.0);

		// Two ticks in the same second play the clock once, so exactly one line is printed.
		final String ticks = printed(() -> { minecraft.screen.m_96624_(); minecraft.screen.m_96624_(); });
		assertEquals("Playing SimpleSoundInstance[sound=SoundEvent[location=mementomori:clock.tick], pitch=1.0]\n", ticks);
		final String frame = printed(() -> minecraft.screen.m_6305_(new PoseStack(), 0, 0, 0.0F));
		assertTrue(frame.matches("mementomori.gui.countdown\n\\d+d \\d\\dh \\d\\dm \\d\\ds\n"), frame);
	}

	@Test
	void onePrayerSetsTheSpanAndTellsEveryPlayer() {
		FMLEnvironment.dist = Dist.CLIENT;
		final MinecraftServer server = start(world);
		server.m_6846_().placeNewPlayer("Alice");
		server.m_6846_().placeNewPlayer("Bob");
		final String reply = printed(() -> pray(server, "50h35m"));
		assertTrue(reply.contains("accepted") && reply.contains("to Alice") && reply.contains("to Bob"), reply);
		// 50h35m is 50·3600 + 35·60 = 182 100 s after birth.
		final long end = parca(server).birth() + 182_100_999L;
		assertEquals(end - System.currentTimeMillis(), ThreadOfLifeManager.get().timeLeft(), 1000.0);
		assertTrue(printed(() -> pray(server, "1h")).contains("already_did"));
	}

	@Test
	void prayersAreRefused() throws IOException {
		// Built without loadLevel, so no world has loaded and prayers are refused as not_yet.
		final MinecraftServer server = new MinecraftServer(world, true);
		assertTrue(printed(() -> pray(server, "1h")).contains("not_yet"));
		server.loadLevel();
		// An unknown unit, a missing number and out-of-range amounts all count as invalid; a
		// well-formed 366 days gets its own refusal.
		assertTrue(printed(() -> pray(server, "5x")).contains("invalid"));
		assertTrue(printed(() -> pray(server, "h")).contains("invalid"));
		assertTrue(printed(() -> pray(server, "9999999999s")).contains("invalid"));
		assertTrue(printed(() -> pray(server, "584942418y")).contains("invalid"));
		assertTrue(printed(() -> pray(server, "366d")).contains("do_not_play"));

		// Born two days ago with 30 days of life: too late to pray, although time remains.
		write(other, "birth=" + (System.currentTimeMillis() - 2 * DAY) + "\nlength=" + 30 * DAY);
		assertTrue(printed(() -> pray(start(other), "1h")).contains("too_late"));
	}

	@Test
	void aDedicatedServerStopsAtTheEndAndItsSaveCanGo() throws IOException {
		// The end is 2000 ms after the epoch, long past, so the first tick ends the life.
		write(world, "birth=1000\nlength=1000");
		final MinecraftServer server = start(world);
		server.m_6846_().placeNewPlayer("Alice");
		assertTrue(printed(server::tickServer).contains("Alice lost connection: mementomori.disconnect.time_up"));
		assertFalse(server.isRunning());
		// stopServer saves and closes the world storage before the save is deleted.
		server.stopServer();
		DeathHandler.cleanse(DeathHandler.getSave(server));
		assertFalse(Files.exists(world));
	}

	@Test
	void singleplayerDeathWaitsForThePlayerThenDeletesTheSave() throws IOException {
		FMLEnvironment.dist = Dist.CLIENT;
		write(world, "birth=1000\nlength=1000");
		final MinecraftServer server = start(world);
		// With no player online the death is deferred, so neither the tick nor the client tasks
		// touch the server or the save.
		server.tickServer();
		Minecraft.m_91087_().runAllTasks();
		assertTrue(server.isRunning() && Files.exists(world));
		server.m_6846_().placeNewPlayer("Player");
		assertTrue(printed(server::tickServer).contains("Player lost connection: mementomori.disconnect.time_up"));
		// The halt and the deletion were queued on the client loop and run here.
		Minecraft.m_91087_().runAllTasks();
		assertFalse(server.isRunning() || Files.exists(world));
	}

	@Test
	void dataGenerationWritesTheShippedTranslationsForTheClientOnly() throws IOException {
		final DataGenerator serverData = new DataGenerator(other);
		FMLJavaModLoadingContext.get().getModEventBus().post(new GatherDataEvent(serverData, false));
		serverData.run();
		assertFalse(Files.exists(other.resolve("assets")));

		final DataGenerator clientData = new DataGenerator(world);
		FMLJavaModLoadingContext.get().getModEventBus().post(new GatherDataEvent(clientData, true));
		clientData.run();
		final String lang = "assets/mementomori/lang/en_us.json";
		// The generated lang file must equal the shipped one, read relative to the module folder
		// as the working directory.
		assertEquals(Files.readString(Path.of("src/main/resources", lang)), Files.readString(world.resolve(lang)));
	}

	@Test
	void theMessageCarriesWholePositiveSeconds() {
		// 1 999 ms becomes 1 whole second, and a decoded end of zero is rejected.
		assertEquals(1L, ThreadOfLifeCommunicator.create(1_999L).getEnd());
		final FriendlyByteBuf zero = new FriendlyByteBuf().writeLong(0L);
		assertThrows(IllegalStateException.class, () -> ThreadOfLifeCommunicator.decode(zero));
	}

	private static MinecraftServer start(final Path world) {
		// Dedicated exactly when the side is the dedicated server, which also decides whether the
		// stop command exists.
		final MinecraftServer server = new MinecraftServer(world, FMLEnvironment.dist == Dist.DEDICATED_SERVER);
		server.loadLevel();
		return server;
	}

	private static Parca parca(final MinecraftServer server) {
		return Parca.contact(server.m_129880_(Level.f_46428_));
	}

	private static void pray(final MinecraftServer server, final String time) {
		server.m_129892_().m_82117_(server.m_129893_(), "/mementomori prolong_life " + time);
	}

	private static void write(final Path world, final String thread) throws IOException {
		Files.createDirectories(world.resolve("data"));
		// Plain key=value text, the properties form CompoundTag is kept in, written to the
		// overworld's data folder.
		Files.writeString(world.resolve("data/thread_of_life.dat"), thread);
	}

	// The stand-in host prints what it sends, plays and draws
	private static String printed(final Runnable action) {
		final PrintStream out = System.out;
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try {
			action.run();
		} finally {
			// Restored even if the action throws, so later output is not swallowed.
			System.setOut(out);
		}
		return bytes.toString();
	}
}
