/*
 * Calls back once when a RecyclerView comes to rest after real movement.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollEndListener extends ScrollListener {
    public final ScrollEndCallback callback;
    public boolean scrolling;

    public ScrollEndListener(ScrollEndCallback callback) {
        this.scrolling = false;
        this.callback = callback;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // State 0 is idle. The flag is cleared before the callback, so a second idle report
        // without new movement stays silent.
        if(newState == 0 && this.scrolling) {
            this.scrolling = false;
            this.callback.onScrollEnd();
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Zero-delta reports, such as those after a layout pass, do not count as scrolling.
        if(dx == 0 && dy == 0) {
            return;
        }
        this.scrolling = true;
    }
}
