/*
 * Builds the result of a list diff from matched runs ("snakes") and the callback that compares old
 * and new items. It also provides a helper that pulls one pending update out of a queue.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class ListDiffResult {
    public final ConcurrentCache callback;
    public final boolean detectMoves;
    /**
     * For each new index, 0 means unmatched. Otherwise the value is (old index << 4) | flag.
     */
    public final int[] newMatches;
    public final int newSize;
    /**
     * For each old index, 0 means unmatched. Otherwise the value is (new index << 4) | flag. The
     * length must be at least oldSize.
     */
    public final int[] oldMatches;
    public final int oldSize;
    public final ArrayList snakes;

    /**
     * The constructor zeroes both arrays and brackets the snakes with sentinels at (0,0) and
     * (oldSize,newSize). It records each snake's pairs with flag 1 (same contents) or 2 (changed).
     * Each unmatched old item in a gap is then looked up among unmatched new items in gaps.
     */
    public ListDiffResult(ConcurrentCache concurrentCache, ArrayList snakes, int[] iArr, int[] iArr2) {
        this.snakes = snakes;
        this.oldMatches = iArr;
        this.newMatches = iArr2;
        Arrays.fill(iArr, 0);
        Arrays.fill(this.newMatches, 0);
        this.callback = concurrentCache;
        this.oldSize = concurrentCache.getOldListSize();
        this.newSize = concurrentCache.getNewListSize();
        this.detectMoves = true;
        // A zero-length start sentinel is added only when the first snake doesn't already begin at
        // (0,0).
        if (this.snakes.isEmpty() || ((SortableEntry) this.snakes.get(0)).x != 0 || ((SortableEntry) this.snakes.get(0)).y != 0) {
            this.snakes.add(0, new SortableEntry(0, 0, 0));
        }
        this.snakes.add(new SortableEntry(this.oldSize, this.newSize, 0));
        Iterator it = this.snakes.iterator();
        while (it.hasNext()) {
            SortableEntry next = (SortableEntry) it.next();
            for (int i = 0; i < next.size; i++) {
                int i2 = next.x + i;
                int i3 = next.y + i;
                int i4 = this.callback.areContentsTheSame(i2, i3) ? 1 : 2;
                // Example: old 3 paired with new 5 with equal contents stores (5 << 4) | 1 = 81
                // here and (3 << 4) | 1 = 49 in newMatches.
                this.oldMatches[i2] = (i3 << 4) | i4;
                this.newMatches[i3] = (i2 << 4) | i4;
            }
        }
        if (this.detectMoves) {
            int i5 = 0;
            Iterator it2 = this.snakes.iterator();
            while (it2.hasNext()) {
                SortableEntry sortableEntry = (SortableEntry) it2.next();
                int i6 = sortableEntry.x;
                // i5 walks the old indexes between the previous snake's end and this snake's
                // start, so only gap items are checked.
                while (i5 < i6) {
                    if (this.oldMatches[i5] == 0) {
                        // Look for an unmatched new item between the entries
                        int i9 = 0;
                        search:
                        for (int i7 = 0; i7 < this.snakes.size(); i7++) {
                            SortableEntry sortableEntry2 = (SortableEntry) this.snakes.get(i7);
                            int i8 = sortableEntry2.y;
                            // The new-side scan restarts from 0 for every unmatched old item. It
                            // stops at the first unmatched new item that is the same item.
                            while (i9 < i8) {
                                if (this.newMatches[i9] == 0 && this.callback.areItemsTheSame(i5, i9)) {
                                    // Moved items use flag 8 when contents are equal and 4 when
                                    // they changed.
                                    int i10 = this.callback.areContentsTheSame(i5, i9) ? 8 : 4;
                                    this.oldMatches[i5] = (i9 << 4) | i10;
                                    this.newMatches[i9] = i10 | (i5 << 4);
                                    break search;
                                }
                                i9++;
                            }
                            // Skips the new indexes covered by this snake, since they are already
                            // matched.
                            i9 = sortableEntry2.size + i8;
                        }
                    }
                    i5++;
                }
                i5 = sortableEntry.size + i6;
            }
        }
    }

    /**
     * Removes the first update whose ownerPosition and removal flag both match. Every later
     * entry's currentPosition is shifted by one: down for a removal, up otherwise. Returns null
     * when none matches, and then nothing shifts because the iterator is exhausted.
     */
    public static PendingUpdate takeMatchingEntry(ArrayDeque arrayDeque, int i, boolean z) {
        PendingUpdate pendingUpdate;
        Iterator iterator = arrayDeque.iterator();
        while (true) {
            if (iterator.hasNext()) {
                pendingUpdate = (PendingUpdate) iterator.next();
                if (pendingUpdate.ownerPosition == i && pendingUpdate.removal == z) {
                    iterator.remove();
                    break;
                }
            } else {
                pendingUpdate = null;
                break;
            }
        }
        while (iterator.hasNext()) {
            PendingUpdate pendingUpdate2 = (PendingUpdate) iterator.next();
            if (z) {
                pendingUpdate2.currentPosition--;
            } else {
                pendingUpdate2.currentPosition++;
            }
        }
        return pendingUpdate;
    }
}
