/*
 * Reads one entry of a binary table stored in a ByteBuffer. getReader positions a per-thread
 * reader on entry number index inside tableSource's buffer, and getCodepoint and toString read
 * that entry's fields through it. Fields are found by offsets read with readShort, where zero
 * means the field is absent. Vectors are reached through relative int offsets and store their
 * length first. The reader is one object per thread, so each getReader call repositions the same
 * instance, and values from one call must be read before the next.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class CodepointTable {

    /**
     * Holds one reusable reader per thread, shared by every table used on that thread rather than
     * owned by one instance.
     */
    public static final ThreadLocal threadLocalReader;

    public final int index;

    public final ViewModelProvider tableSource;

    public volatile int cachedReader;

    static {
        threadLocalReader = new ThreadLocal();
    }

    public CodepointTable(final ViewModelProvider source, final int idx) {
        cachedReader = 0;
        tableSource = source;
        index = idx;
    }

    /**
     * Returns element n of the int vector at field offset 16, or 0 when that field is absent; n is
     * not range-checked. With pos 100 and the int stored there 20, the vector starts at 120 with
     * its length, and element 2 is read at 4 + 120 + 8 = 132.
     */
    public final int getCodepoint(final int n) {
        final TagIterator reader = getReader();
        final int vfield = reader.readShort(16);
        if (vfield != 0) {
            final ByteBuffer collection = (ByteBuffer) reader.collection;
            final int pos = vfield + reader.position;
            return collection.getInt(4 + (collection.getInt(pos) + pos) + 4 * n);
        }
        return 0;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append(", id:");
        final TagIterator reader = getReader();
        final int vfield = reader.readShort(4);
        sb.append(Integer.toHexString((vfield != 0) ? ((ByteBuffer) reader.collection).getInt(vfield + reader.position) : 0));
        sb.append(", codepoints:");
        final TagIterator reader2 = getReader();
        final int vfield2 = reader2.readShort(16);
        final int n = (vfield2 != 0) ?
                ((ByteBuffer) reader2.collection)
                        .getInt(
                                ((ByteBuffer) reader2.collection)
                                        .getInt(
                                                vfield2 + reader2.position) + (vfield2 + reader2.position)) :
                0;
        for (int i = 0; i < n; ++i) {
            sb.append(Integer.toHexString(getCodepoint(i)));
            sb.append(" ");
        }
        return sb.toString();
    }

    public final PlaceholderView getReader() {
        PlaceholderView placeholderView = (PlaceholderView) CodepointTable.threadLocalReader.get();
        if (placeholderView == null) {
            final PlaceholderView emptyWrapper = new PlaceholderView();
            placeholderView = emptyWrapper;
            CodepointTable.threadLocalReader.set(emptyWrapper);
        }
        final EmptyHolder emptyHolder = (EmptyHolder) tableSource.f;
        final int vfield = emptyHolder.readShort(6);
        // Without an entry table the reader is returned unchanged
        if (vfield != 0) {
            final int anInt =
                    ((ByteBuffer) emptyHolder.collection)
                            .getInt(
                                    emptyHolder.position + vfield);
            // Slot index of the entry vector holds a relative offset, and adding it to the slot's
            // own position gives the entry's start.
            int n =
                    4 + (anInt + (vfield + emptyHolder.position)) + 4 * index;
            n += ((ByteBuffer) emptyHolder.collection).getInt(n);
            final ByteBuffer collection = (ByteBuffer) emptyHolder.collection;
            placeholderView.collection = collection;
            if (collection != null) {
                placeholderView.position = n;
                placeholderView.f = n - collection.getInt(n);
                placeholderView.g = ((ByteBuffer) placeholderView.collection).getShort(placeholderView.f);
                return placeholderView;
            }
            placeholderView.position = 0;
            placeholderView.f = 0;
            placeholderView.g = 0;
        }
        return placeholderView;
    }

}
