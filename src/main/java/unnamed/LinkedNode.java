/*
 * Node of a circular doubly linked list holding a key and an optional list of deferred messages.
 */
package unnamed;

import java.util.ArrayList;

public final class LinkedNode {

    public final Object value;

    public LinkedNode next;

    public ArrayList deferredMessages;

    public LinkedNode prev;

    public LinkedNode(EntryKey value) {
        // A new node points to itself both ways, forming a ring of one until it is linked in.
        this.next = this;
        this.prev = this;
        this.value = value;
    }
}
