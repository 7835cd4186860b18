/*
 * Holds a fixed width and height as floats, and gives each one either as stored or rounded to the
 * nearest int.
 */
package common.image;

/**
 * Width and height of a drawn object, in pixels.
 */
public final class Dimension {
    public final float width;
    public final float height;

    public Dimension(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return this.width;
    }

    public float getHeight() {
        return this.height;
    }

    /**
     * Math.round rounds halves upward, so a width of 10.5 gives 11 and 10.4 gives 10.
     */
    public int getWidthInt() {
        return Math.round(this.width);
    }

    public int getHeightInt() {
        return Math.round(this.height);
    }
}
