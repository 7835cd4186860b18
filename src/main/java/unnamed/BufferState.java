/*
 * Plain mutable record of buffer bookkeeping with no behaviour of its own; every field is public
 * and set by other code.
 */
package unnamed;

import java.util.ArrayList;

public final class BufferState {
    public int limit;

    public int start;
    public int end;

    public boolean closed;
    public BufferOwner owner;
    public int[] offsets;
    public int size;
    public int depth;
    public int capacity;
    public int count;
    public final ArrayList pending;

    public BufferState() {
        // offsets starts null, so it must be assigned before it is indexed.
        this.offsets = null;
        this.size = 0;
        this.depth = 0;
        this.pending = new ArrayList();
    }
}
