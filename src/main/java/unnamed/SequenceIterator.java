/*
 * Pulls elements lazily from an underlying iterator, staying one element ahead, in a mode chosen
 * by the constructor. hasNext and next call the mode's compute method only when state is -1. That
 * method either sets state to 1 with nextValue ready, or sets state to 0 when no more elements
 * will come. next hands out nextValue and resets state to -1, so each element is fetched once and
 * repeated hasNext calls never advance.
 */
package unnamed;

import java.util.Iterator;

/**
 * Iterator over a source sequence. Mode 0 returns the elements the predicate rejects;
 * mode 1 returns elements as long as the predicate accepts them.
 */
public final class SequenceIterator implements Iterator, ReadOnlyIterator {
    public final Iterator iterator;
    /**
     * -1 means not yet computed, 1 means nextValue is ready, and 0 means finished; nothing ever
     * changes 0 back.
     */
    public int state;
    public final int mode;
    public final IterableSource source;
    public Object nextValue;

    public SequenceIterator(SourceIterable sequence) {
        this.mode = 0;
        this.source = sequence;
        // The source's sequence must be a SwitchableIterable or this cast throws, and its elements
        // are read through a SwitchableIterator.
        SwitchableIterable inner = (SwitchableIterable) sequence.sequence;
        this.iterator = new SwitchableIterator(inner);
        this.state = -1;
    }

    public SequenceIterator(SwitchableIterable sequence) {
        this.mode = 1;
        this.source = sequence;
        this.iterator = sequence.sequence.iterator();
        this.state = -1;
    }

    /**
     * Example: with the predicate "is even" over 2, 3, 4, 5, the first call skips 2 and yields 3,
     * the next call skips 4 and yields 5, and a further call sets state to 0.
     */
    public void computeNextMatching() {
        SourceIterable sequence = (SourceIterable) this.source;
        while (true) {
            Iterator iterator = this.iterator;
            if (!iterator.hasNext()) {
                break;
            }
            Object element = iterator.next();
            Predicate2 value = (Predicate2) sequence.predicate;
            boolean satisfies = ((Boolean) value.invoke(element)).booleanValue();
            if (!satisfies) {
                this.nextValue = element;
                this.state = 1;
                return;
            }
        }
        this.state = 0;
    }

    /**
     * Example: with the predicate "below 3" over 1, 2, 5, 1, this yields 1 and then 2. It stops
     * for good at 5, which has already been taken from the iterator, and the trailing 1 is never
     * read.
     */
    public void computeNextMapped() {
        Iterator iterator = this.iterator;
        if (iterator.hasNext()) {
            Object item = iterator.next();
            SwitchableIterable sequence = (SwitchableIterable) this.source;
            Predicate2 predicate = sequence.predicate;
            boolean selector = ((Boolean) predicate.invoke(item)).booleanValue();
            if (selector) {
                this.state = 1;
                this.nextValue = item;
                return;
            }
        }
        this.state = 0;
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        switch (this.mode) {
            case 0:
                if (this.state == -1) {
                    computeNextMatching();
                }
                return this.state == 1;
            default:
                if (this.state == -1) {
                    computeNextMapped();
                }
                return this.state == 1;
        }
    }

    @Override // java.util.Iterator
    public Object next() {
        Object result;
        Object result2;
        switch (this.mode) {
            case 0:
                if (this.state == -1) {
                    computeNextMatching();
                }
                if (this.state != 0) {
                    result2 = this.nextValue;
                    // Clearing nextValue drops the reference to the element being returned.
                    this.nextValue = null;
                    this.state = -1;
                } else {
                    // When exhausted, this delegates to Exceptions2.noSuchElement().
                    Exceptions2.noSuchElement();
                    result2 = null;
                }
                return result2;
            default:
                if (this.state == -1) {
                    computeNextMapped();
                }
                if (this.state != 0) {
                    result = this.nextValue;
                    this.nextValue = null;
                    this.state = -1;
                } else {
                    Exceptions2.noSuchElement();
                    result = null;
                }
                return result;
        }
    }

    @Override // java.util.Iterator
    public void remove() {
        // Both modes refuse removal because the iterator is read-only.
        switch (this.mode) {
            case 0:
                String message = "Operation is not supported for read-only collection";
                throw new UnsupportedOperationException(message.toString());
            default:
                String message2 = "Operation is not supported for read-only collection";
                throw new UnsupportedOperationException(message2.toString());
        }
    }
}
