/*
 * Immutable holder pairing an integer resource id with a text label.
 */
package unnamed;

public final class IdLabelPair {
    public final int resId;
    public final String label;

    public IdLabelPair(int resId, String label) {
        this.resId = resId;
        this.label = label;
    }
}
