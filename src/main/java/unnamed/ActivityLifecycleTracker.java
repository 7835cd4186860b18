/*
 * Lifecycle callback that follows one Activity instance, noting when that instance starts or is
 * destroyed. After a destroy with no start, it checks each pausing activity for a token matching
 * pending. On a match it posts a message built from the activity thread and that token to the
 * front of the main handler's queue, then clears pending.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
	public Activity activity;
	public final int activityHash;
	public boolean destroyed = false;
	public boolean finished = false;
	public Object pending;
	public boolean started = false;

	public ActivityLifecycleTracker(Activity activity) {
		this.activity = activity;
		// The activity field is nulled on destroy, so this saved hash is what still identifies the
		// original instance when a later activity pauses.
		this.activityHash = activity.hashCode();
	}

	@Override
	public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	@Override
	public final void onActivityDestroyed(Activity activity) {
		if(this.activity == activity) {
			this.activity = null;
			this.destroyed = true;
		}
	}

	@Override
	public final void onActivityPaused(Activity activity) {
		// Setting finished makes the post happen at most once. A reflection failure before the
		// post leaves every flag unchanged, so the next pause tries again.
		if(this.destroyed && !this.finished && !this.started) {
			Object pending = this.pending;
			// queue the stop of the old instance once the recreated activity with the same token pauses
			try {
				Object token = RecreationHelper.tokenField.get(activity);
				if(token != pending) {
					return;
				}
				if(activity.hashCode() == this.activityHash) {
					Object activityThread = RecreationHelper.activityThreadField.get(activity);
					RecreationHelper.mainHandler.postAtFrontOfQueue(new DelayedMessage(4, activityThread, token, false));
					this.finished = true;
					this.pending = null;
				}
			}
			catch(Throwable ignored) {
			}
		}
	}

	@Override
	public final void onActivityResumed(Activity activity) {
	}

	@Override
	public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public final void onActivityStarted(Activity activity) {
		if(this.activity == activity) {
			this.started = true;
		}
	}

	@Override
	public final void onActivityStopped(Activity activity) {
	}
}
