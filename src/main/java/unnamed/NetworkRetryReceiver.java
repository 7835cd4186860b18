/*
 * Waits for one broadcast, then hands its retry task to the task manager's executor.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.TimeUnit;

public final class NetworkRetryReceiver extends BroadcastReceiver {
    public RetryTask task;

    @Override
    public final synchronized void onReceive(Context context, Intent intent) {
        // After the first successful schedule task is null, so later broadcasts do nothing.
        if (task == null) return;
        if (!task.shouldRetry()) return;
        // A delay of zero runs the task as soon as the executor can; the receiver then unregisters
        // itself.
        this.task.manager.executor.schedule(this.task, 0L, TimeUnit.SECONDS);
        context.unregisterReceiver(this);
        this.task = null;
    }
}
