/*
 * Owns the network channel between server and clients. communicateRules registers the
 * thread-of-life message type on it, and sendFireMessage sends a registered message to a chosen
 * packet target. Registration must come before the first send, or the channel cannot encode the
 * message.
 */
package net.pelvoto.mc.mementomori.common.communication;

import javax.annotation.Nonnull;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fmllegacy.network.NetworkRegistry;
import net.minecraftforge.fmllegacy.network.PacketDistributor;
import net.minecraftforge.fmllegacy.network.simple.SimpleChannel;
import net.pelvoto.mc.mementomori.Gravestone;

/**
 * Network channel used to exchange messages between the server and the clients.
 */
public final class OtherworldlyCommunicationMessenger {

    /**
     * Both sides accept only the version string clean, the same string this side advertises, so a
     * peer reporting any other version is refused.
     */
    private static final SimpleChannel CHANNEL = NetworkRegistry.ChannelBuilder
            .named(new ResourceLocation("mementomori", "crystal_ball"))
            .clientAcceptedVersions(s -> "clean".equals(s))
            .serverAcceptedVersions(s -> "clean".equals(s))
            .networkProtocolVersion(() -> "clean")
            .simpleChannel();

    public static void communicateRules() {
        int id = 0;
        // The message takes discriminator 0, and the post-increment leaves id at 1, the count of
        // registered types reported in the log.
        OtherworldlyCommunicationMessenger.CHANNEL.registerMessage(
                id++,
                ThreadOfLifeCommunicator.class,
                ThreadOfLifeCommunicator::encode,
                ThreadOfLifeCommunicator::decode,
                ThreadOfLifeCommunicator::handle
        );

        Gravestone.GRIM_REAPER_MESSENGER.info("Successfully communicated {} rules to our friend", id);
    }

    public static <M> void sendFireMessage(@Nonnull final PacketDistributor.PacketTarget target, @Nonnull final M message) {
        OtherworldlyCommunicationMessenger.CHANNEL.send(target, message);
    }
}
