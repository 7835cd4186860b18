/*
 * Thread factory whose kind code picks the thread type: 0 gives a thread named
 * "glide-active-resources" that wraps the runnable in a RunnableTask, 1 gives a BackgroundThread,
 * and any other value gives a DefaultThread.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class KindedThreadFactory implements ThreadFactory {

    public final int kind;

    public KindedThreadFactory(int i) {
        this.kind = i;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                return new Thread(new RunnableTask(runnable, 0), "glide-active-resources");
            case 1:
                return new BackgroundThread(runnable);
            default:
                return new DefaultThread(runnable);
        }
    }
}
