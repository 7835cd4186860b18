package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Sorting helper for lists in natural order.
 */
public abstract class ListSorter extends BaseSorter {

    /**
     * Sorts the list in natural order when it has more than one element.
     */
    public static void sortList(List list) {
        // Empty and single-element lists are already sorted.
        if (list.size() > 1) {
            Collections.sort(list);
        }
    }
}
