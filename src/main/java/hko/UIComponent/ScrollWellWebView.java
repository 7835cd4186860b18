/*
 * WebView that asks its parent not to intercept a drag once the finger has moved more than 10
 * pixels horizontally and further sideways than vertically, and allows interception again when the
 * finger lifts.
 */
package hko.UIComponent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * WebView that keeps mainly horizontal drags from being intercepted by its parent
 */
public class ScrollWellWebView extends WebView {
	
	private float downXpos = 0;
	private float downYpos = 0;
	/**
	 * Ensures the disallow request is made at most once per gesture; it is reset on each
	 * ACTION_DOWN.
	 */
	private boolean touchcaptured = false;
	
	public ScrollWellWebView(Context context) {
		super(context);
	}
	
	public ScrollWellWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public ScrollWellWebView(Context context, AttributeSet attrs, int defaultStyle) {
		super(context, attrs, defaultStyle);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		int action = event.getAction();

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.downXpos = event.getX();
			this.downYpos = event.getY();
			this.touchcaptured = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// Example: a down at (100,100) and a move to (115,105) give x=15 and y=5, so
			// interception is disallowed.
			float xdisplacement = Math.abs(event.getX() - this.downXpos);
			float ydisplacement = Math.abs(event.getY() - this.downYpos);
			//If |x displacement| > |y displacement| and |x displacement| > 10 pixels, then disallow touch event interception.
			if(!this.touchcaptured && xdisplacement > ydisplacement && xdisplacement > 10 ) {
				requestDisallowInterceptTouchEvent(true);
				this.touchcaptured = true;
			}
			break;
		case MotionEvent.ACTION_UP:
			requestDisallowInterceptTouchEvent(false);
			break;
		}
		// Every event still reaches the WebView, so its own scrolling keeps working whatever
		// happened above.
		return super.onTouchEvent(event);
	}
}
