// Host stand-in.
package net.minecraft.server.level;

import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public final ServerGamePacketListenerImpl f_8906_;
	private final String name;

	public ServerPlayer(final ServerLevel level, final String name) {
		super(level);
		this.name = name;
		f_8906_ = new ServerGamePacketListenerImpl(level.m_142572_(), this);
	}

	/**
	 * Gives only the name, where Minecraft's entity toString also shows id, level and position.
	 */
	@Override
	public String toString() {
		return name;
	}
}
