/*
 * Adapts a Drawable to the Renderable interface. Width and height come from DrawableUtils, and the
 * reported memory size assumes 4 bytes per pixel. The image always reports itself as not
 * shareable, and drawing goes straight to the drawable. Equality and hash code depend only on the
 * wrapped drawable.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public final class DrawableImage implements Renderable {
    public final Drawable drawable;

    public DrawableImage(Drawable drawable) {
        super();
        this.drawable = drawable;
    }

    @Override
    public final int getHeight() {
        return DrawableUtils.height(this.drawable);
    }

    @Override
    public final int getWidth() {
        return DrawableUtils.width(this.drawable);
    }

    @Override
    public final long getSize() {
        Drawable drawable = this.drawable;
        // Multiplying by 4L makes the arithmetic long, so 100 x 50 gives 20000 without int
        // overflow.
        long l = DrawableUtils.width(drawable) * 4L * DrawableUtils.height(drawable);
        // A negative dimension yields a negative product, e.g. width -1 and height 10 give -40,
        // which is reported as 0.
        return l < 0 ? 0 : l;
    }

    @Override
    public final boolean isShareable() {
        // Always false, so writeToMemoryCache refuses to store this image, and a memory-cache read
        // that finds one removes its entry.
        return false;
    }

    @Override
    public final void draw(Canvas canvas) {
        this.drawable.draw(canvas);
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof DrawableImage)) {
            return false;
        }

        return EqualityUtils.areEqual(this.drawable, ((DrawableImage)other).drawable) ? true : false;
    }

    @Override
    public final int hashCode() {
        // Evaluates to 31 times the drawable's hash plus 1237, agreeing with equals, which also
        // compares only the drawable.
        return (this.drawable.hashCode() * 0x1F + 0x4D5);
    }

    @Override
    public final String toString() {
        return "DrawableImage(drawable=" + this.drawable + ", shareable=" + false + ")";
    }
}
