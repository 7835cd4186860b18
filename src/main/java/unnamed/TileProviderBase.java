/*
 * Base for map tile providers: it keeps decoded tiles in a MemoryTileCache, lets subclasses supply
 * and load tiles through abstract hooks, and broadcasts an integer message to registered Handlers.
 * Writes made here lock the cache's tiles map.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class TileProviderBase {
    public final LinkedHashSet<Handler> handlers = new LinkedHashSet<>();
    public final MemoryTileCache memoryCache;
    public TileListener listener;
    public boolean enabled;
    public DownloadSource tileId;

    public TileProviderBase(DownloadSource tileId) {
        this.enabled = true;
        this.memoryCache = new MemoryTileCache(3);
        this.tileId = tileId;
    }

    public abstract void onClear();

    public final void clearMemory() {
        MemoryTileCache mem = this.memoryCache;
        int index = 0;
        AlertDialogBuilder2 list = new AlertDialogBuilder2(10, '\0');
        // snapshot the keys while holding the lock, then remove them one by one
        synchronized ((HashMap) mem.tiles) {
            list.ensureCapacity(((HashMap) mem.tiles).size());
            list.size = 0;
            for (Long key : (Set<Long>) ((HashMap) mem.tiles).keySet()) {
                long k = key;
                list.ensureCapacity(list.size + 1);
                ((long[]) list.items)[list.size++] = k;
            }
        }
        // mem.remove runs outside the lock for each snapshotted key; the final clear then drops
        // anything still in the map, including tiles added after the snapshot.
        for (; index < list.size; index++) {
            mem.remove(((long[]) list.items)[index]);
        }
        ((HashMap) mem.tiles).clear();
    }

    public abstract Drawable getTileDrawable(long tileId);

    public final void putTile(long tileId, Drawable drawable, int state) {
        if (drawable != null) {
            MemoryTileCache cache = this.memoryCache;
            Drawable existingDrawable = cache.get(tileId);
            // A tile is replaced only if none is cached or the cached state is not above the new
            // one: with a cached state of 2, a new tile of state 1 is dropped, while state 2 or 3
            // replaces it.
            if (existingDrawable == null || StatefulBitmapDrawable.findSpecialState(existingDrawable) <= state) {
                drawable.setState(new int[]{state});
                synchronized ((HashMap) cache.tiles) {
                    ((HashMap) cache.tiles).put(tileId, drawable);
                    return;
                }
            }
        }

    }

    public final void notifyHandlers(int obj) {
        // Up to three passes: a ConcurrentModificationException restarts from the first handler,
        // so handlers reached before it can get the message twice, and after three failures the
        // remaining handlers get nothing.
        for(int failCount = 0; failCount < 3; ++failCount) {
            try {
                Iterator iter = this.handlers.iterator();

                while(iter.hasNext()) {
                    Handler handler = (Handler)iter.next();
                    if (handler != null) {
                        handler.sendEmptyMessage(obj);
                    }
                }
                break;
            } catch (ConcurrentModificationException ignored) {
            }
        }
    }

    public abstract void onTileRequested(DownloadSource source);

    public abstract void onTileLoaded(TileRequestState request, Drawable drawable);
}
