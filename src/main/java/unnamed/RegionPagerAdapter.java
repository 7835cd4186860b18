package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import common.preference.PreferenceControl;

import hko.major_cities_forecast.MajorCitiesForecastActivity;
import hko.major_cities_forecast.vo.Config;

import java.util.ArrayList;

/**
 * ViewPager2 adapter that builds one MajorCitiesRegionFragment for each entry of regions and
 * passes the region to it as JSON under the "region" argument. regions starts empty. Every read
 * here synchronizes on the list itself, so code that fills it has to lock the same list.
 */
public final class RegionPagerAdapter extends FragmentStateAdapter {
    public final ArrayList<Config.Region> regions;
    public final String key;
    public final Context context;

    public RegionPagerAdapter(final MajorCitiesForecastActivity activity, final PreferenceControl settings) {
        super(activity);
        this.context = settings.context;
        this.key = settings.getLanguage();
        this.regions = new ArrayList<>();
    }

    @Override
    public final Fragment createFragment(int position) {
        final Config.Region region;
        synchronized (regions) {
            // position must be below the current size, or ArrayList.get throws
            // IndexOutOfBoundsException.
            region = regions.get(position);
        }
        Fragment fragment = new MajorCitiesRegionFragment();
        Bundle args = new Bundle();
        args.putString("region", region.toJson());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final int getItemCount() {
        synchronized (regions) {
            return regions.size();
        }
    }
}
