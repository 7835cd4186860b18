/*
 * Filters a stream of long points for a downstream sink by collapsing runs of axis-aligned moves.
 * Consecutive points sharing x or y merge into one run whose overshoot beyond its endpoints is
 * kept as extra points; diagonal moves pass straight through and exact repeats are dropped. begin
 * resets state, addPoint may hold an open run, and end flushes it before ending downstream.
 */
package unnamed;

public final class ExtremaFilter implements PointSink {
    public final PointSink downstream;

    /**
     * True from begin until the first point, which is emitted unchanged.
     */
    public boolean firstPending;
    /**
     * 0 when no run is open, 1 for a vertical run (same x), 2 for a horizontal run (same y).
     */
    public int mode;

    public final PointL last = new PointL();
    public final PointL previous = new PointL();
    /**
     * Extremes of the varying coordinate seen during the open run.
     */
    public long minValue;
    public long maxValue;

    public ExtremaFilter(PointSink downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void begin() {
        firstPending = true;
        mode = 0;
        downstream.begin();
    }

    @Override
    public final void end() {
        flushSegment();
        downstream.end();
    }


    @Override
    public final void addPoint(long x, long y) {
        if (firstPending) {
            firstPending = false;
            emitPoint(x, y);
            last.x = x;
            last.y = y;
            return;
        }

        if ((last.x == x) && (last.y == y)) return;

        if (last.x == x) {
            if (mode == 1) {
                if (minValue > y) minValue = y;
                if (maxValue < y) maxValue = y;
            } else {
                // A new run starts at last, which has already been emitted, so only its extremes
                // and final point still need emitting.
                flushSegment();
                mode = 1;
                previous.x = last.x;
                previous.y = last.y;
                minValue = Math.min(y, last.y);
                maxValue = Math.max(y, last.y);
            }
        } else {
            if (last.y == y) {
                if (mode == 2) {
                    if (minValue > x) minValue = x;
                    if (maxValue < x) maxValue = x;
                } else {
                    flushSegment();
                    mode = 2;
                    previous.x = last.x;
                    previous.y = last.y;
                    minValue = Math.min(x, last.x);
                    maxValue = Math.max(x, last.x);
                }
            } else {
                flushSegment();
                emitPoint(x, y);
            }
        }
        last.x = x;
        last.y = y;
    }

    public final void emitPoint(long x, long y) {
        downstream.addPoint(x, y);
    }

    /**
     * Emits, for an open run, any extreme lying outside the endpoint range and then the run's
     * final point. Example: (0,0),(0,5),(0,2) gives min 0, max 5 against endpoint range 0..2, so
     * (0,5) and then (0,2) follow the first (0,0).
     */
    public final void flushSegment() {
        if (mode == 1) {
            long x = previous.x;
            long min = previous.y;
            long max = last.y;
            if (min > max) {
                long swap = min;
                min = max;
                max = swap;
            }
            if (minValue < min) emitPoint((long) x, (long) minValue);
            if (maxValue > max) emitPoint((long) x, (long) maxValue);
            emitPoint(x, (long) last.y);
        } else if (mode == 2) {
            long y = previous.y;
            long min = previous.x;
            long max = last.x;
            if (min > max) {
                long swap = min;
                min = max;
                max = swap;
            }
            if (minValue < min) emitPoint((long) minValue, (long) y);
            if (maxValue > max) emitPoint((long) maxValue, (long) y);
            emitPoint(last.x, (long) y);
        }
        mode = 0;
    }
}
