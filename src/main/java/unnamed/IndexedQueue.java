/*
 * Pairs a position with a LinkedList of items, stored as given in final fields.
 */
package unnamed;

import java.util.LinkedList;

public final class IndexedQueue {

    public final int position;
    public final LinkedList items;

    public IndexedQueue(int position, LinkedList items) {
        this.position = position;
        this.items = items;
    }
}
