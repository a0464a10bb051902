/*
 * Registers the mod's only sound event, "clock.tick", through a deferred register. bookAppointment
 * must attach that register to an event bus before CLOCK.get() can resolve. pleasePlayYourHarp
 * then lets common code ask the client side to play it.
 */
package net.pelvoto.mc.mementomori.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fmllegacy.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.pelvoto.mc.mementomori.client.HarpistWaves;

public final class Harpist {
	static private final DeferredRegister<SoundEvent> HARPIST_BOARD = DeferredRegister.create(
			ForgeRegistries.SOUND_EVENTS, "mementomori");

	/**
	 * This is a lazy handle, and get() works only after the register has fired on the bus.
	 */
	static private final RegistryObject<SoundEvent> CLOCK = Harpist.HARPIST_BOARD.register("clock.tick",
			() -> new SoundEvent(new ResourceLocation("mementomori", "clock.tick")));

	private Harpist() { }

	public static void bookAppointment(final IEventBus bus) {
		Harpist.HARPIST_BOARD.register(bus);
	}

	public static void pleasePlayYourHarp() {
		// Only the CLIENT dist runs the nested lambda, so the client-only HarpistWaves class is
		// not touched on a dedicated server.
		DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> HarpistWaves.sendYourWavesAcrossTheNation(Harpist.CLOCK.get()));
	}
}
