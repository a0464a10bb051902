// Host stand-in: the console, answering on standard output.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

public class CommandSourceStack {
	private final MinecraftServer server;
	private final int permissionLevel;

	public CommandSourceStack(final MinecraftServer server, final int permissionLevel) {
		this.server = server;
		this.permissionLevel = permissionLevel;
	}

	public boolean m_6761_(final int level) {
		return permissionLevel >= level;
	}

	public MinecraftServer m_81377_() {
		return server;
	}

	/**
	 * Only prints; the game broadcasts to operators when logging allowed.
	 */
	public void m_81354_(final Component message, final boolean allowLogging) {
		System.out.println(message.getString());
	}
}
