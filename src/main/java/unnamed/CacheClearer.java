/*
 * Runs resetState over the cache reached through state, holding the viewport's lock while emptying
 * it, then updates the selected index outside that lock.
 */
package unnamed;

import java.util.Set;

/**
 * Clears the cached items and viewport state, then resets the selected index to -1.
 */
public final class CacheClearer extends ArityLambda {

    public CacheHolder state;

    public final void resetState() {

        // state must be assigned before resetState runs; a null state or cache throws
        // NullPointerException.
        CacheHolder thiz = state;

        ItemCache previous = thiz.cache;

        synchronized (previous.viewport) {

            previous.itemSet.clear();

            // children is dropped rather than cleared, while items may be null and is cleared only
            // when present.
            previous.viewport.children = null;

            Set items =
                    previous.viewport.items;

            if (items != null) {

                items.clear();
            }
        }

        thiz.selectedIndex.update(-1);
    }

    public CacheClearer(int arity) {
        super(arity);
    }
}
