/*
 * Creates plain threads with a fixed priority and, when a name was given, that name; with a null
 * name each thread keeps the default name that Thread assigns.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class ConfigurablePriorityThreadFactory
implements ThreadFactory {
    public final int priority;
    public final String threadName;

    public ConfigurablePriorityThreadFactory(int priority, String threadName) {
        this.priority = priority;
        this.threadName = threadName;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setPriority(this.priority);
        String name = this.threadName;
        if (name != null) {
            thread.setName(name);
        }
        return thread;
    }
}
