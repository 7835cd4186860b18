/*
 * Tracks a mutable state code for its owner entry plus enabled and pinned flags; isComplete is
 * true only when state equals 5.
 */
package unnamed;

public final class StateHolder4 {
    public int state;

    public final RegionOrderEntry owner;

    public boolean isEnabled;

    public boolean isPinned;

    public StateHolder4(int state, RegionOrderEntry owner) {
        super();
        this.state = state;
        this.owner = owner;
    }

    public final boolean isComplete() {
        return this.state == 5;
    }
}
