/*
 * Checks connectivity before an upload attempt. First it runs a store task under the runner's
 * guard. With an active, connected network it uploads the target straight away; otherwise it
 * passes the attempt to an offline task under the same guard. A DataLoadException reschedules with
 * the attempt number plus one, and the callback runs on every path.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import j$.util.Objects;

public final class NetworkCheckRunnable implements Runnable {

    public final UploadRunner runner;

    public final UploadTarget target;

    public final int attempt;

    public final Runnable callback;

    public NetworkCheckRunnable(UploadRunner runner, UploadTarget target, int attempt, Runnable callback) {
        this.runner = runner;
        this.target = target;
        this.attempt = attempt;
        this.callback = callback;
    }

    @Override
    public final void run() {
        UploadRunner runner = this.runner;
        UploadTarget target = this.target;
        int attempt = this.attempt;
        Runnable callback = this.callback;
        GuardedStore guard = runner.guard;
        try {
            GuardedStore store = runner.store;
            Objects.requireNonNull(store);
            // This store task runs under the guard before the network is checked, whether or not a
            // connection exists.
            guard.runGuarded(new StoreTask(store, 1));
            // "connectivity" is the system service name for ConnectivityManager; a null
            // NetworkInfo means there is no active network.
            NetworkInfo networkInfo = ((ConnectivityManager) runner.context.getSystemService("connectivity")).getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                runner.upload(target, attempt);
            } else {
                // No connection: hand the attempt back under the guard
                guard.runGuarded(new OfflineTask(attempt, runner, target));
            }
        } catch (DataLoadException unused) {
            // Only a DataLoadException is caught, and it increments the attempt, so attempt 2 is
            // scheduled again as 3.
            runner.scheduler.schedule(target, attempt + 1, false);
        } finally {
            // Runs from finally, so the callback fires after an upload, an offline hand-off, a
            // reschedule, or an exception that propagates.
            callback.run();
        }
    }
}
