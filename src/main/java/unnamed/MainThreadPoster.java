/*
 * Process-wide executor that posts runnables to the main looper's handler and reports whether the
 * caller is on the main thread. The instance and its handler are both created lazily with
 * double-checked locking.
 */
package unnamed;

import android.os.Looper;

@SuppressWarnings("WeakerAccess")
public final class MainThreadPoster extends TaskExecutorBase {

    public static volatile MainThreadPoster sInstance;

    public static final DispatchExecutor mainThreadExecutor = new DispatchExecutor(0);

    /**
     * The volatile field makes the unsynchronized first check see a fully built instance; the
     * second check inside the lock stops two threads from creating two instances.
     */
    public static MainThreadPoster getInstance() {
        if (null != sInstance) {
            return sInstance;
        }
        synchronized (MainThreadPoster.class) {
            if (null == sInstance) {
                sInstance = new MainThreadPoster();
            }
            return sInstance;
        }
    }

    public final AsyncHelper mainThreadHelper = new AsyncHelper();

    @Override
    public final boolean isMainThread() {
        // Compares the current thread with the main looper's thread.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    @Override
    public final void post(final Runnable runnable) {
        final AsyncHelper helper = this.mainThreadHelper;
        // Lazily creates the main-thread handler.
        if (null == helper.mainHandler) {
            synchronized (helper.lock) {
                if (null == helper.mainHandler) {
                    helper.mainHandler = AsyncHelper.createAsyncHandler(Looper.getMainLooper());
                }
            }
        }
        // Runs asynchronously even when called from the main thread.
        helper.mainHandler.post(runnable);
    }
}
