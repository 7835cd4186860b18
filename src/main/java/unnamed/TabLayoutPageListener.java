/*
 * Relays pager scroll events to a TabLayout held through a WeakReference, which lets the layout be
 * collected while this listener lives. onPageChanged records the current and previous scroll
 * state. onPageScrolled and onPageSelected use that pair to choose their flags. Every handler does
 * nothing once the layout is gone.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

public final class TabLayoutPageListener extends EmptyCallbacks {

    public final WeakReference<TabLayout> tabLayoutRef;
    public int scrollState;
    public int previousScrollState;

    public TabLayoutPageListener(TabLayout tabLayout) {
        tabLayoutRef = new WeakReference<>(tabLayout);
        scrollState = 0;
        previousScrollState = 0;
    }

    @Override
    public final void onPageChanged(int state) {
        // The previous state must be saved before overwriting, because the other handlers compare
        // both values.
        previousScrollState = scrollState;
        scrollState = state;
        TabLayout tabLayout = tabLayoutRef.get();
        if (tabLayout != null) {
            tabLayout.b0 = scrollState;
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        TabLayout tabLayout = this.tabLayoutRef.get();
        boolean updateSelectedText = true;
        boolean updateIndicatorPosition;
        if(tabLayout != null) {
            int state = this.scrollState;
            // State 2 after 0 gives false, false. State 2 after 1 gives true, true. State 2 after
            // anything else gives false, true. Any other state gives true, true.
            if(state == 2) {
                int prevState = this.previousScrollState;
                if(prevState != 1) {
                    updateIndicatorPosition = !(state == 2 && prevState == 0);
                    updateSelectedText = false;
                } else {
                    updateIndicatorPosition = !(state == 2 && prevState == 0);
                }
            } else {
                updateIndicatorPosition = true;
            }
            tabLayout.m(position, positionOffset, updateSelectedText, updateIndicatorPosition, false);
        }
    }

    @Override
    public final void onPageSelected(int position) {
        TabLayout tabLayout = tabLayoutRef.get();
        // The handler skips positions already selected or past the last tab.
        if (tabLayout != null && tabLayout.getSelectedTabPosition() != position
                && position < tabLayout.getTabCount()) {
            // For example, state 2 reached from 0 gives true, and state 2 reached from 1 gives
            // false.
            final boolean updateIndicator = scrollState == 0
                    || (scrollState == 2
                    && previousScrollState == 0);
            tabLayout.k(tabLayout.g(position), updateIndicator);
        }
    }
}
