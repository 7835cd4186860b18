/*
 * Runs submitted tasks one at a time on a delegate executor. Each command is wrapped with a
 * reference to this executor and queued under lock; it starts the queue only when activeTask is
 * null, and otherwise waits in taskQueue until scheduleNext polls it. mode picks the wrapper type
 * and the scheduleNext branch: 0 and 1 use the plain delegate, and any other value casts it to
 * FeatureList.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * 能保证所有任务依次串行执行的 Executor。
 */
public final class SerialExecutor implements Executor {
    /**
     * Guards taskQueue and activeTask.
     */
    public final Object lock;
    /**
     * Last task handed to the delegate; it is null after a poll found the queue empty, which lets
     * the next enqueue restart the chain.
     */
    public Runnable activeTask;
    public final Executor delegate;
    public final ArrayDeque taskQueue;

    public final int mode;

    public SerialExecutor(Executor delegate, int mode) {
        this.mode = mode;
        this.delegate = delegate;
        this.taskQueue = new ArrayDeque();
        this.lock = new Object();
    }

    /**
     * Fixes mode at 2, so every path takes the default branches.
     */
    public SerialExecutor(FeatureList delegate) {
        this.mode = 2;
        this.lock = new Object();
        this.taskQueue = new ArrayDeque();
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        switch (mode) {
            case 0:
                enqueueDirect(command);
                break;
            case 1:
                enqueueRunnable(command);
                break;
            default:
                enqueueReady(command, 0);
                break;
        }
    }

    // 模式 0
    private void enqueueDirect(Runnable command) {

        synchronized (lock) {
            // 就是一个普通的入队操作，入队后再判断需不需要运行任务
            taskQueue.add(new DelayedMessage(20, this, command, false));
            if (activeTask == null) scheduleNext();
        }
    }

    /**
     * Polls the next wrapper, records it in activeTask and hands it to the delegate. Mode 0 takes
     * no lock here; enqueueDirect calls it while holding lock.
     */
    public final void scheduleNext() {
        switch (mode) {
            case 0: {
                Runnable activeTask = (Runnable) taskQueue.poll();
                this.activeTask = activeTask;
                if (activeTask != null) {
                    delegate.execute(activeTask);
                }
                break;
            }
            case 1:
                runNext();
                break;
            default: {
                synchronized (lock) {
                    Runnable activeTask = (Runnable) taskQueue.poll();
                    this.activeTask = activeTask;
                    if (activeTask != null) {
                        ((FeatureList) delegate).execute(activeTask);
                    }
                }
                break;
            }
        }
    }

    // 模式 1
    private void enqueueRunnable(Runnable command) {
        synchronized (lock) {
            taskQueue.offer(new ReadyTask(command, this));
            if (activeTask == null) {
                scheduleNext();
            }
        }
    }

    private void runNext() {
        synchronized (lock) {
            Runnable activeTask = (Runnable) taskQueue.poll();
            this.activeTask = activeTask;
            if (activeTask != null) {
                delegate.execute(activeTask);
            }
        }
    }

    // 模式 2
    private void enqueueReady(Runnable command, int min) {
        synchronized (lock) {
            taskQueue.add(new ReadyTask(min, this, command));
            if (activeTask == null) {
                scheduleNext();
            }
        }
    }


}
