/*
 * Layout params that add an anchor index and extra flags to the base params.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class CustomLayoutParams extends LayoutParamsBase {

    /**
     * -1 means no anchor; every constructor starts from this default.
     */
    public int anchorIndex = -1;
    /**
     * Starts at 0, as anchorIndex starts at -1. Only the width and height constructor sets both
     * explicitly, and the others keep these field defaults.
     */
    public int extraFlags;

    public CustomLayoutParams(int width, int height) {
        super(width, height);
        anchorIndex = -1;
        extraFlags = 0;
    }

    public CustomLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public CustomLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public CustomLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}
