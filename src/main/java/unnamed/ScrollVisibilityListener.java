/*
 * One RecyclerView scroll listener that serves four targets, chosen by kind at construction. Kind
 * 0 pages a report list, kind 1 recomputes fast-scroll thumb geometry, kind 2 fires a refresh
 * trigger, and kind 3 or any other value toggles a divider view on the sticker pack details
 * screen. target is cast to the type each kind expects, so pairing a kind with the wrong object
 * throws ClassCastException on the first callback. Only kind 3 also reacts to scroll-state
 * changes.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hko.whatsapp.WhatsAppStickerPackDetailsActivity;

public final class ScrollVisibilityListener extends ScrollListener {
    /**
     * Fixed at construction; it also decides which type target must be.
     */
    public final int kind;
    public final Object target;

    public ScrollVisibilityListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only kind 3 reacts to state changes; every other kind, including unknown values, ignores
     * them here.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (this.kind) {
            case 3:
                WhatsAppStickerPackDetailsActivity whatsAppStickerPackDetailsActivity = (WhatsAppStickerPackDetailsActivity) this.target;
                // The divider shows only once the list has scrolled away from its top, where the
                // vertical offset is 0.
                boolean scrolled = recyclerView.computeVerticalScrollOffset() > 0;
                View view = whatsAppStickerPackDetailsActivity.dividerView;
                if (view != null) {
                    // 0 is View.VISIBLE and 4 is View.INVISIBLE, so the hidden divider still keeps
                    // its layout space.
                    view.setVisibility(scrolled ? 0 : 4);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int lastPosition = 0;
        switch (this.kind) {
            case 0:
                DeleteReportFragment deleteReportFragment = (DeleteReportFragment) this.target;
                // While a page is loading, scroll events are ignored, so the same page is not
                // requested twice.
                if (!deleteReportFragment.loading) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) deleteReportFragment.binding.recyclerView.getLayoutManager();
                    if (linearLayoutManager != null) {
                        // lastPosition stays 0 when there is no layout manager and becomes -1 when
                        // this lookup returns no view.
                        View lastChild = linearLayoutManager.W0(linearLayoutManager.v() - 1, -1, true, false);
                        if (lastChild == null) {
                            lastPosition = -1;
                        } else {
                            lastPosition = LayoutManagerBase.getPosition(lastChild);
                        }
                    }
                    // Load the next page once the end of the list is reached
                    if (lastPosition >= deleteReportFragment.adapter.items.size() - 1) {
                        // With 20 items the threshold is 19, so showing position 19 loads the next
                        // page. With an empty adapter the threshold is -1, so even a position of
                        // -1 loads. page is increased before loadReports receives it.
                        int nextPage = deleteReportFragment.page + 1;
                        deleteReportFragment.page = nextPage;
                        deleteReportFragment.loadReports(nextPage);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                FastScrollDecoration scroller = (FastScrollDecoration) this.target;
                int computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
                int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
                int minThumbSize = scroller.minThumbSize;
                int computeVerticalScrollRange = scroller.recyclerView.computeVerticalScrollRange();
                int verticalTrack = scroller.verticalTrackSize;
                // An axis gets a thumb only when its content is longer than the track and the
                // track can hold the minimum thumb size.
                scroller.verticalScrollable = computeVerticalScrollRange - verticalTrack > 0 && verticalTrack >= minThumbSize;
                int computeHorizontalScrollRange = scroller.recyclerView.computeHorizontalScrollRange();
                int horizontalTrack = scroller.horizontalTrackSize;
                boolean horizontalScrollable = computeHorizontalScrollRange - horizontalTrack > 0 && horizontalTrack >= minThumbSize;
                scroller.horizontalScrollable = horizontalScrollable;
                boolean verticalScrollable = scroller.verticalScrollable;
                if (verticalScrollable || horizontalScrollable) {
                    if (verticalScrollable) {
                        float f = (float) verticalTrack;
                        // The thumb offset is (offset + track/2) * track / range, and the thumb
                        // size is min(track, track*track/range). A track of 1000, range of 4000
                        // and offset of 1000 give an offset of 375 and a size of 250, with the
                        // size computed by integer division.
                        scroller.verticalThumbOffset = (int) (((((float) computeVerticalScrollOffset) + (f / 2.0f)) * f) / computeVerticalScrollRange);
                        scroller.verticalThumbSize = Math.min(verticalTrack, (verticalTrack * verticalTrack) / computeVerticalScrollRange);
                    }
                    if (scroller.horizontalScrollable) {
                        float f2 = (float) horizontalTrack;
                        scroller.horizontalThumbOffset = (int) (((((float) computeHorizontalScrollOffset) + (f2 / 2.0f)) * f2) / computeHorizontalScrollRange);
                        scroller.horizontalThumbSize = Math.min(horizontalTrack, (horizontalTrack * horizontalTrack) / computeHorizontalScrollRange);
                    }
                    // From state 0 or 1 the scroller moves to state 1; any other state is left
                    // unchanged.
                    int state = scroller.state;
                    if (state == 0 || state == 1) {
                        scroller.setAnimationState(1);
                        return;
                    }
                    return;
                } else if (scroller.state != 0) {
                    scroller.setAnimationState(0);
                    return;
                } else {
                    return;
                }
            case 2:
                // RecyclerView also calls onScrolled with 0 and 0 after a layout pass, so only
                // real movement fires the trigger.
                if (dx != 0 || dy != 0) {
                    ((RefreshTrigger) this.target).trigger();
                    return;
                }
                return;
            // Handles kind 3 and any unrecognised kind by repeating the divider toggle from
            // onScrollStateChanged.
            default:
                WhatsAppStickerPackDetailsActivity whatsAppStickerPackDetailsActivity = (WhatsAppStickerPackDetailsActivity) this.target;
                boolean scrolled = recyclerView.computeVerticalScrollOffset() > 0;
                View view = whatsAppStickerPackDetailsActivity.dividerView;
                if (view != null) {
                    view.setVisibility(scrolled ? 0 : 4);
                    return;
                }
                return;
        }
    }
}
