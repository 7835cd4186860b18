/*
 * Gives each tab of the location pager its title: the place name of the page location at the tab's
 * position in the pager adapter's list, in the language named by the fragment's short language
 * string.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import hko.CalleVo_v1_0.R;
import hko.callevo.gba.weather.location.fragment.LocationContainerFragment;
import hko.callevo.gba.weather.model.GBAPageLocation;

/**
 * Tabs of the GBA location pager (kind 0): each tab shows its page location's place name.
 */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final LocationContainerFragment fragment;
    public final int kind;

    public TabConfigurator(LocationContainerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        GbaLocationPagerAdapter adapter = fragment.pagerAdapter;
        // The page list is read under the adapter's lock, and a position past its end leaves the
        // tab without text instead of throwing.
        synchronized (adapter.lock) {
            if (position < adapter.pageKeys.size()) {
                tab.setText(((GBAPageLocation) adapter.pageKeys.get(position)).getPlaceName(fragment.getString(R.string.lang_short)));
            }
        }
    }
}
