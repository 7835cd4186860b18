package hko.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

import hko.homepage.Homepage2Activity;

import unnamed.HomepageTask;
import unnamed.OnScrollViewListener;

/**
 * Scroll view that shows or hides the homepage floating views as the user scrolls.
 */
public final class ResponsiveScrollView extends ScrollView {

    public ResponsiveScrollView(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    /*
     * Raised when scroll position changes.
     * Shows the homepage floating views near the top and hides them when scrolling down or at the bottom.
     */
    @Override
    public final void onScrollChanged(int x, int y, int oldX, int oldY) {

        if (this.scrollListener != null) {
            // The listener is expected to be a HomepageTask; any other listener type causes a
            // ClassCastException here.
            Homepage2Activity activity = ((HomepageTask) this.scrollListener).activity;
            View lastChild = getChildAt(getChildCount() - 1);
            if (y == 0) {
                activity.floatingViewsShown = true;
                activity.showFloatingViews();
            } else if (lastChild.getBottom() - (getHeight() + y) <= 0) {
                activity.floatingViewsShown = false;
                activity.hideFloatingViews();
            } else if (y < 150) {
                activity.floatingViewsShown = true;
                activity.showFloatingViews();
            } else if (y > oldY) {
                activity.floatingViewsShown = false;
                activity.hideFloatingViews();
            }
        }
        super.onScrollChanged(x, y, oldX, oldY);
    }

    /*
     * Prevent the webview to scroll the parent scroll view.
     */
    @Override
    public final void requestChildFocus(View child, View focused) {

        // Skipping the parent call stops focus moving into a WebView from scrolling this view to
        // it.
        if (focused instanceof WebView) {
            // do nothing
        } else {
            super.requestChildFocus(child, focused);
        }
    }

    /*
     * Sets the scroll event handler.
     */
    public void setOnScrollViewListener(OnScrollViewListener scrollListener) {

        this.scrollListener = scrollListener;
    }

    public OnScrollViewListener scrollListener;
}
