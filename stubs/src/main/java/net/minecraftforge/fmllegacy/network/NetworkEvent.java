// Host stand-in.
package net.minecraftforge.fmllegacy.network;

import net.minecraftforge.eventbus.api.Event;

public class NetworkEvent extends Event {
	public static class Context {
		private boolean packetHandled;

		public void setPacketHandled(final boolean packetHandled) {
			this.packetHandled = packetHandled;
		}
	}
}
