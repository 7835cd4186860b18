/*
 * Keeps view models in insertion order. clear calls clear on every stored model first, then
 * empties the map, so no model is dropped without being cleared.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Class to store {@link BaseViewModel}s.
 */
public final class ViewModelStore {

    public final LinkedHashMap entries = new LinkedHashMap();

    public final void clear() {
        LinkedHashMap map = this.entries;
        Iterator iterator = map.values().iterator();

        while (iterator.hasNext()) {
            BaseViewModel viewModel = (BaseViewModel) iterator.next();
            viewModel.clear();
        }

        map.clear();
    }

}
