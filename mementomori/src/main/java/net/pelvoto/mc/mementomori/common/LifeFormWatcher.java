/*
 * When a player logs in on the server, loads the world's Parca data, wraps it in a
 * ThreadOfLifeCommunicator and sends it to that ServerPlayer alone.
 */
package net.pelvoto.mc.mementomori.common;

import javax.annotation.Nonnull;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fmllegacy.network.PacketDistributor;
import net.pelvoto.mc.mementomori.Gravestone;
import net.pelvoto.mc.mementomori.common.communication.OtherworldlyCommunicationMessenger;
import net.pelvoto.mc.mementomori.common.communication.ThreadOfLifeCommunicator;

public final class LifeFormWatcher {
	public static void onLifeFormAppearance(@Nonnull final PlayerEvent.PlayerLoggedInEvent event) {
		if (event.getPlayer().m_20193_().m_5776_()) return; // Just to be extra safe

		final var player = event.getPlayer();
		if (!(player instanceof ServerPlayer target)) return; // Only server players can be told about their time

		// Parca.contact throws for a level that is not a ServerLevel, which the checks above rule
		// out.
		final var goddess = Parca.contact(player.m_20193_());

		final var threadOfLifeCommunicator = ThreadOfLifeCommunicator.create(goddess);
		// ThreadOfLifeCommunicator.create may return null; in that case nothing is logged or sent.
		if (threadOfLifeCommunicator == null) return;

		Gravestone.GRIM_REAPER_MESSENGER.info("Oh look, someone decided to enjoy their limited time here on the surface");
		OtherworldlyCommunicationMessenger.sendFireMessage(PacketDistributor.PLAYER.with(() -> target), threadOfLifeCommunicator);
	}
}
