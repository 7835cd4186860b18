/*
 * Draws a bitmap centred on a point and reports the bitmap's pixel size as its dimension.
 */
package hko.vo.canvas;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import common.image.Dimension;

public final class CanvasImage extends CanvasObject {

    public Bitmap bitmap;
    public float left;
    public float top;

    public CanvasImage(Bitmap bitmap, float left, float top) {
        this.bitmap = bitmap;
        this.left = left;
        this.top = top;
    }

    @Override
    public void draw(Canvas canvas) {
        // Offsets by half the bitmap size so left/top name the centre: a 40x20 bitmap at (100, 50)
        // is drawn with its corner at (80, 40).
        float tempLeft = left - (bitmap.getWidth() / 2.0f);
        float tempTop = top - (bitmap.getHeight() / 2.0f);
        canvas.drawBitmap(bitmap, tempLeft, tempTop, null);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public Dimension getDimension() {
        return new Dimension(bitmap.getWidth(), bitmap.getHeight());
    }

    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Takes an int though the field is a float, so fractional positions can only be set through
     * the constructor or the public field.
     */
    public void setLeft(int left) {
        this.left = left;
    }

    public void setTop(int top) {
        this.top = top;
    }
}
