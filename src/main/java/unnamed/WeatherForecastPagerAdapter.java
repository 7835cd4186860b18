package unnamed;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.weatherForecast.ExtendedOutlookFragment;
import hko.weatherForecast.LocalWeatherForecastFragment;
import hko.weatherForecast.NDaysForecastFragment;

/**
 * The three pages of the weather forecast screen (the default page type of UserGuidePagerAdapter):
 * 1 gives the nine-day forecast, 2 the extended outlook, other positions the local weather forecast.
 */
public final class WeatherForecastPagerAdapter extends FragmentStateAdapter {

    public WeatherForecastPagerAdapter(CalleVoFragmentActivity host) {
        super(host);
    }

    @Override
    public final Fragment createFragment(int position) {
        Fragment fragment;
        if (position == 1) {
            fragment = new NDaysForecastFragment();
        } else if (position == 2) {
            fragment = new ExtendedOutlookFragment();
        } else {
            fragment = new LocalWeatherForecastFragment();
        }
        return fragment;
    }

    @Override
    public final int getItemCount() {
        return 3;
    }
}
