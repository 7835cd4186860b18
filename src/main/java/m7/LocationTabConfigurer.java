/*
 * TabLayoutMediator strategy that gives each location tab, as the mediator builds the tabs, the
 * name that the fragment's adapter returns for that position.
 */
package m7;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import hko.homepage_v3.location.fragment.LocationTabFragment;

/**
 * Tab titles of the location tabs: each tab shows its location's name.
 */
public final class LocationTabConfigurer implements TabLayoutMediator.TabConfigurationStrategy {
    public final LocationTabFragment fragment;

    public LocationTabConfigurer(LocationTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // The mediator passes the pager position, so the adapter index and the tab index match.
        tab.setText(fragment.adapter.getLocationName(position));
    }
}
