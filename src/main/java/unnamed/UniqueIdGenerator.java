/*
 * Builds ids from the current millisecond time and a static counter, so two ids made in the same
 * millisecond still differ.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class UniqueIdGenerator
{
    public static final AtomicInteger counter;

    static{
        counter =  new AtomicInteger();
    }

    public static synchronized String nextId() {
        return System.currentTimeMillis() + "_" + UniqueIdGenerator.counter.incrementAndGet();
    }
}
