/*
 * Holds a repository, a change listener and a refresh task, and runs its work as ConnectivityTask
 * instances on AsyncTask's serial executor. That executor runs tasks one at a time in submission
 * order.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import java.util.concurrent.Executor;

public final class AsyncLoader implements ControlledTask {

    public static final Executor EXECUTOR = AsyncTask.SERIAL_EXECUTOR;
    public final ChangeListener listener;
    public final Context appContext;
    public final RefreshTask refreshTask;
    public final Repository repository;
    public volatile boolean cancelled;
    public volatile boolean loading;

    public AsyncLoader(Context context, Repository repository, ChangeListener listener) {
        this.refreshTask = new RefreshTask(this, 2);
        // Keeps the application context, not the context that was passed in.
        this.appContext = context.getApplicationContext();
        this.repository = repository;
        this.listener = listener;
    }

    @Override
    public final void start() {
        AsyncLoader.EXECUTOR.execute(new ConnectivityTask(this, 1));
    }

    @Override
    public final boolean isRunning() {
        // Queues a task with argument 0 on every call and returns true whatever that task later
        // does.
        AsyncLoader.EXECUTOR.execute(new ConnectivityTask(this, 0));
        return true;
    }
}
