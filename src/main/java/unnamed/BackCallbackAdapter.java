/*
 * Bridges Android's predictive back callbacks to an ImageActionListener, using the provider's
 * callback field as a gate. Started, progressed and cancelled events reach the listener only while
 * that field is non-null, and started and progressed events are first wrapped in a BackProgress.
 * An invoked back goes to onStart with no such check.
 */
package unnamed;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

public final class BackCallbackAdapter implements OnBackAnimationCallback {
    public final ImageActionListener callback;
    public final BackCallbackProvider host;

    public BackCallbackAdapter(BackCallbackProvider backCallbackProvider, ImageActionListener imageActionListener) {
        this.host = backCallbackProvider;
        this.callback = imageActionListener;
    }

    @Override
    public final void onBackCancelled() {
        if (this.host.callback != null) {
            this.callback.onFinish();
        }
    }

    @Override
    public final void onBackInvoked() {
        this.callback.onStart();
    }

    @Override
    public final void onBackProgressed(BackEvent backEvent) {
        if (this.host.callback != null) {
            // A progress event maps to onSelected, and a start event maps to onDeselected. Each
            // gets a fresh BackProgress built from the platform event.
            BackProgress progress = new BackProgress(backEvent);
            this.callback.onSelected(progress);
        }
    }

    @Override
    public final void onBackStarted(BackEvent backEvent) {
        if (this.host.callback != null) {
            BackProgress progress = new BackProgress(backEvent);
            this.callback.onDeselected(progress);
        }
    }
}
