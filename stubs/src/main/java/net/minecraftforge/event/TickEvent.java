// Host stand-in.
package net.minecraftforge.event;

import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;

/**
 * Carries no side or tick type, unlike Forge's TickEvent.
 */
public class TickEvent extends Event {
	public enum Phase { START, END }

	public final Phase phase;

	public TickEvent(final Phase phase) {
		this.phase = phase;
	}

	public static class WorldTickEvent extends TickEvent {
		public final Level world;

		public WorldTickEvent(final Phase phase, final Level world) {
			super(phase);
			this.world = world;
		}
	}
}
