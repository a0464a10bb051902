// Host stand-in.
package net.minecraft.network;

import java.nio.ByteBuffer;

public class FriendlyByteBuf {
	/**
	 * Fixed 256 bytes; Netty-backed buffers grow.
	 */
	private final ByteBuffer bytes = ByteBuffer.allocate(256);
	private int readerIndex;

	public FriendlyByteBuf writeLong(final long value) {
		bytes.putLong(value);
		return this;
	}

	public long readLong() {
		final long value = bytes.getLong(readerIndex);
		readerIndex += Long.BYTES;
		return value;
	}

	public int readableBytes() {
		return bytes.position() - readerIndex;
	}
}
