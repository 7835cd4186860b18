/*
 * Margin layout params with an extra integer slot that starts at 0; only the copy constructor
 * carries a slot value over, so every other constructor leaves it at 0.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public abstract class ExtendedLayoutParams extends ViewGroup.MarginLayoutParams {
    public int slot = 0;

    public ExtendedLayoutParams(ExtendedLayoutParams extendedLayoutParams) {
        super((ViewGroup.MarginLayoutParams) extendedLayoutParams);
        // The superclass copy takes only the margin and size fields, so slot has to be copied by
        // hand here.
        this.slot = extendedLayoutParams.slot;
    }

    public ExtendedLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public ExtendedLayoutParams(int width, int height) {
        super(width, height);
    }

    public ExtendedLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
