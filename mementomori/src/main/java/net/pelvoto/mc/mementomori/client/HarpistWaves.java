/*
 * Plays a sound event once on the client, through Minecraft's sound manager, wrapped in a
 * SimpleSoundInstance.
 */
package net.pelvoto.mc.mementomori.client;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.sounds.SoundEvent;

public final class HarpistWaves {
	private HarpistWaves() { }

	public static void sendYourWavesAcrossTheNation(@Nonnull final SoundEvent sound) {
		Minecraft.m_91087_().m_91106_().m_120367_(SimpleSoundInstance.m_119752_(sound, 1.0F));
	}
}
