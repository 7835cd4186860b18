/*
 * View model whose onCleared wipes its IndexedStore when the store holds nothing. If count is 0 or
 * less, it nulls the backing slots up to size and resets size and dirty; otherwise it takes
 * element 0, checks it for null through getClass, and calls Logger3.report.
 */
package unnamed;

import java.util.Arrays;

public class ObjectPool3 extends BaseViewModel {
    public static final PoolFactory DEFAULT_POOL = new PoolFactory(1);
    public final IndexedStore pool = new IndexedStore(0);

    @Override // unnamed.BaseViewModel
    public final void onCleared() {
        IndexedStore store = this.pool;
        int countVar = store.count();
        if (countVar <= 0) {
            Arrays.fill(store.elements, 0, store.size, (Object) null);
            store.size = 0;
            store.dirty = false;
        } else {
            store.take(0).getClass();
            Logger3.report();
        }
    }
}
