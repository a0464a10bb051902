package net.pelvoto.mc.mementomori.client;

import java.util.ArrayList;
import java.util.Objects;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.level.Level;
import net.pelvoto.mc.mementomori.common.DeathHandler;

/**
 * Death in singleplayer: the integrated server has no stop command and the client's JVM goes on,
 * so the save is deleted as soon as the server has halted.
 */
public final class ClientDeathHandler {
	private ClientDeathHandler() { }

	/**
	 * Death waits while the server has no player, so the time-up message reaches someone.
	 */
	public static boolean shouldDeferDeath(@Nonnull final Level level) {
		return Objects.requireNonNull(level.m_142572_()).m_6846_().m_11314_().isEmpty();
	}

	/**
	 * Takes the save before the server lets go of it, sends every player off, then on the client
	 * thread halts the server, waiting for it, and deletes the save. Returns Void for
	 * DistExecutor.unsafeRunForDist.
	 */
	public static Void handleDeath(@Nonnull final Level level) {
		final var server = Objects.requireNonNull(level.m_142572_());
		final var save = DeathHandler.getSave(server);

		final Component message = new TranslatableComponent("mementomori.disconnect.time_up");
		new ArrayList<>(server.m_6846_().m_11314_()).forEach(x -> x.f_8906_.m_9942_(message));

		Minecraft.m_91087_().m_18707_(() -> {
			server.m_7570_(true);
			DeathHandler.cleanse(save);
		});
		return null;
	}
}
