/*
 * Singleton Executor that posts each runnable to a Handler on the main looper. The runnable runs
 * later on the main thread, even when execute is called from that thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public enum MainThreadExecutor2 implements Executor {
    INSTANCE;

    public static final Handler mainHandler;

    MainThreadExecutor2() {
        // no-op
    }

    static {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void execute(Runnable runnable) {
        MainThreadExecutor2.mainHandler.post(runnable);
    }
}
