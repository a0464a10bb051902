/*
 * Runs the lifespan check through Remember at the START phase of each world tick, only when
 * m_5776_ is false, and only for the level whose path is "overworld".
 */
package net.pelvoto.mc.mementomori.common;

import javax.annotation.Nonnull;

import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;

public final class CreationController {
	public static void everyInstant(@Nonnull final TickEvent.WorldTickEvent event) {
		if (event.phase != TickEvent.Phase.START) return;
		final Level level = event.world;
		if (level.m_5776_()) return;
		if (!"overworld".equalsIgnoreCase(level.m_46472_().m_135782_().m_135815_())) return;

		Remember.thatWeWillAllDieInTheEnd(level);
	}
}
