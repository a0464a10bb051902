// Host stand-in: tasks wait for the owner's thread.
package net.minecraft.util.thread;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class BlockableEventLoop {
	private final Queue<Runnable> pendingRunnables = new ConcurrentLinkedQueue<>();

	public void m_18707_(final Runnable runnable) {
		// Always queued; game runs own-thread calls immediately.
		pendingRunnables.add(runnable);
	}

	public void runAllTasks() {
		for (Runnable task; (task = pendingRunnables.poll()) != null; ) task.run();
	}
}
