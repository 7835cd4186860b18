/*
 * Moves a TabLayout in step with page position events. It tracks the current and previous state
 * from onSelected, and those two values choose the flags passed to the tab layout on scroll and
 * release. The TabLayout is held weakly, so once it is collected every callback does nothing.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

public final class TabLayoutPageListener2 implements PositionListener {
    public final WeakReference<TabLayout> tabLayoutRef;
    public int scrollState;
    public int previousScrollState;

    public TabLayoutPageListener2(TabLayout tabLayout) {
        this.tabLayoutRef = new WeakReference(tabLayout);
    }

    @Override
    public final void onScrolled(int position, float positionOffset) {
        TabLayout tabLayout = (TabLayout) TabLayoutPageListener2.this.tabLayoutRef.get();
        if (tabLayout != null) {
            // Example: with state 2 after state 0, updateText and updateIndicator are both false.
            // With state 2 after 1, updateText is true and updateIndicator is true. Any state
            // other than 2 sets both to true.
            boolean updateText = TabLayoutPageListener2.this.scrollState != 2 || TabLayoutPageListener2.this.previousScrollState == 1;
            boolean updateIndicator = TabLayoutPageListener2.this.scrollState != 2 || TabLayoutPageListener2.this.previousScrollState != 0;
            tabLayout.m(position, positionOffset, updateText, updateIndicator, false);
        }
    }

    @Override
    public final void onReleased(int position) {
        TabLayout tabLayout = (TabLayout) TabLayoutPageListener2.this.tabLayoutRef.get();
        // Skipped when the position is already selected or past the last tab.
        if (tabLayout != null && tabLayout.getSelectedTabPosition() != position && position < tabLayout.getTabCount()) {
            // Example: with state 0, or state 2 after 0, the flag is true. With state 2 after 1 it
            // is false.
            boolean updateIndicator = TabLayoutPageListener2.this.scrollState == 0 || (TabLayoutPageListener2.this.scrollState == 2 && TabLayoutPageListener2.this.previousScrollState == 0);
            tabLayout.k(tabLayout.g(position), updateIndicator);
        }
    }

    @Override
    public final void onSelected(int state) {
        // The previous state must be saved before it is overwritten, because both flag rules
        // compare the two.
        TabLayoutPageListener2.this.previousScrollState = TabLayoutPageListener2.this.scrollState;
        TabLayoutPageListener2.this.scrollState = state;
        TabLayout tabLayout = (TabLayout) TabLayoutPageListener2.this.tabLayoutRef.get();
        if (tabLayout != null) {
            // The new state is also copied into the tab layout's b0 field.
            tabLayout.b0 = TabLayoutPageListener2.this.scrollState;
        }
    }
}
