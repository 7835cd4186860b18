/*
 * Walks a linked node list in a way that survives removals. The cursor sits before the head until
 * the first next call and then follows next links. When the current node is removed, the cursor
 * moves back to its predecessor, so the following next reads that predecessor's next link.
 */
package unnamed;

import java.util.Iterator;

public final class LinkedNodeIterator extends NodeListBase implements Iterator {
    public final LinkedNodeList list;
    public LinkedNode current;
    public boolean first;
    public LinkedNodeIterator(LinkedNodeList list) {
        this.list = list;
        this.first = true;
    }
    // Steps back when the current node is removed, restarting from the head if none is left.
    @Override
    public final void onNodeRemoved(LinkedNode node) {
        if (node == this.current) {
            LinkedNode previous = node.previous;
            this.current = previous;
            this.first = previous == null;
        }
    }

    @Override
    public final boolean hasNext() {
        // Before the first next there is more only if the list has a head, so an empty list yields
        // nothing.
        if (this.first) {
            return this.list.head != null;
        } else {
            LinkedNode node = this.current;
            return node != null && node.next != null;
        }
    }

    @Override
    public final Object next() {
        // Returns the node itself, not a payload, and returns null instead of throwing once past
        // the tail.
        if (this.first) {
            this.first = false;
            this.current = this.list.head;
        } else {
            LinkedNode node = this.current;
            LinkedNode following;
            if (node != null) {
                following = node.next;
            } else {
                following = null;
            }

            this.current = following;
        }

        return this.current;
    }
}
