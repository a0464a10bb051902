// Host stand-in: no remote side, so no version to agree on.
package net.minecraftforge.fmllegacy.network;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fmllegacy.network.simple.SimpleChannel;

public class NetworkRegistry {
	public static class ChannelBuilder {
		private final ResourceLocation name;

		private ChannelBuilder(final ResourceLocation name) {
			this.name = name;
		}

		public static ChannelBuilder named(final ResourceLocation name) {
			return new ChannelBuilder(name);
		}

		/**
		 * Version arguments are ignored here; Forge uses them to refuse a remote side whose
		 * version does not match.
		 */
		public ChannelBuilder clientAcceptedVersions(final Predicate<String> versions) {
			return this;
		}

		public ChannelBuilder serverAcceptedVersions(final Predicate<String> versions) {
			return this;
		}

		public ChannelBuilder networkProtocolVersion(final Supplier<String> version) {
			return this;
		}

		public SimpleChannel simpleChannel() {
			return new SimpleChannel(name);
		}
	}
}
