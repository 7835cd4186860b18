/*
 * Iterable that pairs a source with a transform and lets kind choose the iterator: 0 gives
 * SourceIterator, 1 gives SequenceIterator, and anything else gives SequenceIterator2.
 */
package unnamed;

import java.util.Iterator;

public final class SourceIterable implements IterableSource {

    public final Object source;
    public final ScopeMarker transform;
    public final int kind;

    /**
     * Character sequences always use kind 0, and a null source fails at once through getClass.
     */
    public SourceIterable(CharSequence source, CoroutineBody transform) {
        this.kind = 0;
        source.getClass();
        this.source = source;
        this.transform = transform;
    }

    public SourceIterable(Object source, Transformer3 transform, int kind) {
        this.kind = kind;
        this.source = source;
        this.transform = transform;
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                return new SourceIterator(this);
            case 1:
                return new SequenceIterator(this);
            default:
                return new SequenceIterator2(this);
        }
    }
}
