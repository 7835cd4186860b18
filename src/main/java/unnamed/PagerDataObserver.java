/*
 * Reacts to every adapter data change the same way, whatever range is reported, because each range
 * callback forwards to onChanged. The type given at construction decides the reaction: 0 sets two
 * flags on a ViewPager2, and any other value calls onDataSetChanged on a DataSetChangeHandler.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerDataObserver extends PagerCallbackBase {

    public final int type;
    /**
     * Must be a ViewPager2 when type is 0, and a DataSetChangeHandler otherwise.
     */
    public final Object target;

    public PagerDataObserver(Object target, int type) {
        super();
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                ViewPager2 pager = (ViewPager2) target;
                pager.i = true;
                pager.p.l = true;
                return;
            default:
                DataSetChangeHandler owner = (DataSetChangeHandler) target;
                owner.onDataSetChanged();
                return;
        }
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        // Positions, counts and payloads are ignored; each range event is handled as a full
        // change.
        onChanged();
    }

    @Override
    public final void onItemRangeChangedWithPayload(int positionStart, int itemCount, Object payload) {
        onChanged();
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition) {
        onChanged();
    }
}
