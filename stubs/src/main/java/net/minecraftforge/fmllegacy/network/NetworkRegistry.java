// Stand-in of Forge's NetworkRegistry (not served here): both sides speak the channel's own version.
package net.minecraftforge.fmllegacy.network;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fmllegacy.network.simple.SimpleChannel;

public class NetworkRegistry {
	public static class ChannelBuilder {
		private final ResourceLocation name;
		private Predicate<String> clientAcceptedVersions;
		private Predicate<String> serverAcceptedVersions;
		private Supplier<String> networkProtocolVersion;

		private ChannelBuilder(final ResourceLocation name) {
			this.name = name;
		}

		public static ChannelBuilder named(final ResourceLocation name) {
			return new ChannelBuilder(name);
		}

		public ChannelBuilder clientAcceptedVersions(final Predicate<String> versions) {
			clientAcceptedVersions = versions;
			return this;
		}

		public ChannelBuilder serverAcceptedVersions(final Predicate<String> versions) {
			serverAcceptedVersions = versions;
			return this;
		}

		public ChannelBuilder networkProtocolVersion(final Supplier<String> version) {
			networkProtocolVersion = version;
			return this;
		}

		public SimpleChannel simpleChannel() {
			final String version = networkProtocolVersion.get();
			if (!clientAcceptedVersions.test(version) || !serverAcceptedVersions.test(version)) {
				throw new IllegalStateException("Channel " + name + " refuses its own version " + version);
			}
			return new SimpleChannel(name);
		}
	}
}
