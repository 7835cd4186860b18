/*
 * Holds a list of items along with a key read from the settings store when it is built;
 * selectedKey starts null.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemList2 {
    public final ArrayList items;
    public String key;
    public String selectedKey;

    public ItemList2(SettingsStore settingsStore) {
        this.key = settingsStore.getKey();
        this.selectedKey = null;
        this.items = new ArrayList();
    }

    /**
     * Clears and refills the list while holding its lock, so code that also synchronizes on items
     * never sees a half-replaced list. Passing an empty list leaves items empty.
     */
    public final void replaceItems(ArrayList arrayList) {
        synchronized (this.items) {
            this.items.clear();
            this.items.addAll(arrayList);
        }
    }
}
