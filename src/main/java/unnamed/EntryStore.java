/*
 * Contract for loading and storing lists by StoreKey, with a shared default instance.
 */
package unnamed;

import java.util.List;

public interface EntryStore {

    DefaultStoreImpl DEFAULT_CACHE = new DefaultStoreImpl(8);

    List load(StoreKey key);

    void store(StoreKey key, List list);
}
