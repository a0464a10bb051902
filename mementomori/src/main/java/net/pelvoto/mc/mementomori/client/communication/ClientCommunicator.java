package net.pelvoto.mc.mementomori.client.communication;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.pelvoto.mc.mementomori.client.Countdown;
import net.pelvoto.mc.mementomori.client.ThreadOfLifeManager;
import net.pelvoto.mc.mementomori.common.communication.ThreadOfLifeCommunicator;

/**
 * Attaches the received end in milliseconds, e.g. 3600 seconds becomes 3600000, then hands a
 * new Countdown to m_91152_ through m_18707_.
 */
public final class ClientCommunicator {
	public static void handle(@Nonnull final ThreadOfLifeCommunicator threadOfLifeCommunicator) {
		ThreadOfLifeManager.get().attach(threadOfLifeCommunicator.getEnd() * 1000L); // The end arrives in seconds
		Minecraft.m_91087_().m_18707_(() -> Minecraft.m_91087_().m_91152_(new Countdown()));
	}
}
