/*
 * Sits between an update source and a downstream callback, holding one pending event and widening
 * it while following calls of the same kind touch or overlap its range. A call of another kind, a
 * range that does not join, a different payload or any move sends the held event downstream first.
 * The held event is only sent when a later event replaces it or dispatchLastEvent is called, so a
 * caller must call dispatchLastEvent after its last update.
 */
package unnamed;

/**
 * An update callback that batches notify events resulting from simple operations:
 * consecutive additions, removals and changes.
 */
public final class BatchingUpdateCallback implements UpdateCallback {

    public final UpdateCallback downstream;

    /**
     * 0 means nothing held, 1 a removal, 2 an insertion, 3 a change; position, count and payload
     * only count while this is non-zero.
     */
    public int pendingType = 0;
    public int pendingPosition = -1;
    public int pendingCount = -1;
    public Object pendingPayload = null;

    public BatchingUpdateCallback(UpdateCallback downstream) {
        this.downstream = downstream;
    }

    /**
     * Sends the held event, if any, and returns to the empty state; position and count are left as
     * they were, and type 0 marks them unused.
     */
    public final void dispatchLastEvent() {
        if (pendingType == 0) return;
        switch (pendingType) {
            case 1:
                downstream.onRemoved(pendingPosition, pendingCount); break;
            case 2:
                downstream.onInserted(pendingPosition, pendingCount); break;
            case 3:
                downstream.onChanged(pendingPosition, pendingCount, pendingPayload);
        }
        // Drops the payload reference so a sent change does not keep it alive.
        pendingPayload = null;
        pendingType = 0;
    }

    @Override
    public final void onInserted(int position, int count) {
        // Merges when the new insert lands inside or right after the pending range, e.g. pending
        // 2 at 5 and insert 1 at 6 gives 3 items at 5.
        if (pendingType == 2 && position >= pendingPosition && position <= pendingPosition + pendingCount) {
            pendingCount += count;
            pendingPosition = Math.min(position, pendingPosition);
        } else {
            dispatchLastEvent();
            pendingPosition = position;
            pendingCount = count;
            pendingType = 2;
        }
    }

    @Override
    public final void onMoved(int fromPosition, int toPosition) {
        // Moves never merge; the held event goes out first so downstream sees events in their
        // original order.
        dispatchLastEvent();
        downstream.onMoved(fromPosition, toPosition);
    }

    /**
     * Merges only if the removal range reaches or covers the pending position.
     */
    @Override
    public final void onRemoved(int position, int count) {
        // Example: with a removal of 3 at 5 held, removing 2 at 4 passes the checks because 5 lies
        // in 4..6, giving a removal of 5 at 4.
        if (pendingType != 1
                || pendingPosition < position
                || pendingPosition > position + count) {

            dispatchLastEvent();
            pendingPosition = position;
            pendingCount = count;
            pendingType = 1;
        } else {
            pendingCount += count;
            pendingPosition = Math.min(position, pendingPosition);
        }
    }

    @Override
    public final void onChanged(int position, int count, Object payload) {
        // Change ranges merge only when they overlap or touch and the payload is the very same
        // object, since the test is by reference.
        if (pendingType == 3) {
            int chEnd = pendingPosition + pendingCount;
            if (position > chEnd
                    || position + count < pendingPosition
                    || pendingPayload != payload) {
                dispatchLastEvent();
                pendingPosition = position;
                pendingCount = count;
                pendingPayload = payload;
                pendingType = 3;
                return;
            } else {
                // take potential overlap into account
                int previousEnd = pendingPosition + pendingCount;
                pendingPosition = Math.min(position, pendingPosition);
                // Example: held change 3 at 2 (end 5) and new change 4 at 4 (end 8) give position
                // 2 and count max(5, 8) - 2 = 6.
                pendingCount = Math.max(previousEnd, position + count) - pendingPosition;
                return;
            }
        }
        // Reached when nothing or a removal or insertion is held; that event is sent before the
        // change is held.
        dispatchLastEvent();
        pendingPosition = position;
        pendingCount = count;
        pendingPayload = payload;
        pendingType = 3;
    }
}
