/*
 * Handles clicks on the intro screen's navigation buttons. Type 0 moves the pager to the next
 * page, and any other type dismisses the screen.
 */
package unnamed;

import android.view.View;

import java.util.concurrent.CopyOnWriteArrayList;

public final class NavClickListener implements View.OnClickListener {
    public final int type;

    public final ReminderPageCallback owner;

    public NavClickListener(ReminderPageCallback callback, int type) {
        this.type = type;
        this.owner = callback;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        ReminderPageCallback callback = this.owner;
        switch (type) {
            case 0:
                IntroScreenFragment introScreenFragment = callback.owner;

                int currentItem = introScreenFragment.binding.pager.getCurrentItem();
                IntroScreenPagerAdapter pageFragmentAdapter = introScreenFragment.pagerAdapter;
                if (pageFragmentAdapter != null) {
                    int i = currentItem + 1;
                    // On the last page, or when there is no adapter, a type 0 click does nothing.
                    if (i < ((CopyOnWriteArrayList) pageFragmentAdapter.items).size()) {
                        introScreenFragment.binding.pager.setCurrentItem(i);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Both flags are passed as false.
                callback.owner.dismissScreen(false, false);
                return;
        }
    }
}
