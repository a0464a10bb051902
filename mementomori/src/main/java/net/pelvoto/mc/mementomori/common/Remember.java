/*
 * Decides and enforces the overworld's lifespan. When the overworld loads, an undecided Parca gets
 * a random span only if the save has no level.dat_old; otherwise it is marked -2, uncontrolled.
 * Each tick check compares now with birth plus length. Once that time has passed, death goes to
 * the client handler unless it defers, or to DeathHandler on a server dist.
 */
package net.pelvoto.mc.mementomori.common;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.ThreadLocalRandom;

import javax.annotation.Nonnull;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.storage.LevelStorageSource;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.DistExecutor;
import net.pelvoto.mc.mementomori.Gravestone;
import net.pelvoto.mc.mementomori.client.ClientDeathHandler;

public final class Remember {
	public static void whenWeCameToLife(@Nonnull final WorldEvent.Load event) {
		final LevelAccessor levelAccessor = event.getWorld();
		if (!(levelAccessor instanceof ServerLevel level)) return;
		if (!"overworld".equalsIgnoreCase(level.m_46472_().m_135782_().m_135815_())) return;

		final var goddess = Parca.contact(levelAccessor);
		if (!goddess.hasDecided()) tryToDecide(goddess, level);
	}

	private static void tryToDecide(@Nonnull final Parca goddess, @Nonnull final ServerLevel level) {
		if (shouldDecide(DeathHandler.getSave(level.m_142572_()))) {
			decide(goddess);
		} else { // We can't, let's escape! (We mark the world as not controlled to not interfere)
			tellTheGoddessAboutOurDecision(goddess, -2, (60 * 60 * 24 * 365));
		}
	}

	private static boolean shouldDecide(@Nonnull final LevelStorageSource.LevelStorageAccess accessor) {
		final Path path = accessor.getWorldDir().resolve("level.dat_old");
		return !Files.exists(path);
	}

	private static void decide(@Nonnull final Parca goddess) {
		final long birth = System.currentTimeMillis();
		// The bound is 31,536,000 − 108,000 = 31,428,000 seconds, so the length runs from 108,000
		// seconds (30 hours) to 31,535,999 seconds, just under 365 days.
		final long extra = ThreadLocalRandom.current().nextLong((60 * 60 * 24 * 365) - (60 * 60 * 30));
		final long length = (60 * 60 * 30) + extra;

		tellTheGoddessAboutOurDecision(goddess, birth, length * 1000); // first second precision, then milliseconds
	}

	private static void tellTheGoddessAboutOurDecision(@Nonnull final Parca goddess, final long birth, final long span) {
		goddess.attach(birth, span);

		if (birth == -2) Gravestone.GRIM_REAPER_MESSENGER.info("This world isn't under the Parca's control, thus it won't be affected");
		else Gravestone.GRIM_REAPER_MESSENGER.info("The Parca has decided: your life isn't eternal, and the same applies to this world");
	}

	public static void thatWeWillAllDieInTheEnd(@Nonnull final Level level) {
		final long now = System.currentTimeMillis();
		final var goddess = Parca.contact(level);

		// An uncontrolled world is skipped, and on a server dist the defer check is always false.
		if (goddess.canControl() && now > (goddess.birth() + goddess.measure()) &&
				!DistExecutor.unsafeRunForDist(() -> () -> ClientDeathHandler.shouldDeferDeath(level), () -> () -> false)) {
			DistExecutor.unsafeRunForDist(() -> () -> ClientDeathHandler.handleDeath(level), () -> () -> DeathHandler.handleDeath(level));
		}
	}
}
