/*
 * Thread factory that gives every thread it creates the same fixed name and the same daemon
 * setting.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory4 implements ThreadFactory {
	public final String threadName;
	public final boolean daemon;

	public NamedThreadFactory4(String threadName,
			boolean daemon) {
		this.threadName = threadName;
		this.daemon = daemon;
	}

	@Override
	public Thread newThread(Runnable r) {
		Thread thread = new Thread(r, threadName);
		thread.setDaemon(daemon);
		return thread;
	}
}
