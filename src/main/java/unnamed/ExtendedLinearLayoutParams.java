/*
 * LinearLayout layout params whose constructors only forward, covering explicit size, XML
 * attributes and copying from other params.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class ExtendedLinearLayoutParams extends LinearLayout.LayoutParams {
	public ExtendedLinearLayoutParams(int width, int height) {
		super(width, height);
	}

	public ExtendedLinearLayoutParams(Context c, AttributeSet attrs) {
		super(c, attrs);
	}

	public ExtendedLinearLayoutParams(ViewGroup.LayoutParams source) {
		super(source);
	}

	/**
	 * With this overload the source's margins are carried over, which the plain
	 * ViewGroup.LayoutParams overload does not do.
	 */
	public ExtendedLinearLayoutParams(ViewGroup.MarginLayoutParams source) {
		super(source);
	}
}
