// Host stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.world.level.Level;

public class Player {
	private final Level level;

	public Player(final Level level) {
		this.level = level;
	}

	public Level m_20193_() {
		return level;
	}
}
