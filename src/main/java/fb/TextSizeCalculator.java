package fb;

import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Text size for a wanted text height.
 */
public final class TextSizeCalculator {
    private TextSizeCalculator() {
    }

    /**
     * The text size at which the bounds of text are textHeight pixels high (0 for empty text).
     */
    public static float calcTextSize(int textHeight, String text) {
        Paint paint = new Paint();
        paint.setTextSize(100.0f);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        if (bounds.height() == 0) {
            return 0.0f;
        }
        return 100.0f * textHeight / bounds.height();
    }
}
