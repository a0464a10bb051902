/*
 * Entry point of the mementomori mod: its constructor wires the mod's handlers into Forge's two
 * event buses. Registration and data generation arrive on the mod bus. World loads, ticks and
 * command registration arrive on the game-wide MinecraftForge.EVENT_BUS.
 */
package net.pelvoto.mc.mementomori;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.pelvoto.mc.mementomori.common.CreationController;
import net.pelvoto.mc.mementomori.common.Harpist;
import net.pelvoto.mc.mementomori.common.LifeFormWatcher;
import net.pelvoto.mc.mementomori.common.Remember;
import net.pelvoto.mc.mementomori.common.command.RequestController;
import net.pelvoto.mc.mementomori.common.communication.OtherworldlyCommunicationMessenger;
import net.pelvoto.mc.mementomori.data.Epigraph;

/**
 * Same id as the namespace of the mod's translation keys and its clock sound.
 */
@Mod("mementomori")
public final class Gravestone {
	/**
	 * One logger shared by the whole mod, named after this class because LogManager.getLogger()
	 * takes no argument here.
	 */
	public static final Logger GRIM_REAPER_MESSENGER = LogManager.getLogger();

	/**
	 * Built by Forge: books the sound register and the network messages, then adds every listener
	 * of the mod to its bus.
	 */
	public Gravestone() {
		final IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		Harpist.bookAppointment(modBus);
		OtherworldlyCommunicationMessenger.communicateRules();
		// The data writer goes on the mod bus, where the launcher and the tests post
		// GatherDataEvent.
		modBus.addListener(Epigraph::write);

		// These go on the game bus, where the server posts world loads and ticks and Commands
		// posts RegisterCommandsEvent.
		MinecraftForge.EVENT_BUS.addListener(Remember::whenWeCameToLife);
		MinecraftForge.EVENT_BUS.addListener(CreationController::everyInstant);
		MinecraftForge.EVENT_BUS.addListener(LifeFormWatcher::onLifeFormAppearance);
		MinecraftForge.EVENT_BUS.addListener(RequestController::onRequestRegistration);
	}
}
