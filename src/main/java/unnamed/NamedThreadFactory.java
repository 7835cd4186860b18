/*
 * Thread factory that wraps each runnable in a ThreadRunnable, runs it on a new BackgroundThread,
 * and names the thread with the prefix and a running counter.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A {@link java.util.concurrent.ThreadFactory} that builds threads with a specific name.
 */
public final class NamedThreadFactory implements ThreadFactory {

    public final String namePrefix;
    public final ErrorAction priority;
    public final boolean daemon;
    public final AtomicInteger threadCount = new AtomicInteger();
    public final ThreadPolicy policy;

    public NamedThreadFactory(ThreadPolicy policy, String namePrefix, boolean daemon) {
        this.policy = policy;
        this.namePrefix = namePrefix;
        this.priority = ErrorAction.DEFAULT;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        ThreadRunnable task = new ThreadRunnable(11, this, runnable);
        policy.getClass();
        final Thread result = new BackgroundThread(task);
        // The counter starts at 0 and each thread takes the next value, so prefix source gives
        // glide-source-thread-0, then glide-source-thread-1.
        result.setName("glide-" + namePrefix + "-thread-" + threadCount.getAndIncrement());
        return result;
    }
}
