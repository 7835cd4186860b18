/*
 * An iterable source that pairs a source with a transformer. The kind set at construction picks
 * the iterator: 0 gives SequenceIterator, any other value gives IteratorWrapper, and each is built
 * around this object.
 */
package unnamed;

import java.util.Iterator;

public final class SwitchableIterable implements IterableSource {
    public final int kind;
    public final IterableSource source;
    public final Transformer3 transform;

    public SwitchableIterable(IterableSource iterableSource, Transformer3 transformer, int i) {
        this.kind = i;
        this.source = iterableSource;
        this.transform = transformer;
    }

    @Override // unnamed.IterableSource
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new SequenceIterator(this);
            default:
                return new IteratorWrapper(this);
        }
    }
}
