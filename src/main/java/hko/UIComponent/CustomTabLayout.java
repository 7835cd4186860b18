/*
 * Tab layout that, before each measure pass, sets every tab's minimum width to an equal share of
 * the layout width so that the tabs fill the row.
 */
package hko.UIComponent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

@Deprecated
public final class CustomTabLayout extends TabLayout {

	public CustomTabLayout(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}


	// spreads the tabs evenly over the available width
	@Override
	public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		try {
			final int measuredWidth = this.getMeasuredWidth();
			final int width;
			// The width from the previous pass is used when there is one; on the first pass the
			// size from the spec is used.
			if (measuredWidth <= 0) {
				width = View.MeasureSpec.getSize(widthMeasureSpec);
			} else {
				width = measuredWidth;
			}

			final int childCount;
			if (this.getChildCount() > 0) {
				final View firstChild = this.getChildAt(0);
				if (firstChild instanceof ViewGroup) {
					final ViewGroup tabStrip = (ViewGroup)firstChild;
					childCount = tabStrip.getChildCount();
					if (width > 0 && childCount > 0) {
						// Example: 1080 px over 4 tabs gives 270 each, and the integer remainder
						// is dropped. Any exception is ignored, and super.onMeasure still runs.
						final int tabWidth = width / childCount;
						int index = 0;

						while(true) {
							if (index >= childCount) {
								break;
							}

							final View tab = tabStrip.getChildAt(index);
							tab.setMinimumWidth(tabWidth);
							++index;
						}
					}
				}
			}
		} catch (final Exception e) {
		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
