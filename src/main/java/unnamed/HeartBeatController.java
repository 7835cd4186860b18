/*
 * Keeps heartbeat state in a lazily created storage and hands heartbeat work to an executor.
 * getHeartBeatStatus checks a heartbeat and marks it done under the instance lock. fetchHeartbeat
 * and flushHeartbeats submit a HeartbeatTask in mode 0 or 1, and only while notifications are
 * enabled.
 */
package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;

public final class HeartBeatController implements HeartBeatInfo, HeartBeatRegistrar {
	public final LazyProvider lazyStore;
	public final Set dataSets;
	public final Executor executor;
	public final Supplier clock;
	public final Context context;

	public HeartBeatController(Context context, String storeName, Set dataSets, Supplier clock, Executor executor) {
		super();
		LazyProvider store = new LazyProvider(new FirebaseServiceFactory(1, context, storeName));
		this.lazyStore = store;
		this.dataSets = dataSets;
		this.executor = executor;
		this.clock = clock;
		this.context = context;
	}

	// 3 when a heartbeat was due and has been recorded, 1 otherwise
	public final int getHeartBeatStatus() {
		// isDue and markDone run under one lock, so two concurrent callers cannot both see a due
		// heartbeat and both get 3.
		synchronized(this) {
			long now = System.currentTimeMillis();
			HeartBeatStorage storage = (HeartBeatStorage) this.lazyStore.get();
			if (!storage.isDue(now)) {
				return 1;
			}
			storage.markDone();
		}
		return 3;
	}

	public final JsonReader fetchHeartbeat() {
		if (!AndroidUtils.areNotificationsEnabled(context)) {
			return AndroidUtils.forResult("");
		} else {
			HeartbeatTask task = new HeartbeatTask(this, 0);
			return AndroidUtils.submit(task, executor);
		}
	}

	public void flushHeartbeats() {
		// With no data sets, or with notifications disabled, no task is queued and the method
		// returns at once.
		if (dataSets.size() <= 0) {
			AndroidUtils.forResult(null);
		} else if (!AndroidUtils.areNotificationsEnabled(context)) {
			AndroidUtils.forResult(null);
		} else {
			HeartbeatTask task = new HeartbeatTask(this, 1);
			AndroidUtils.submit(task, executor);
		}
	}

}
