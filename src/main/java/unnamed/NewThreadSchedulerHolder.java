/*
 * Scheduler that gives each createWorker call a new ThreadWorker built on one shared thread
 * factory.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NewThreadSchedulerHolder extends Scheduler2 {

    public static final PriorityThreadFactory DEFAULT_FACTORY;

    public final ThreadFactory threadFactory;

    static {
        // Priority comes from the rx3.newthread-priority system property, defaulting to 5 and
        // clamped to the range 1 to 10; for example, 12 becomes 10 and 0 becomes 1.
        int priority = Math.max(1, Math.min(10, Integer.getInteger("rx3.newthread-priority", 5).intValue()));
        DEFAULT_FACTORY = new PriorityThreadFactory("RxNewThreadScheduler", priority, false);
    }

    public NewThreadSchedulerHolder() {
        this.threadFactory = DEFAULT_FACTORY;
    }

    @Override
    public final Worker2 createWorker() {
        return new ThreadWorker(this.threadFactory);
    }
}
