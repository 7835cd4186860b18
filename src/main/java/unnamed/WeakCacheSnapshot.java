/*
 * Record whose fields are set once at construction: a weak reference, an extras map and a
 * timestamp. The object behind the weak reference may be garbage-collected while the snapshot
 * lives.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class WeakCacheSnapshot {
    public final WeakReference ref;
    public final Map extras;
    public final long timestamp;

    public WeakCacheSnapshot(WeakReference ref, Map extras, long timestamp) {
        this.ref = ref;
        this.extras = extras;
        this.timestamp = timestamp;
    }
}
