// Host stand-in: encodes each message, then plays the receiving side.
package net.minecraftforge.fmllegacy.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fmllegacy.network.NetworkEvent;
import net.minecraftforge.fmllegacy.network.PacketDistributor;

public class SimpleChannel {
	private final ResourceLocation name;
	private final Map<Class<?>, BiConsumer<Object, Object>> transmitters = new HashMap<>();

	public SimpleChannel(final ResourceLocation name) {
		this.name = name;
	}

	public <M> void registerMessage(final int index, final Class<M> messageType, final BiConsumer<M, FriendlyByteBuf> encoder,
			final Function<FriendlyByteBuf, M> decoder, final BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
		transmitters.put(messageType, (message, target) -> {
			final FriendlyByteBuf buffer = new FriendlyByteBuf();
			encoder.accept(messageType.cast(message), buffer);
			System.out.println("[" + name + "] message " + index + " to " + target + ", " + buffer.readableBytes() + " bytes");
			final NetworkEvent.Context context = new NetworkEvent.Context();
			// Decodes and handles the message at once on the sending thread; Forge sends it to the
			// other side, which handles it there.
			messageConsumer.accept(decoder.apply(buffer), () -> context);
		});
	}

	public <M> void send(final PacketDistributor.PacketTarget target, final M message) {
		transmitters.get(message.getClass()).accept(message, target.target());
	}
}
