/*
 * Pairs a source with a non-negative count, and iterates through TakeIterator. slice adds a
 * further count to this one, building a new instance over the same source.
 */
package unnamed;

import java.util.Iterator;

public final class TakeSequence implements IterableSource, Sequence {
    public final IterableSource source;
    public final int count;

    public TakeSequence(IterableSource iterableSource, int i) {
        this.source = iterableSource;
        this.count = i;
        if (i < 0) {
            Logger4.failNegativeCount(i, 46, "count must be non-negative, but was ");
            throw null;
        }
    }

    @Override
    public final IterableSource slice(int i) {
        // For example, count 5 sliced by 3 gives a new instance over the same source with count 8.
        int i2 = this.count + i;
        // On int overflow, wrap this sequence instead of combining the counts
        if (i2 < 0) {
            return new TakeSequence(this, i);
        }
        return new TakeSequence(this.source, i2);
    }

    @Override
    public final Iterator iterator() {
        return new TakeIterator(this);
    }
}
