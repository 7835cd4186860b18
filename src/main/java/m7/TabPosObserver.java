/*
 * Observer that keeps the bottom sheet's tab bar in step with the current section index by
 * selecting the tab at that index.
 */
package m7;

import androidx.lifecycle.Observer;

import com.google.android.material.tabs.TabLayout;

import hko.homepage_v3.bottomsheet.fragment.ContainerFragment;

/**
 * Observer of the bottom sheet's section (kind 0): selects its tab.
 */
public final class TabPosObserver implements Observer<Integer> {
    public final ContainerFragment fragment;
    public final int kind;

    public TabPosObserver(ContainerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Integer value) {
        // A null section leaves the tabs as they are.
        if (value == null) return;
        TabLayout.Tab tab = fragment.binding.tabLayout.getTabAt(value);
        // An index with no tab gives null and is skipped. An already selected tab isn't selected
        // again, which avoids a reselect callback.
        if (tab != null && !tab.isSelected()) {
            tab.select();
        }
    }
}
