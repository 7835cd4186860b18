/*
 * Draws a string centred vertically on a point, optionally with an outline, and measures the area
 * it covers.
 */
package hko.vo.canvas;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.annotation.Nullable;

import common.image.Dimension;

public final class CanvasText extends CanvasObject {
    public String text;
    public float left;
    public float top;
    public Paint paint;
    @Nullable
    public Paint strokePaint;

    public CanvasText(String text, float left, float top, Paint paint,
                      @Nullable Paint strokePaint) {
        this.text = text;
        this.left = left;
        this.top = top;
        this.paint = paint;
        this.strokePaint = strokePaint;
    }

    @Override
    public void draw(Canvas canvas) {
        float left = this.left;
        // Ascent is negative and descent positive, so subtracting their mean moves the baseline to
        // centre the glyphs on top: ascent -30 and descent 10 give -10, so the baseline sits at
        // top + 10.
        float top = this.top -
                (paint.descent() + paint.ascent()) / 2;
        // The outline is drawn first so the fill paint is painted over it.
        if (strokePaint != null) {
            canvas.drawText(text, left, top, strokePaint);
        }
        canvas.drawText(text, left, top, paint);
    }

    @Override
    public Dimension getDimension() {
        Rect bound = new Rect();
        int fontMark;
        // When there is an outline, both measurement and padding come from the stroke paint.
        if (strokePaint != null) {
            strokePaint.getTextBounds(text, 0, text.length(), bound);
            // The int cast truncates, so a stroke width of 2.5 pads by 2 per side.
            fontMark = (int) strokePaint.getStrokeWidth();
        } else {
            paint.getTextBounds(text, 0, text.length(), bound);
            fontMark = 0;
        }
        // Adds one stroke width to each side: 50x20 text bounds with stroke width 3 give 56x26.
        float boundWidth = bound.width() + (fontMark * 2.0f);
        float boundHeight = bound.height() + (fontMark * 2.0f);
        return new Dimension(boundWidth, boundHeight);
    }

    public float getLeft() {
        return left;
    }

    public Paint getPaint() {
        return paint;
    }

    @Nullable
    public Paint getStrokePaint() {
        return strokePaint;
    }

    public String getText() {
        return text;
    }

    public float getTop() {
        return top;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    public void setStrokePaint(@Nullable Paint strokePaint) {
        this.strokePaint = strokePaint;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTop(int top) {
        this.top = top;
    }
}
