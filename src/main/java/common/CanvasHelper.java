package common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.StaticLayout;

/**
 * Text and drawable placement on a canvas. Positions are in the canvas' pixels; the horizontal
 * alignment of text follows the paint's own alignment unless said otherwise.
 */
public final class CanvasHelper {
    private static final float MAX_TEXT_SIZE = 500f;

    private CanvasHelper() {
    }

    public static Rect getTextBound(String text, Paint paint) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds;
    }

    /**
     * The largest text size at which the sample's drawn height stays within maxHeight.
     */
    public static float getFitHeightTextSize(String sample, int maxHeight) {
        Paint paint = new Paint();
        updateFitHeightTextSize(paint, new Rect(), sample, maxHeight);
        return paint.getTextSize();
    }

    /**
     * Sets the paint's text size so the sample's drawn height fits maxHeight, and leaves the
     * sample's bounds at that size in bounds.
     */
    public static void updateFitHeightTextSize(Paint paint, Rect bounds, String sample, float maxHeight) {
        float low = 0f;
        float high = MAX_TEXT_SIZE;
        while (high - low > 0.5f) {
            float mid = (low + high) / 2f;
            paint.setTextSize(mid);
            paint.getTextBounds(sample, 0, sample.length(), bounds);
            if (bounds.height() <= maxHeight) {
                low = mid;
            } else {
                high = mid;
            }
        }
        paint.setTextSize(low);
        paint.getTextBounds(sample, 0, sample.length(), bounds);
    }

    /**
     * The base line that centres the paint's text vertically on centerY.
     */
    public static float alignTextVerticalCenter(float centerY, Paint paint) {
        return centerY - (paint.ascent() + paint.descent()) / 2f;
    }

    /**
     * The text centred on (x, y).
     */
    public static void drawText(Canvas canvas, String text, float x, float y, Paint paint) {
        Rect bounds = getTextBound(text, paint);
        canvas.drawText(text, x - bounds.width() / 2f - bounds.left, y + bounds.height() / 2f - bounds.bottom, paint);
    }

    /**
     * The text starting at x, centred vertically on y.
     */
    public static void drawTextLeft(Canvas canvas, String text, float x, float y, Paint paint) {
        Rect bounds = getTextBound(text, paint);
        canvas.drawText(text, x - bounds.left, y + bounds.height() / 2f - bounds.bottom, paint);
    }

    /**
     * The drawable at the size, centred on (x, y).
     */
    public static void drawDrawable(Canvas canvas, Drawable drawable, float x, float y, float width, float height) {
        int left = Math.round(x - width / 2f);
        int top = Math.round(y - height / 2f);
        drawable.setBounds(left, top, left + Math.round(width), top + Math.round(height));
        drawable.draw(canvas);
    }

    /**
     * The text layout drawn in the middle of the bitmap.
     */
    public static void drawTextToBitmapCenter(Bitmap bitmap, StaticLayout layout) {
        Canvas canvas = new Canvas(bitmap);
        canvas.save();
        canvas.translate((bitmap.getWidth() - layout.getWidth()) / 2f, (bitmap.getHeight() - layout.getHeight()) / 2f);
        layout.draw(canvas);
        canvas.restore();
    }

    /**
     * Outlined text (the outline paint under the text paint) centred vertically on y.
     */
    public static void drawOutlineTextCenter(Canvas canvas, String text, float x, float y, Paint outlinePaint, Paint textPaint) {
        float baseLine = alignTextVerticalCenter(y, textPaint);
        canvas.drawText(text, x, baseLine, outlinePaint);
        canvas.drawText(text, x, baseLine, textPaint);
    }

    /**
     * Outlined text whose top is at y (the text below the line).
     */
    public static void drawOutlineTextTop(Canvas canvas, String text, float x, float y, Paint outlinePaint, Paint textPaint) {
        float baseLine = y - textPaint.ascent();
        canvas.drawText(text, x, baseLine, outlinePaint);
        canvas.drawText(text, x, baseLine, textPaint);
    }

    /**
     * Outlined text whose bottom is at y (the text above the line).
     */
    public static void drawOutlineTextBottom(Canvas canvas, String text, float x, float y, Paint outlinePaint, Paint textPaint) {
        float baseLine = y - textPaint.descent();
        canvas.drawText(text, x, baseLine, outlinePaint);
        canvas.drawText(text, x, baseLine, textPaint);
    }
}
