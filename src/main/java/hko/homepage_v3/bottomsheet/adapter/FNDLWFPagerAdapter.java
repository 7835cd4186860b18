/*
 * Supplies a ViewPager2 with three forecast pages, one for each entry in the tabs list built in
 * the constructor: local forecast, nine-day forecast, then extended outlook. getItemCount reports
 * the list size, and createFragment turns a position into a new fragment by matching that entry's
 * tagId. The list order therefore decides which page appears at each position.
 */
package hko.homepage_v3.bottomsheet.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import hko.homepage_v3.bottomsheet.fragment.ExtendedOutlookFragment;
import hko.homepage_v3.bottomsheet.fragment.LocalWeatherForecastFragment;
import hko.homepage_v3.bottomsheet.fragment.NineDaysForecastFragment;

import java.util.ArrayList;
import java.util.List;

public class FNDLWFPagerAdapter extends FragmentStateAdapter {

    /**
     * Pairs the tagId that createFragment matches on with the title string that getTitle returns.
     */
    public static class Tab {
        public String tagId;

        public String title;

        public Tab(String tagId, String title) {
            this.tagId = tagId;
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    public final List<Tab> tabs = new ArrayList<>();

    public FNDLWFPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
        tabs.add(new Tab("hko.homepage.fragment_lwf_id", "weather_forecast_local_weather_forecast_"));
        tabs.add(new Tab("hko.homepage.fragment_fnd_id", "weather_forecast_n_days_"));
        tabs.add(new Tab("hko.homepage.fragment_eo_id", "weather_forecast_extended_outlook_"));
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position indexes tabs directly, so it must be below getItemCount. For example, position
        // 1 holds the fnd id and yields a NineDaysForecastFragment. A tagId that matches none of
        // the three cases falls through to a local forecast fragment.
        switch (tabs.get(position).tagId) {
            case "hko.homepage.fragment_lwf_id":
                return new LocalWeatherForecastFragment();
            case "hko.homepage.fragment_fnd_id":
                return new NineDaysForecastFragment();
            case "hko.homepage.fragment_eo_id":
                return new ExtendedOutlookFragment();
            default:
                break;
        }
        return new LocalWeatherForecastFragment();
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    /**
     * Returns the field itself rather than a copy, so any change made through it alters what
     * getItemCount and createFragment see.
     */
    public List<Tab> getList() {
        return tabs;
    }
}
