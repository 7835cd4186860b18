/*
 * Returns the request manager kept as a tag on an ImageView, creating and attaching one the first
 * time it is needed.
 */
package unnamed;

import android.widget.ImageView;

import coil3.core.R;

public abstract class ImageRequests {
    public static final AttachStateListener3 getRequestManager(final ImageView imageView) {
        final Object tag = imageView.getTag(R.id.coil3_request_manager);
        AttachStateListener3 manager = null;
        AttachStateListener3 cached;
        if (tag instanceof AttachStateListener3) {
            cached = (AttachStateListener3)tag;
        } else {
            cached = null;
        }
        // The fast path reads the tag without locking. Only when no manager is found does it lock
        // on the view and check again, so two threads cannot both install a manager.
        if (cached == null) {
            synchronized (imageView) {
                final Object tag2 = imageView.getTag(R.id.coil3_request_manager);
                if (tag2 instanceof AttachStateListener3) {
                    manager = (AttachStateListener3)tag2;
                }
                if (manager == null) {
                    manager = new AttachStateListener3();
                    // The new manager listens for the view's attach and detach events and is
                    // stored under the tag, so later calls get the same instance.
                    imageView.addOnAttachStateChangeListener(manager);
                    imageView.setTag(R.id.coil3_request_manager, manager);
                }
            }
            return manager;
        }
        return cached;
    }
}
