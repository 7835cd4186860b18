/*
 * Reads the body text size from the activity theme's TextAppearance attributes, falling back to 14
 * when the attribute is absent or reading throws an Exception. The TypedArray is released after
 * reading on both the success and the failure path, before the size is returned.
 */
package unnamed;

import android.app.Activity;
import android.content.res.TypedArray;

import hko.CalleVo_v1_0.R;

import java.util.concurrent.ExecutorService;

public abstract class TextAppearanceReader {
    public static float getTextAppearanceBodyTextSize(Activity activity) {
        // Any Exception, including one rethrown from the inner handler, ends in the outer catch,
        // which returns this 14 unless a value was already read.
        float dimension = 14.0f;
        try {
            TypedArray obtainStyledAttributes = activity.getTheme().obtainStyledAttributes(R.styleable.TextAppearance);
            try {
                // getDimension gives the resolved size in pixels; the 14 fallback is returned
                // as-is, without conversion.
                dimension = obtainStyledAttributes.getDimension(R.styleable.TextAppearance_textAppearanceAppCompatBody, 14.0f);
            } catch (Throwable error) {
                if (obtainStyledAttributes != null) {
                    try {
                        // Release the array in whichever way it supports.
                        if (obtainStyledAttributes instanceof AutoCloseable) {
                            ((AutoCloseable) obtainStyledAttributes).close();
                        } else if (obtainStyledAttributes instanceof ExecutorService) {
                            ((ExecutorService) obtainStyledAttributes).shutdown();
                        } else {
                            obtainStyledAttributes.recycle();
                        }
                    } catch (Throwable closeError) {
                        // A failure while releasing is attached as suppressed, so the read error
                        // is the one that propagates.
                        error.addSuppressed(closeError);
                    }
                }
                throw error;
            }
            // On success the array is released the same way the failure path does it, then the
            // value read is returned.
            if (obtainStyledAttributes instanceof AutoCloseable) {
                ((AutoCloseable) obtainStyledAttributes).close();
                return dimension;
            }
            if (obtainStyledAttributes instanceof ExecutorService) {
                ((ExecutorService) obtainStyledAttributes).shutdown();
                return dimension;
            }
            obtainStyledAttributes.recycle();
            return dimension;
        } catch (Exception e) {
            return dimension;
        }
    }
}
