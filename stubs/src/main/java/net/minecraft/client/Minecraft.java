// Host stand-in: the launcher runs its tasks and its screen.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.util.thread.BlockableEventLoop;

public class Minecraft extends BlockableEventLoop {
	private static final Minecraft INSTANCE = new Minecraft();
	private final SoundManager soundManager = new SoundManager();
	public Screen screen;

	public static Minecraft m_91087_() {
		return INSTANCE;
	}

	/**
	 * Only stores it; the game also initialises it.
	 */
	public void m_91152_(final Screen screen) {
		this.screen = screen;
	}

	public SoundManager m_91106_() {
		return soundManager;
	}
}
