/*
 * Starts a drag of a list row as soon as a finger touches it, for one of four adapters. The action
 * code given at construction picks which adapter and view holder types the two stored fields are
 * cast to, and which drag starter gets the holder. Only a press (masked action 0, ACTION_DOWN)
 * starts a drag and returns true. Every other event returns false, so the view keeps its normal
 * handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class ActionTouchListener implements View.OnTouchListener {
    /**
     * Picks the branch in onTouch: 0 for bookmarks, 1 for cities, 2 for hosted items, and any
     * other value for locations.
     */
    public final int action;
    /**
     * Held as Binding and BaseViewHolder. Each branch casts them, so a pair that doesn't match the
     * action code throws ClassCastException on the first touch.
     */
    public final Binding firstTarget;
    public final BaseViewHolder secondTarget;

    public ActionTouchListener(Binding binding, BaseViewHolder baseViewHolder, int i) {
        this.action = i;
        this.firstTarget = binding;
        this.secondTarget = baseViewHolder;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean handled = true;
        switch (this.action) {
            case 0:
                BookmarkAdapter bookmarkAdapter = (BookmarkAdapter) this.firstTarget;
                PositionHolder positionHolder = (PositionHolder) this.secondTarget;
                // Masked action 0 is ACTION_DOWN, so the drag begins on first contact. Moves and
                // releases are left unconsumed.
                if (motionEvent.getActionMasked() == 0) {
                    bookmarkAdapter.touchHelper.startDrag(positionHolder);
                } else {
                    handled = false;
                }
                return handled;
            case 1:
                CityAdapter cityAdapter = (CityAdapter) this.firstTarget;
                CityItem cityItem = (CityItem) this.secondTarget;
                if (motionEvent.getActionMasked() == 0) {
                    cityAdapter.lazyFilter.startDrag(cityItem);
                } else {
                    handled = false;
                }
                return handled;
            case 2:
                HostedAdapter hostedAdapter = (HostedAdapter) this.firstTarget;
                HostedViewHolder hostedViewHolder = (HostedViewHolder) this.secondTarget;
                if (motionEvent.getActionMasked() == 0) {
                    hostedAdapter.touchHelper.startDrag(hostedViewHolder);
                } else {
                    handled = false;
                }
                return handled;
            // Any code other than 0, 1 or 2 lands here, so an unexpected value is treated as a
            // location row.
            default:
                LocationManageAdapter locationManageAdapter = (LocationManageAdapter) this.firstTarget;
                LocationViewHolder locationViewHolder = (LocationViewHolder) this.secondTarget;
                if (motionEvent.getActionMasked() == 0) {
                    locationManageAdapter.filterDelegate.startDrag(locationViewHolder);
                } else {
                    handled = false;
                }
                return handled;
        }
    }
}
