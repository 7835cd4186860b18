/*
 * Tab layout that, before each measure, gives every tab view a minimum width equal to its share of
 * the layout width, then measures normally.
 */
package hko.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

public final class CustomTabLayout extends TabLayout {

    public CustomTabLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        try {
            // give every tab an equal share of the width
            int w = getMeasuredWidth();
            // The previous pass's measured width is used; on the first pass it is still 0, so the
            // spec size is taken instead.
            if (w <= 0) {
                w = MeasureSpec.getSize(widthMeasureSpec);
            }
            if (getChildCount() > 0) {
                // The first child is treated as the container of tab views. With 4 tabs and width
                // 360, each gets at least 90 pixels, and integer division drops any remainder.
                final View child = getChildAt(0);
                if (child instanceof ViewGroup) {
                    final ViewGroup neededView = (ViewGroup) child;
                    int childCount = neededView.getChildCount();
                    if (w > 0 && childCount > 0) {
                        int minW = w / childCount;
                        while (childCount-- > 0) {
                            neededView.getChildAt(childCount).setMinimumWidth(minW);
                        }
                    }
                }
            }
        } catch (final Exception e) {
            // ignored
        }
        // Failures above are ignored, so normal measuring always runs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
