/*
 * Feeds a ViewPager2 with two pages tied to the activity's lifecycle: LocalWeatherFragment and
 * LocationWrapperFragment.
 */
package hko.homepage_v3.common.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import hko.homepage_v3.localweather.fragment.LocalWeatherFragment;
import hko.homepage_v3.location.fragment.LocationWrapperFragment;

public class ScreenSlidePagerAdapter extends FragmentStateAdapter {

    public ScreenSlidePagerAdapter(final FragmentActivity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public Fragment createFragment(final int position) {
        // 2nd fragment is location list
        if (position == 1) {
            return new LocationWrapperFragment();
        } else {
            // Any position other than 1, which with a count of 2 means 0, gets the local weather
            // page.
            return new LocalWeatherFragment();
        }
    }

    @Override
    public int getItemCount() {
        // Must stay in step with createFragment; positions run from 0 to 1.
        return 2;
    }

}
