/*
 * Holds a name and a count; only the name goes into the list form.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedList;

// Essentially a 2-tuple (String, Integer).
public class NamedCount {
    public final String name;
    public final int count;

    public NamedCount(String name, int count) {
        this.name = name;
        this.count = count;
    }

    /**
     * Returns a new mutable list that holds only the name; the count is not included.
     */
    public LinkedList toLinkedList() {
        return new LinkedList(Collections.singletonList(this.name));
    }
}
