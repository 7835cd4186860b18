/*
 * Global layout listener that moves the storm track tab row's scroll view to one end and then
 * removes itself, so it acts once per registration.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.ViewTreeObserver;

import hko.CalleVo_v1_0.calleVo_app_TcTrack;

/**
 * Scrolls the tab row to its left (edge 0) or right (edge 1) end once the tabs are laid out.
 */
public final class TabEdgeScrollListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final calleVo_app_TcTrack activity;
    public final boolean animate;
    public final int edge;

    public TabEdgeScrollListener(calleVo_app_TcTrack activity, boolean animate, int edge) {
        this.activity = activity;
        this.animate = animate;
        this.edge = edge;
    }

    @Override
    public final void onGlobalLayout() {
        calleVo_app_TcTrack activity = this.activity;
        try {
            int scrollX = 0;
            if (this.edge == 1) {
                // The right end is the tab row width minus the visible width; for example, 900 -
                // 360 = 540 pixels.
                scrollX = activity.tabsLayout.getWidth() - activity.tabsScrollView.getWidth();
            }
            // The animation takes 400 ms when animated, or 0 to jump at once.
            ObjectAnimator.ofInt(activity.tabsScrollView, "scrollX", scrollX).setDuration(this.animate ? 400 : 0).start();
            // Removal comes after the scroll inside the try, so an exception above leaves the
            // listener registered and it tries again on the next layout.
            activity.tabsLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } catch (Exception ignored) {
        }
    }
}
