/*
 * Click handler for the two tabs of the homepage bottom sheet: mode 0 moves the view pager to page
 * 1, and any other mode moves it to page 0. In both cases the tab selection is updated to the same
 * index, so the pager and the tab highlight change together.
 */
package unnamed;

import android.view.View;

public final class TabClickListener4 implements View.OnClickListener {

    public final int mode;
    public final HomepageBottomSheetFragment owner;

    public TabClickListener4(HomepageBottomSheetFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override public final void onClick(View v) {

        int mode = this.mode;
        HomepageBottomSheetFragment owner = this.owner;
        switch (mode) {
            case 0 : {
                owner.binding.viewPager.setCurrentItem(1);
                owner.updateTabSelection(1);
                return;
            }
            default: {
                owner.binding.viewPager.setCurrentItem(0);
                owner.updateTabSelection(0);
                return;
            }
        }
    }
}
