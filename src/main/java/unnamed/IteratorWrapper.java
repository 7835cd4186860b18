/*
 * Iterator with two modes chosen by the constructor. Kind 0 passes each element of a
 * SwitchableIterable's source through its transform. Kind 1 walks a view tree depth first,
 * returning each view before its descendants. Both modes are read-only.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

public final class IteratorWrapper implements Iterator, ReadOnlyIterator {
    @Override
    public boolean hasNext() {
        switch (kind) {
            case 0:
                return current.hasNext();
            default:
                return current.hasNext();
        }
    }

    @Override
    public Object next() {
        switch (kind) {
            case 0:
                SwitchableIterable outer = (SwitchableIterable) source;
                return outer.transform.invoke(current.next());
            default:
                Object item = current.next();
                // In tree mode the source is a stack of iterators to resume once the current level
                // runs out.
                ArrayList stack = (ArrayList) source;
                View view = (View) item;
                Iterator children = null;
                ViewGroup group = view instanceof ViewGroup ? (ViewGroup) view : null;
                if (group != null) {
                    children = new ArrayWrapper(group, 8);
                }
                if (children != null && children.hasNext()) {
                    // descend into the group, remembering where to resume
                    stack.add(this.current);
                    this.current = children;
                } else {
                    // Pops every exhausted level, so hasNext sees the next sibling of an ancestor;
                    // for A holding a1, followed by B, the order is A, a1, B.
                    while (!this.current.hasNext() && !stack.isEmpty()) {
                        this.current = (Iterator) Lists.last(stack);
                        Lists.removeLast(stack);
                    }
                }
                return item;
        } // switch
    } // next

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public IteratorWrapper(SwitchableIterable current) {
        kind = 0;
        source = current;
        this.current = current.source.iterator();
    }

    public IteratorWrapper(ArrayWrapper current) {
        kind = 1;
        source = new ArrayList();
        this.current = current;
    }
    /**
     * 0 selects the transform mode, any other value the tree walk.
     */
    public final int kind;
    public final Object source;
    public Iterator current;
}
