/*
 * Mutable scale state that starts with scale 1.0 and minScale 0.0, count and mode at 0, and an
 * empty item list. Only scale, minScale, count and mode can be reassigned; initialScale stays 1.0
 * and the list reference is fixed.
 */
package unnamed;

import java.util.LinkedList;

public final class ScaleState {
    public int count;
    public final LinkedList items;
    public final float initialScale;
    public float minScale;
    public float scale;
    public int mode = 0;

    public ScaleState() {
        this.items = new LinkedList();
        this.count = 0;
        this.scale = 1.0f;
        this.initialScale = 1.0f;
        this.minScale = 0.0f;
    }
}
