/*
 * Routes view frame and transition-visibility changes to a compat implementation chosen once by
 * SDK level, with the API 29 variant used on 29 and above.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public abstract class ViewUtils {
    public static ViewUtilsCompat implementation;

    static {
        if (Build.VERSION.SDK_INT >= 29) {
            implementation = new ViewUtilsCompatApi29();
        } else {
            implementation = new ViewUtilsCompat();
        }

        // Only the translationAlpha property is kept in a field; the clipBounds one is constructed
        // but not stored.
        TRANSLATION_ALPHA = new MultiProperty(Float.class, "translationAlpha", 6);
        new MultiProperty(Rect.class, "clipBounds", 7);
    }

    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        implementation.setFrame(view, left, top, right, bottom);
    }

    /**
     * The int is passed through unchanged as the visibility value.
     */
    public static void setTransitionAlpha(View view, int multiplier) {
        ViewUtils.implementation.setTransitionVisibility(view, multiplier);
    }

    public static final MultiProperty TRANSLATION_ALPHA;
}
