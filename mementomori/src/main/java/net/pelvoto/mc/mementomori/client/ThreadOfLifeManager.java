package net.pelvoto.mc.mementomori.client;

/**
 * The client's copy of the end of the thread of life, in epoch milliseconds.
 */
public final class ThreadOfLifeManager {
	private static final ThreadOfLifeManager INSTANCE = new ThreadOfLifeManager();

	// Attached by the network handler, read by the client thread
	private volatile long end;

	private ThreadOfLifeManager() { }

	public static ThreadOfLifeManager get() { return INSTANCE; }

	public void attach(final long end) { this.end = end; }

	/**
	 * Milliseconds left until the end, never below zero.
	 */
	public long timeLeft() { return Math.max(0L, this.end - System.currentTimeMillis()); }
}
