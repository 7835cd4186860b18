/*
 * Holds mutable transform, flag and timestamp values plus four fixed arrays of 20 slots; the array
 * references are final, but their contents can change.
 */
package unnamed;

public final class GestureState {
    public float offsetX;
    public float offsetY;
    public float scaleX;
    public float scaleY;
    public float rotation;
    public float alpha;
    public boolean visible;
    public boolean running;
    public boolean pressed;
    public boolean ended;
    public long timestamp;
    public final float[] xValues = new float[20];
    public final float[] yValues = new float[20];
    public final float[] weights = new float[20];
    public final int[] indices = new int[20];
}
