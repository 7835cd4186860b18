/*
 * Holds one untyped ArrayList of items, created empty at construction.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemList {

    public final ArrayList items;

    public ItemList() {
        items = new ArrayList();
    }
}
