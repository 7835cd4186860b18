/*
 * Draws a bitmap centred on a point and reports the bitmap's pixel size as its size.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class BitmapDrawInfo extends DrawableText {
    public Bitmap bitmap;
    public float centerX;
    public float centerY;

    @Override // unnamed.DrawableText
    public final Dimensions getSize() {
        return new Dimensions(this.bitmap.getWidth(), this.bitmap.getHeight());
    }

    @Override // unnamed.DrawableText
    public final void draw(Canvas canvas) {
        float x = this.centerX;
        Bitmap bitmap = this.bitmap;
        // Half the width and half the height are subtracted so that centerX and centerY land on
        // the middle of the bitmap.
        canvas.drawBitmap(this.bitmap, x - (bitmap.getWidth() / 2.0f), this.centerY - (bitmap.getHeight() / 2.0f), null);
    }
}
