/*
 * Contract for a keyed disk cache: open an editor, flush, measure an item, remove by key, open a
 * sink, and list entries. Several of these operations declare DiskCacheException.
 */
package unnamed;

import java.io.IOException;
import java.util.Collection;

public interface DiskEntryCache {
    boolean isClosed();

    DiskCacheEditor edit(String s, ImageRequest2 i) throws DiskCacheException;

    void flush();

    long sizeOf(TimestampedItem t) throws DiskCacheException;

    long remove(String s) throws DiskCacheException;

    BitmapSource newSink(Object o, String s) throws IOException;

    Collection entries() throws DiskCacheException;
}
