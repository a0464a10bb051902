/*
 * Carries the end of the thread of life, in seconds, from server to client. The server builds it
 * from birth plus measure in milliseconds, encode and decode move the single long across the
 * network, and handle passes the decoded message to the client-side communicator.
 */
package net.pelvoto.mc.mementomori.common.communication;

import java.util.function.Supplier;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fmllegacy.network.NetworkEvent;
import net.pelvoto.mc.mementomori.client.communication.ClientCommunicator;
import net.pelvoto.mc.mementomori.common.Parca;

/**
 * Message sending the end of the thread of life, in seconds, to the clients.
 */
public final class ThreadOfLifeCommunicator {

    private final long end;

    /**
     * Every path, decode included, goes through this check, so a zero or negative end is rejected
     * on both sides.
     */
    private ThreadOfLifeCommunicator(final long end) {
        if (end <= 0L) {
            throw new IllegalStateException("Length must be positive");
        }
        this.end = end;
    }

    @Nullable
    public static ThreadOfLifeCommunicator create(@Nonnull final Parca goddess) {
        // Returns null rather than a message when the goddess cannot control, so callers must
        // check before sending.
        if (!goddess.canControl()) {
            return null;
        }
        return ThreadOfLifeCommunicator.create(goddess.birth() + goddess.measure());
    }

    public static ThreadOfLifeCommunicator create(long end) {
        // Integer division truncates: 182,100,999 ms becomes 182,100 s, and anything under 1000 ms
        // becomes 0, which the constructor rejects.
        return new ThreadOfLifeCommunicator(end / 1000L); // Milliseconds to seconds
    }

    public static ThreadOfLifeCommunicator decode(@Nonnull final FriendlyByteBuf buffer) {
        return new ThreadOfLifeCommunicator(buffer.readLong());
    }

    public void encode(@Nonnull final FriendlyByteBuf buffer) {
        buffer.writeLong(this.end);
    }

    public void handle(@Nonnull final Supplier<NetworkEvent.Context> context) {
        // The client handler runs only on the client distribution, while the packet is marked
        // handled on either side.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientCommunicator.handle(this));
        context.get().setPacketHandled(true);
    }

    public long getEnd() {
        return this.end;
    }
}
