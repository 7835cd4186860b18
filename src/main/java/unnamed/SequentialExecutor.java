/*
 * Runs submitted tasks through a delegate executor by queueing them and submitting the shared
 * drainTask. runState and runSequence are read and written under the queue's lock, and state
 * values 1 to 4 decide whether a new drain submission is needed.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Logger;

public final class SequentialExecutor implements Executor {
    public final Executor delegate;

    public final ArrayDeque queue = new ArrayDeque();
    public int runState = 1;
    public long runSequence = 0;

    public final QueueDrainer drainTask = new QueueDrainer(this);

    public static final Logger logger = Logger.getLogger(SequentialExecutor.class.getName());

    /**
     * Creates a new {@code SequentialExecutor} backed by {@code delegate}.
     *
     * @param delegate the executor to use for running tasks
     */
    public SequentialExecutor(Executor delegate) {
        Preconditions2.checkNotNull(delegate);
        this.delegate = delegate;
    }

    @Override
    public void execute(final Runnable task) {
        Preconditions2.checkNotNull(task);

        long oldRunCount;
        RunnableTask submittedTask;
        synchronized (this.queue) {

            // When the state is 3 or 4, the task is queued unwrapped and no further drainTask is
            // submitted.
            final int stateSnapshot = this.runState;
            if (stateSnapshot == 4 || stateSnapshot == 3) {
                this.queue.add(task);
                return;
            }

            // runSequence is captured here so that, after submission, the code can detect whether
            // the drain has advanced meanwhile.
            oldRunCount = this.runSequence;
            submittedTask = new RunnableTask(task, 2);
            this.queue.add(submittedTask);
            this.runState = 2;
        }

        try {
            this.delegate.execute(drainTask);
        } catch (RuntimeException | Error ex) {
            synchronized (this.queue) {
                int state = this.runState;
                // withdraw the task unless the drain task has already taken it
                boolean removed = (state == 1 || state == 2) && this.queue.removeLastOccurrence(submittedTask);

                if (!(ex instanceof RejectedExecutionException) || removed) {
                    throw ex;
                }
            }
            return;
        }

        // This unlocked read is only a fast check; the state moves from 2 to 3 only if, under the
        // lock, runSequence still equals the captured value and the state is still 2.
        if (this.runState == 2) {
            synchronized (this.queue) {
                if (this.runSequence == oldRunCount && this.runState == 2) {
                    this.runState = 3;
                }
            }
        }
    }

    public final String toString() {
        return "SequentialExecutor@" + System.identityHashCode(this) + "{" + this.delegate + "}";
    }
}
