// Host stand-in.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerList {
	private final MinecraftServer server;
	private final List<ServerPlayer> players = new ArrayList<>();

	public PlayerList(final MinecraftServer server) {
		this.server = server;
	}

	/**
	 * Always puts the player in the overworld; Minecraft uses the dimension saved for that player.
	 */
	public void placeNewPlayer(final String name) {
		final ServerPlayer player = new ServerPlayer(server.m_129880_(Level.f_46428_), name);
		players.add(player);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
	}

	public void remove(final ServerPlayer player) {
		players.remove(player);
	}

	public List<ServerPlayer> m_11314_() {
		return players;
	}
}
