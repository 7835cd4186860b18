/*
 * Schedules a task at an absolute nanosecond time inside a DelayedQueue, and records in the
 * volatile heap field the queue holding it or that it is disposed. tryScheduleTo adds the task
 * while locking the task and then the queue, and returns 0 when added, 1 when the event loop's
 * COMPLETED flag reads 1, and 2 when the task is already disposed. onComplete removes the task
 * from its queue and marks it DISPOSED, after which tryScheduleTo returns 2. Tasks are ordered by
 * nanoTime.
 */
package unnamed;

public abstract class DelayedTask
        implements Runnable, Comparable,
        TaskHandle {

    private volatile Object heap;
    public int threadLocalRandomProbe;
    public long nanoTime;

    public DelayedTask(long nt) {

        this.nanoTime = nt;
        this.threadLocalRandomProbe = -1;
    }

    /**
     * Returns null whenever heap holds anything other than a TaskHeap, such as the initial null
     * before scheduling.
     */
    public final TaskHeap heapNode() {
        Object heap = this.heap;

        if (heap instanceof TaskHeap) {
            return (TaskHeap) heap;
        }

        return null;
    }

    @Override
    public final void onComplete() {

        synchronized (this) {
            Object currentHeap = heap;

            // A second call finds DISPOSED and does nothing, so completing twice has no further
            // effect.
            if (currentHeap != EventLoopSymbols.DISPOSED) {

                TaskHeap cast = null;

                if (currentHeap instanceof DelayedQueue) {
                    cast = (DelayedQueue) currentHeap;
                }

                if (cast != null) {

                    cast.remove(this);
                }

                // Written under the task's lock, which tryScheduleTo also takes, so later
                // scheduling attempts return 2.
                this.heap = EventLoopSymbols.DISPOSED;

                return;

            }

        }
    }

    @Override
    public final int compareTo(final Object value) {

        long thisTime = this.nanoTime;
        long otherTime = ( (DelayedTask) value) .nanoTime;
        // Subtracting rather than comparing keeps order across wrap-around when the times are less
        // than 2^63 apart: Long.MIN_VALUE minus Long.MAX_VALUE overflows to 1, so MIN_VALUE sorts
        // after MAX_VALUE.
        long comparisonResult = thisTime - otherTime;

        if (comparisonResult > 0L){

            return 1;

        } else if (comparisonResult < 0L) {

            return -1;

        } else {

            return 0;
        }
    }

    public final int tryScheduleTo(
            long timeNow, DelayedQueue delayed,
            EventLoopBase delayedTaskQueueCond) {

        synchronized (this) {

            if (heap == EventLoopSymbols.DISPOSED) {

                return 2;

            } else {

                // Locks are taken task first, then queue; anything else locking both must keep
                // this order.
                synchronized (delayed) {

                    DelayedTask[] elements
                            = delayed.tasks;

                    var firstObj = (DelayedTask)
                            (elements != null ? elements[0] : null);

                    boolean closing =
                            EventLoopBase.COMPLETED.get(delayedTaskQueueCond) == 1;

                    if (closing) {

                        return 1;

                    } else {

                        // delayed.value becomes the earlier of timeNow and the head task's time,
                        // but only moves forward: head 100, timeNow 150 and value 90 give value
                        // 100; with value already 120 it stays 120.
                        if (firstObj != null) {

                            long heapFirstTime = firstObj.nanoTime;
                            long time = timeNow;

                            if ((heapFirstTime - time) < 0L) {

                                time = heapFirstTime;
                            }

                            if ((time - delayed.value)
                                    > 0L) {

                                delayed.value = time;
                            }

                        } else {

                            // With an empty queue the value is set to timeNow, even if that moves
                            // it backward.
                            delayed.value = timeNow;
                        }

                        long nanoTimeMine = this.nanoTime;
                        long nanoTimeHeap = delayed.value;

                        // A task due before the queue's value is raised to it: with value 100, a
                        // task at 80 is stored as due at 100.
                        if ((nanoTimeMine - nanoTimeHeap) < 0L) {

                            this.nanoTime = nanoTimeHeap;
                        }

                        delayed.addTask(this);

                        return 0;
                    }

                }
            }

        }
    }

    public final void setHeap(DelayedQueue delayed) {

        // This check is outside the task lock; on DISPOSED it calls Logger4.fail and, if that
        // returns, leaves heap unchanged.
        if (!(heap != EventLoopSymbols.DISPOSED)) {

            String message = "Failed requirement.";

            Logger4.fail(message);
            return;
        }

        heap = delayed;
    }

    @Override
    public String toString() {
        return "Delayed[nanos=" + this.nanoTime + ']';
    }
}
