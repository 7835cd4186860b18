/*
 * Re-enqueues a stored image request when its view is attached to a window and disposes of it when
 * the view is detached. Both callbacks read the same attachCallback field and do nothing while it
 * is null.
 */
package unnamed;

import android.view.View;

public final class AttachStateListener3 implements View.OnAttachStateChangeListener {
    public ObjectPool2 attachScheduler;
    public ScopeCoroutine attachTask;
    public boolean attached;
    public ImageViewTargetRequest attachCallback;

    @Override
    public final void onViewAttachedToWindow(final View view) {
        final ImageViewTargetRequest callback = this.attachCallback;
        if (callback == null)
            return;
        // The flag is set only on attach, before enqueuing, and detaching never clears it.
        this.attached = true;
        callback.resultTarget.enqueue(callback.request);
    }

    @Override
    public final void onViewDetachedFromWindow(final View view) {
        final ImageViewTargetRequest callback = this.attachCallback;
        if (callback != null)
            callback.dispose2();
    }
}
