/*
 * Base for items of a map layer owner: the constructor adds the item to the owner's pending
 * requests and queues a task for it on the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class OverlayItem {
    public OverlayItem(MapLayerManager owner) {
        new HashMap();
        this.pending = new HashMap();
        this.owner = owner;
        owner.pendingRequests.add(this);
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new TaskRunnable(this, 21));
    }

    public abstract void onRefresh();

    public abstract void onUpdate(Object value);

    public final MapLayerManager owner;
    public final HashMap pending;
}
