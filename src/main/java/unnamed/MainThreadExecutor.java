/*
 * Runs tasks by posting them to a Handler, by default one on the main looper, so they execute on
 * that looper's thread in posting order.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class MainThreadExecutor implements Executor {
    public final int mode;
    public final Handler mainHandler;

    public MainThreadExecutor() {
        mode = 0;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void execute(Runnable command) {
        switch (mode) {
            case 0: {
                mainHandler.post(command);
                return;
            }
            case 1: {
                // mode 1 rejects tasks the handler no longer accepts
                Objects.requireNonNull(command);
                // Handler.post returns false when the looper is quitting. Only mode 1 turns that
                // into an exception; other modes drop the task without notice.
                if (!mainHandler.post(command)) {
                    throw new RejectedExecutionException(mainHandler + " is shutting down");
                }
                return;
            }
            default: {
                mainHandler.post(command);
                return;
            }
        }
    }

    /**
     * The no-argument constructor always uses mode 0 with a main-looper handler.
     */
    public MainThreadExecutor(Handler handler, int mode) {
        this.mode = mode;
        mainHandler = handler;
    }
}
