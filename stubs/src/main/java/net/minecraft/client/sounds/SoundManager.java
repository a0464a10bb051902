// Host stand-in: prints what it plays.
package net.minecraft.client.sounds;

import net.minecraft.client.resources.sounds.SimpleSoundInstance;

public class SoundManager {
	public void m_120367_(final SimpleSoundInstance sound) {
		System.out.println("Playing " + sound);
	}
}
