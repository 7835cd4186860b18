/*
 * Pairs a TabLayout with a mutable selected flag that starts false until something sets it.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

public final class TabState {
    public boolean selected;
    public final TabLayout tabLayout;

    public TabState(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }
}
