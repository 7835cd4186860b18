/*
 * Read-only view over a range of another immutable list: indices are shifted by a start offset,
 * and the source elements are not copied. A sublist of a window points straight at the original
 * source with the offsets combined, so nested windows don't stack wrappers.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class WindowedList extends AbstractImmutableList implements RandomAccess {
    public final AbstractImmutableList source;
    public final int offset;
    public final int length;

    public WindowedList(AbstractImmutableList source, int fromIndex, int toIndex) {
        super(0);
        this.source = source;
        this.offset = fromIndex;
        // Bounds are checked against the source size before the length is taken; from 2 to 5 gives
        // offset 2 and length 3.
        RuntimeHelpers.checkRangeIndexes(fromIndex, toIndex, source.getSize());
        this.length = toIndex - fromIndex;
    }

    @Override
    public final int getSize() {
        return this.length;
    }

    @Override
    public final Object get(int index) {
        int size = this.length;
        if (index >= 0 && index < size) {
            return this.source.get(this.offset + index);
        }
        // An out-of-range index fails with a message such as "index: 3, size: 3".
        ValueAdapter.failIndex(MessageBuilder.join("index: ", index, ", size: ", size));
        return null;
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        RuntimeHelpers.checkRangeIndexes(fromIndex, toIndex, this.length);
        AbstractImmutableList source = this.source;
        int offset = this.offset;
        // Offsets add up: a window at offset 2 asked for 1 to 3 reads source indices 3 to 5, with
        // 5 excluded.
        return new WindowedList(source, fromIndex + offset, offset + toIndex);
    }
}
