/*
 * Immutable holder for a single int position set at construction.
 */
package unnamed;

public final class PositionHolder2 {
    public final int position;

    public PositionHolder2(int position) {
        this.position = position;
    }
}
