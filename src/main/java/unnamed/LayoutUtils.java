/*
 * Provides a shared MATCH_PARENT margin layout params object with zero margins, and a recursive
 * check for running layout transitions.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

public final class LayoutUtils {

    public static final ViewGroup.MarginLayoutParams MATCH_PARENT_PARAMS;

    static {
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(-1, -1);
        MATCH_PARENT_PARAMS = marginLayoutParams;
        marginLayoutParams.setMargins(0, 0, 0, 0);
    }

    /**
     * Depth-first search that returns true as soon as this ViewGroup or any descendant has a
     * LayoutTransition whose isChangingLayout() is true; plain Views and empty groups give false.
     */
    public static boolean hasAnimatingLayout(View view) {
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        LayoutTransition layoutTransition = viewGroup.getLayoutTransition();
        if (layoutTransition != null && layoutTransition.isChangingLayout()) {
            return true;
        }
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (hasAnimatingLayout(viewGroup.getChildAt(i))) {
                return true;
            }
        }
        return false;
    }
}
