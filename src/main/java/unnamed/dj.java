/*
 * Computes the edit script between two list snapshots and hands the result to the differ's
 * executor. Positions are compared through an nk1 callback built on this task, whose q(x, y) is
 * treated as a match between old position x and new position y. Ranges wait on a stack; each is
 * searched from both ends along diagonals for a middle snake, whose matching part is stored as a
 * diagonal entry while the parts before and after it are pushed back. Ranges without a snake go to
 * a pool for reuse. The sorted entries and both diagonal arrays go into an fq0 posted through x1.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class dj implements Runnable {
    public final fj h;

    public dj(fj differ, LinkedList oldListSnapshot, LinkedList newListSnapshot, int batchingUpdateId) {
        this.h = differ;
        e = oldListSnapshot;
        f = newListSnapshot;
        g = batchingUpdateId;
    }

    public final List e;
    public final LinkedList f;
    public final int g;
    @Override
    public final void run() {
        nk1 callback = new nk1(this, 11);
        int oldSize = callback.getOldListSize();
        int newSize = callback.getNewListSize();
        ArrayList entries = new ArrayList();
        ArrayList stack = new ArrayList();
        hq0 snakeRange = new hq0();
        snakeRange.a = 0;
        snakeRange.b = oldSize;
        snakeRange.c = 0;
        snakeRange.d = newSize;
        stack.add(snakeRange);

        // Diagonals -max..max are stored at index k + delta with delta = max; e.g. sizes 3 and 4
        // give max 4, arrays of length 9 and diagonal 0 at index 4.
        int max = (oldSize + newSize + 1) / 2;
        int offset = (max * 2) + 1;
        int[] forward = new int[offset];
        int delta = max;
        int[] backward = new int[offset];
        ArrayList rangePool = new ArrayList();
        while (!stack.isEmpty()) {
            iq0 range = null;
            hq0 tmp = (hq0) stack.remove(stack.size() - 1);
            // Only a range whose two size accessors are both at least 1 is searched; otherwise
            // range stays null and the range is pooled.
            if (tmp.b() >= 1 && tmp.a() >= 1) {
                int max2 = ((tmp.a() + tmp.b()) + 1) / 2;
                int rightOffset = delta + 1;
                // Seeds diagonal 1 so that at d = 0 the forward pass starts at the range's x start
                // and the backward pass at its x end.
                forward[rightOffset] = tmp.a;
                backward[rightOffset] = tmp.b;
                for (int d = 0; d < max2; d++) {
                    // forward pass: follow each diagonal from the start of the range
                    boolean delta2 = Math.abs(tmp.b() - tmp.a()) % 2 == 1;
                    int target = tmp.b() - tmp.a();
                    for (int k = -d; k <= d; k += 2) {
                        int startX;
                        int x;
                        // Takes the diagonal above (k+1, same x) or below (k-1, x plus one),
                        // whichever has reached further; at k = -d and k = d only one neighbour
                        // exists.
                        if (k != -d && (k == d || forward[k + 1 + delta] <= forward[(k - 1) + delta])) {
                            startX = forward[(k - 1) + delta];
                            x = startX + 1;
                        } else {
                            startX = forward[k + 1 + delta];
                            x = startX;
                        }
                        // y follows from x and the diagonal: with a = c = 0, x = 3 on k = 1 gives
                        // y = 2.
                        int y = (x - tmp.a) + tmp.c - k;
                        int startY = (d == 0 || x != startX) ? y : y - 1;
                        while (x < tmp.b && y < tmp.d && callback.q(x, y)) {
                            x++;
                            y++;
                        }
                        forward[k + delta] = x;
                        // With an odd difference the two searches can meet only in this pass; the
                        // forward reach overlapping the backward reach on the mirrored diagonal
                        // target - k marks the middle snake.
                        if (delta2 && target - k >= -d + 1 && target - k <= d - 1 && backward[(target - k) + delta] <= x) {
                            range = new iq0();
                            range.a = startX;
                            range.b = startY;
                            range.c = x;
                            range.d = y;
                            range.e = false;
                            break;
                        }
                    }
                    if (range != null) {
                        break;
                    }
                    // backward pass: follow each diagonal from the end of the range
                    boolean checkBackward = (tmp.b() - tmp.a()) % 2 == 0;
                    int target2 = tmp.b() - tmp.a();
                    for (int k2 = -d; k2 <= d; k2 += 2) {
                        int startX;
                        int headX;
                        if (k2 != -d && (k2 == d || backward[(k2 + 1) + delta] >= backward[(k2 - 1) + delta])) {
                            startX = backward[(k2 - 1) + delta];
                            headX = startX - 1;
                        } else {
                            startX = backward[(k2 + 1) + delta];
                            headX = startX;
                        }
                        int headY = tmp.d - ((tmp.b - headX) - k2);
                        int startY = (d == 0 || headX != startX) ? headY : headY + 1;
                        while (headX > tmp.a && headY > tmp.c && callback.q(headX - 1, headY - 1)) {
                            headX--;
                            headY--;
                        }
                        backward[k2 + delta] = headX;
                        // With an even difference the meeting is checked here instead, on
                        // diagonals -d to d.
                        if (checkBackward && target2 - k2 >= -d && target2 - k2 <= d && forward[(target2 - k2) + delta] >= headX) {
                            range = new iq0();
                            range.a = headX;
                            range.b = headY;
                            range.c = startX;
                            range.d = startY;
                            range.e = true;
                            break;
                        }
                    }
                    if (range != null) {
                        break;
                    }
                }
            }
            if (range != null) {
                if (range.a() > 0) {
                    // Only a snake with positive a() is stored: equal x and y spans give a
                    // diagonal from its start, a reversed snake keeps its start, and otherwise the
                    // start moves one step along the longer span to skip the leading insertion or
                    // removal.
                    entries.add(range.d - range.b != range.c - range.a ?
                            range.e ? new eq0(range.a, range.b, range.a()) :
                                    (range.d - range.b) > (range.c - range.a) ?
                                            new eq0(range.a, range.b + 1, range.a()) :
                                            new eq0(range.a + 1, range.b, range.a()) :
                            new eq0(range.a, range.b, range.c - range.a));
                }
                // The part before the snake reuses a pooled range when one is free; the original
                // range object is narrowed to the part after it, and both are pushed.
                hq0 left = rangePool.isEmpty() ? new hq0() : (hq0) rangePool.remove(rangePool.size() - 1);
                left.a = tmp.a;
                left.c = tmp.c;
                left.b = range.a;
                left.d = range.b;
                stack.add(left);

                tmp.b = tmp.b;
                tmp.d = tmp.d;
                tmp.a = range.c;
                tmp.c = range.d;
                stack.add(tmp);
                continue;
            }
            rangePool.add(tmp);
        }
        // Entries are ordered with the se1.b comparator before building the result.
        Collections.sort(entries, se1.b);
        fq0 listDiffResult = new fq0(callback, entries, forward, backward);
        h.c.execute(new x1(5, this, listDiffResult));
    }
}
