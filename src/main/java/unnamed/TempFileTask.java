/*
 * Creates a ProgressState whose name is unique within the process, built from the current time
 * plus an atomic counter. For example, temp_1000_3 when the clock reads 1000 ms and the counter
 * was 2.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class TempFileTask extends ProgressState {
    public static final AtomicInteger counter = new AtomicInteger();
    public final ContextHolder3 holder;

    public TempFileTask(ContextHolder3 contextHolder3) {
        super("temp_" + System.currentTimeMillis() + "_" + TempFileTask.counter.incrementAndGet(), 0, 20, 512, new String[]{""}, 0);
        this.holder = contextHolder3;
    }
}
