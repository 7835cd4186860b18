/*
 * Mutable rectangle edges; width and height are edge differences and are negative when the edges
 * are reversed.
 */
package unnamed;

public final class Bounds {
    public int left;

    public int top;

    public int right;

    public int bottom;

    public final int getWidth() {
        return this.right - this.left;
    }

    public final int getHeight() {
        return this.bottom - this.top;
    }
}
