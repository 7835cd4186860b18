/*
 * Iterates a generated sequence: the first element is the source holder's value and each later one
 * is the transform applied to the one before, stopping at the first null. For example, a start of
 * 1 and a transform returning x+1 below 3 and null otherwise yields 1, 2, 3.
 */
package unnamed;

import java.util.Iterator;

public final class SequenceIterator2 implements Iterator, ReadOnlyIteratorMarker {
    /**
     * State codes: -2 means not started, -1 means the next value must be computed, 0 means
     * finished, and 1 means nextValue is ready.
     */
    public int state;
    public final SourceIterable sequence;
    public Object nextValue;

    public SequenceIterator2(SourceIterable sequence) {
        this.sequence = sequence;
        this.state = -2;
    }

    public final void computeNext() {
        Object result;
        if (state == -2) {
            result = ((InitialValueHolder) sequence.source).value;
        } else {
            Function1 nextFunction = (Function1) sequence.transform;
            final Object nextValue = this.nextValue;
            // Only reached after a non-null value has been returned, so this null check passes in
            // normal use.
            nextValue.getClass();
            result = nextFunction.invoke(nextValue);
        }

        this.nextValue = result;
        // A null result ends the sequence, so null can never be an element.
        this.state = result == null ? 0 : 1;
    }

    @Override
    public final boolean hasNext() {
        if (state < 0) {
            computeNext();
        }
        return state == 1;
    }

    @Override
    public final Object next() {
        if (state < 0) {
            computeNext();
        }
        if (state == 0) {
            // If failNoElement returns instead of throwing, next returns null.
            ErrorLogger.failNoElement();
            return null;
        }
        final Object result = nextValue;
        result.getClass();
        // Reset to -1 so the next hasNext or next computes the successor from this value.
        state = -1;
        return result;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
