/*
 * Entry that registers itself with an ItemGroup. Construction requires an empty initial list and
 * adds the new registry to the parent's items unless it is already there.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemRegistry {

    public final ItemGroup parent;
    public final ArrayList entries;
    public int position;
    public boolean dirty;

    public ItemRegistry(ItemGroup parent, ArrayList initialParts) {
        entries = new ArrayList();
        // A non-empty initialParts makes the constructor throw the exception that indexOutOfBounds
        // builds for index 0.
        if (initialParts.size() > 0) {
            throw AccessibilityUtils.indexOutOfBounds(0, initialParts);
        }
        if (initialParts.size() > 0) {
            throw AccessibilityUtils.indexOutOfBounds(0, initialParts);
        }

        // The instance joins parent.items before its own parent field is assigned.
        if (!parent.items.contains(this)) {
            parent.items.add(this);
            if (entries.size() - 1 >= 0) {
                throw AccessibilityUtils.indexOutOfBounds(entries.size() - 1,
                        entries);
            }
            if (entries.size() - 1 >= 0) {
                throw AccessibilityUtils.indexOutOfBounds(entries.size() - 1,
                        entries);
            }
        }

        this.parent = parent;
    }

}
