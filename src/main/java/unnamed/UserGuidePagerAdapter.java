/*
 * ViewPager2 fragment adapter whose pages depend on pageType. Type 0 makes four user-guide pages,
 * each given its position as JSON. Type 1 makes two location or local-weather pages, and any other
 * type makes three forecast pages. The activity constructor fixes the type at 3, and the other
 * constructor takes it from the caller.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.homepage_v3.location.fragment.LocationWrapperFragment;
import hko.my_weather_observation.main.viewmodel.UserGuidePageItem;
import hko.weatherForecast.ExtendedOutlookFragment;
import hko.weatherForecast.LocalWeatherForecastFragment;
import hko.weatherForecast.NDaysForecastFragment;

public final class UserGuidePagerAdapter extends FragmentStateAdapter {

    public final int pageType;

    /**
     * Type 3 matches no case, so it takes the default branch: three forecast pages.
     */
    public UserGuidePagerAdapter(CalleVoFragmentActivity host) {
        super(host);
        this.pageType = 3;
    }

    @Override
    public final androidx.fragment.app.Fragment createFragment(int position) {
        androidx.fragment.app.Fragment fragment;
        switch (this.pageType) {
            case 0:
                fragment = new UserGuideFragment();

                Bundle args = new Bundle();
                // Each guide page gets its own position, serialized to JSON under "bundle_item".
                UserGuidePageItem item = new UserGuidePageItem(position);
                String json = item.toJson();
                args.putString("bundle_item", json);
                fragment.setArguments(args);
                return fragment;

            case 1:
                // Position 1 gives the location page, and position 0 gives the local weather page.
                if (position == 1) {
                    fragment = new LocationWrapperFragment();
                } else {
                    fragment = new LocalWeatherFragment2();
                }
                return fragment;

            default:
                // Default type: 1 gives the nine-day forecast, 2 the extended outlook, other
                // positions the local weather forecast.
                if (position == 1) {
                    fragment = new NDaysForecastFragment();
                } else if (position == 2) {
                    fragment = new ExtendedOutlookFragment();
                } else {
                    fragment = new LocalWeatherForecastFragment();
                }
                return fragment;
        }
    }

    @Override
    public final int getItemCount() {
        // These counts must match the positions createFragment handles: 0 to 3 for type 0, 0 to 1
        // for type 1, and 0 to 2 otherwise.
        switch (this.pageType) {
            case 0:
                return 4;
            case 1:
                return 2;
            default:
                return 3;
        }
    }

    public UserGuidePagerAdapter(androidx.fragment.app.FragmentManager fragmentManager, Lifecycle owner, int type) {
        super(fragmentManager, owner);
        this.pageType = type;
    }
}
