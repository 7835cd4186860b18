/*
 * Holds text with its paint, measures its pixel bounds once at construction, and draws it
 * vertically centred on the given y.
 */
package common.image.vo;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextPaint;

public final class CanvasText {
    public String text;
    public TextPaint paint;
    public int width;
    public int height;

    public CanvasText(String text, TextPaint paint) {
        this.text = text;
        this.paint = paint;

        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        width = bounds.width();
        height = bounds.height();
    }

    public void draw(Canvas canvas, float x, float y) {
        // Ascent is negative. With ascent -20 and descent 5, y grows by 7.5, which moves the
        // baseline down so the glyphs centre on y.
        y -= (paint.descent() + paint.ascent()) / 2;
        canvas.drawText(text, x, y, paint);
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }
}
