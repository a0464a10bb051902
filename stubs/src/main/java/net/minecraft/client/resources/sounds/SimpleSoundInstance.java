// Host stand-in.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;

public record SimpleSoundInstance(SoundEvent sound, float pitch) {
	public static SimpleSoundInstance m_119752_(final SoundEvent sound, final float pitch) {
		return new SimpleSoundInstance(sound, pitch);
	}
}
