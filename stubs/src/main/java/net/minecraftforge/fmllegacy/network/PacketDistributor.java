// Host stand-in.
package net.minecraftforge.fmllegacy.network;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {
	public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();

	public PacketTarget with(final Supplier<T> input) {
		return new PacketTarget(input.get());
	}

	public record PacketTarget(Object target) { }
}
