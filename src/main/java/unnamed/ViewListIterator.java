/*
 * Iterates over the NavNode values of the sparse array in owner.args in stored order. Removal
 * detaches the node from its parent and marks its slot deleted.
 */
package unnamed;

import java.util.Iterator;

public final class ViewListIterator implements Iterator, ReadOnlyIterator {
    public boolean canRemove;
    public final IpcClient owner;
    public int index;

    public ViewListIterator(IpcClient owner) {
        this.owner = owner;
        // index is the position of the last returned value, starting at -1, so next()
        // pre-increments it.
        this.index = -1;
    }

    @Override
    public final boolean hasNext() {
        return this.index + 1 < ((SparseNodeArray)this.owner.args).size();
    }

    @Override
    public final Object next() {
        if(this.hasNext()) {
            this.canRemove = true;
            return (NavNode)((SparseNodeArray)this.owner.args).valueAt(++this.index);
        }
        ErrorLogger.noSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        // Removal needs a preceding next(). canRemove is cleared afterwards, so a second remove in
        // a row fails.
        if(this.canRemove) {
            SparseNodeArray nodes = (SparseNodeArray)this.owner.args;
            ((NavNode)nodes.valueAt(this.index)).parent = null;
            int position = this.index;
            Object[] values = nodes.values;
            Object current = values[position];
            Object deleted = SparseArrayMarkers.DELETED;
            // Mark the slot as deleted; the array compacts itself later
            if(current != deleted) {
                values[position] = deleted;
                nodes.garbage = true;
            }
            // Stepping index back one makes the following next() read this position again instead
            // of moving past it.
            --position;
            this.index = position;
            this.canRemove = false;
            return;
        }
        ErrorThrowingHelper.throwIllegalStateSimple("You must call next() before you can remove an element");
    }
}
