package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Single-slot claim. tryClaim marks the slot with ClaimMarkers.CLAIMED and returns true only while
 * it is empty, and returns false while it is held. release empties the slot and returns
 * StringUtils3.EMPTY. The owner argument does not affect the outcome.
 */
public final class SingleClaimHandler extends ClaimableSlot {
    public final AtomicReference<Object> claimed = new AtomicReference<>(null);

    @Override // unnamed.ClaimableSlot
    public final boolean tryClaim(SlotOwner owner) {
        AtomicReference<Object> atomicReference = this.claimed;
        if (atomicReference.get() == null) {
            atomicReference.set(ClaimMarkers.CLAIMED);
            return true;
        }
        return false;
    }

    @Override // unnamed.ClaimableSlot
    public final ResumeHandle[] release(SlotOwner owner) {
        claimed.set(null);
        return StringUtils3.EMPTY;
    }
}
