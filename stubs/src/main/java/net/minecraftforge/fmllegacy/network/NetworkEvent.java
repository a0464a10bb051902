// Host stand-in: nothing in it waits on a packet being marked handled.
package net.minecraftforge.fmllegacy.network;

import net.minecraftforge.eventbus.api.Event;

public class NetworkEvent extends Event {
	public static class Context {
		public void setPacketHandled(final boolean packetHandled) {
		}
	}
}
