/*
 * Tracks running work by ID and stops it on request. A WorkerWrapper lives in either enqueuedWorks
 * or backgroundWorks, with the tokens issued for it in tokensByWorkId, and these maps are guarded
 * by lock. Stopping removes the work under the lock, then completes the wrapper's future with a
 * cancellation outside the lock. When enqueuedWorks becomes empty, the foreground service is told
 * to stop and the wake lock is released.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.SystemForegroundService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class WorkerHolder {
    static {
        Logger2.toWorkTag("Processor");
    }

    public final Context context;
    public final WorkTaskExecutor workTaskExecutor;
    public final WorkDatabase workDatabase;
    public final HashMap backgroundWorks;
    public final HashMap enqueuedWorks;
    public final HashMap tokensByWorkId;
    public final HashSet listeners;
    public final ArrayList executionListeners;
    public final ComponentContainer startupLauncher;
    @Nullable
    public PowerManager.WakeLock foregroundWakeLock;
    public final Object lock;

    public WorkerHolder(@NonNull Context context, @NonNull WorkTaskExecutor workTaskExecutor, @NonNull ComponentContainer startupLauncher, @NonNull WorkDatabase workDatabase) {
        this.context = context;
        this.workTaskExecutor = workTaskExecutor;
        this.startupLauncher = startupLauncher;
        this.workDatabase = workDatabase;
        this.backgroundWorks = new HashMap();
        this.enqueuedWorks = new HashMap();
        this.listeners = new HashSet();
        this.executionListeners = new ArrayList();
        this.foregroundWakeLock = null;
        this.lock = new Object();
        this.tokensByWorkId = new HashMap();
    }

    public final void addExecutionListener(@NonNull ExecutionListener listener) {
        synchronized(this.lock) {
            this.executionListeners.add(listener);
        }
    }

    public final void removeExecutionListener(@NonNull ExecutionListener listener) {
        synchronized(this.lock) {
            this.executionListeners.remove(listener);
        }
    }

    @Nullable
    public final WorkSpec getWorkSpec(@NonNull String id) {
        synchronized(this.lock) {
            WorkerWrapper wrapper = this.getWorkRunner(id);
            return wrapper == null ? null : wrapper.workSpec;
        }
    }

    public final boolean isEnqueued(@NonNull String id) {
        synchronized(this.lock) {
            return this.getWorkRunner(id) != null;
        }
    }

    public final void stopWorkWithToken(@NonNull WorkToken token, int reason) {
        WorkerWrapper wrapper;
        String id = token.workSpecId.id;
        synchronized(this.lock) {
            // Work found in enqueuedWorks is left running; only work outside that map can be
            // stopped by token.
            if (this.enqueuedWorks.get(id) != null) {
                Logger2.get().getClass();
                return;
            }
            Set<WorkToken> tokens = (Set<WorkToken>)this.tokensByWorkId.get(id);
            // The token must be one issued for this ID; an unknown or already removed token stops
            // nothing.
            if (tokens == null || !tokens.contains(token)) return;
            wrapper = this.stopAndRemoveWork(id);
        }
        // The wrapper is captured under the lock, but it is stopped after the lock is released; a
        // null wrapper just makes stopWork return false.
        stopWork(wrapper, reason);
    }

    @Nullable
    public final WorkerWrapper stopAndRemoveWork(String id) {
        WorkerWrapper wrapper = (WorkerWrapper)this.enqueuedWorks.remove(id);
        boolean removedFromEnqueued = wrapper != null;
        if (!removedFromEnqueued) {
            wrapper = (WorkerWrapper)this.backgroundWorks.remove(id);
        }
        this.tokensByWorkId.remove(id);
        if (removedFromEnqueued) {
            synchronized(this.lock) {
                // Only a removal from enqueuedWorks that leaves that map empty sends
                // ACTION_STOP_FOREGROUND to SystemForegroundService. A failure to start that
                // service is swallowed, so the wake lock is still released.
                if (this.enqueuedWorks.isEmpty()) {
                    Context context = this.context;
                    int SYSTEM_ALARM_SERVICE_INTENT_ACTION_STOP_NOTIFICATION_ID = ForegroundDispatcher.stopNotificationId;
                    Intent stopIntent = new Intent(context, SystemForegroundService.class);
                    stopIntent.setAction("ACTION_STOP_FOREGROUND");
                    try {
                        this.context.startService(stopIntent);
                    } catch (Throwable exception) {
                        Logger2.get().getClass();
                    }
                    if (this.foregroundWakeLock != null) {
                        this.foregroundWakeLock.release();
                        this.foregroundWakeLock = null;
                    }
                }
            }
        }

        return wrapper;
    }

    public final WorkerWrapper getWorkRunner(@NonNull String id) {
        // Takes no lock itself; getWorkSpec and isEnqueued call it inside lock. enqueuedWorks is
        // checked first, and a null result means the ID is in neither map.
        WorkerWrapper wrapper = (WorkerWrapper)this.enqueuedWorks.get(id);
        if (wrapper == null) wrapper = (WorkerWrapper)this.backgroundWorks.get(id);
        return wrapper;
    }

    public static boolean stopWork(WorkerWrapper wrapper, int reason) {
        if (wrapper != null) {
            // Completes the wrapper's future with a CancellationException2 carrying the stop
            // reason, and returns true only when there was a wrapper to stop.
            wrapper.future.set(new CancellationException2(reason));
            Logger2.get().getClass();
            return true;
        }
        Logger2.get().getClass();
        return false;
    }
}
