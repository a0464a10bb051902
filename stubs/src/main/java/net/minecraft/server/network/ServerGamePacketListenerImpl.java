// Host stand-in: a player's connection.
package net.minecraft.server.network;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
	private final MinecraftServer server;
	private final ServerPlayer player;

	public ServerGamePacketListenerImpl(final MinecraftServer server, final ServerPlayer player) {
		this.server = server;
		this.player = player;
	}

	/**
	 * Prints and drops the player from the list at once; Minecraft first sends a disconnect packet
	 * to the client.
	 */
	public void m_9942_(final Component reason) {
		System.out.println(player + " lost connection: " + reason.getString());
		server.m_6846_().remove(player);
	}
}
