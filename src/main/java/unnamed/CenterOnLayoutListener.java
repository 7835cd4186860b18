/*
 * Once layout finishes, scrolls an activity's tab strip so that a given anchor view sits at its
 * horizontal center, then unregisters itself so that it runs only once.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewTreeObserver;

import hko.CalleVo_v1_0.calleVo_app_TcTrack;

public final class CenterOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final calleVo_app_TcTrack activity;
    public final View anchorView;
    public final boolean centered;

    public CenterOnLayoutListener(calleVo_app_TcTrack activity, View anchorView, boolean centered) {
        this.activity = activity;
        this.anchorView = anchorView;
        this.centered = centered;
    }

    @Override
    public final void onGlobalLayout() {
        calleVo_app_TcTrack activity = this.activity;
        View anchorView = this.anchorView;

        try {
            // The target is the anchor's center minus half the viewport: left 300, width 100 and
            // viewport 400 give 300 + 50 - 200 = 150.
            int scrollX = anchorView.getLeft() + anchorView.getWidth() / 2 - activity.tabsScrollView.getWidth() / 2;
            // Centered requests animate over 400 ms; otherwise a zero duration jumps straight to
            // the position.
            ObjectAnimator.ofInt(activity.tabsScrollView, "scrollX", scrollX).setDuration(this.centered ? 400 : 0).start();
            if (anchorView.getViewTreeObserver() != null) {
                anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }

        } catch (Exception ignored) {
        }
    }
}
