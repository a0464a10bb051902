// Host stand-in: the host posts Register once on the mod bus.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;

public class RegistryEvent extends Event {
	public static class Register extends RegistryEvent {
	}
}
