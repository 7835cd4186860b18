package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Thread factory that gives every thread it creates the same fixed name and the highest thread
 * priority.
 */
public final class NamedThreadFactory3 implements ThreadFactory {
    public final String threadName;

    public NamedThreadFactory3(String threadName) {
        this.threadName = threadName;
    }

    @Override
    public final Thread newThread(Runnable task) {
        Thread thread = new Thread(task, threadName);
        thread.setPriority(Thread.MAX_PRIORITY);
        return thread;
    }
}
