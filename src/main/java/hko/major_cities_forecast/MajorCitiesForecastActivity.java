/*
 * Shows forecasts for major world regions as ViewPager2 tabs alongside a map fragment. On create,
 * loadRegions downloads each region's forecast into the main preferences on the IO scheduler. It
 * then builds the region list from Config in a fixed order. On the main thread, that list replaces
 * the adapter's regions, and the current page's region is published to StateViewModel.state. Every
 * read or write of forecastAdapter.regions here locks the list. A notes menu item opens the remark
 * screen.
 */
package hko.major_cities_forecast;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import hko.CalleVo_v1_0.R;
import hko.major_cities_forecast.vo.Config;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import unnamed.DelegatingActivityBase2;
import unnamed.RegionPagerAdapter;
import unnamed.StateViewModel;
import unnamed.StringUtils3;

public final class MajorCitiesForecastActivity extends DelegatingActivityBase2
{
    public static final int DEFAULT_VALUE;
    public ViewPager2.OnPageChangeCallback pageChangeListener;
    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    public RegionPagerAdapter forecastAdapter;
    public StateViewModel viewModel;

    static
    {
        DEFAULT_VALUE = 0;
    }

    public MajorCitiesForecastActivity()
    {
        super(20);
    }

    @Override public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.major_cities_forecast_activity);
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_layout);
        viewModel = new ViewModelProvider(this).get(StateViewModel.class);
        refreshButtonMode = REFRESH_BUTTON_PROGRESS_BAR_ONLY;
        pageName = getString(R.string.mainApp_mainMenu_major_cities_forecast);
        forecastAdapter = new RegionPagerAdapter(this, preferenceControl);
        // An offscreen limit of 1 keeps one page on each side of the current page created.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(forecastAdapter);
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            Config.Region region;
            synchronized (forecastAdapter.regions) {
                // Tab titles are bounds-checked. An unknown position or a null name gives an empty
                // title.
                region = position >= 0 && position < forecastAdapter.regions.size() ? forecastAdapter.regions.get(position) : null;
            }
            tab.setText(region == null ? "" : StringUtils3.nullToEmpty(region.getName(forecastAdapter.key)));
        }).attach();
        // The region on screen is published to the map (StateViewModel.state), which follows it.
        pageChangeListener = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                publishRegion(position);
            }
        };
        // This callback is unregistered in onDestroy before super.onDestroy runs.
        viewPager.registerOnPageChangeCallback(pageChangeListener);
        getSupportFragmentManager().beginTransaction().replace(R.id.map_layout, new MajorCitiesMapFragment(), null).commit();
        // Each region's forecast is downloaded and stored under "<regionId>ForecastData" on the IO
        // scheduler, then the regions of the bundled config are shown in this order.
        doPreDownloadProcess();
        // doPostDownloadProcess runs only in the success callback, after loadRegions has returned.
        onCreateDisposable.add(Single.fromCallable(this::loadRegions)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(regions -> {
                    doPostDownloadProcess();
                    synchronized (forecastAdapter.regions) {
                        // The list is cleared and refilled under the lock, then the adapter is
                        // notified so the pages and tabs follow. The current item is published
                        // explicitly, so the map receives a region even if no page change follows.
                        forecastAdapter.regions.clear();
                        forecastAdapter.regions.addAll(regions);
                    }
                    forecastAdapter.notifyDataSetChanged();
                    publishRegion(viewPager.getCurrentItem());
                }, Functions.ERROR_CONSUMER));
    }

    // Out-of-range or negative positions publish nothing.
    public final void publishRegion(int position)
    {
        Config.Region region = null;
        synchronized (forecastAdapter.regions)
        {
            if (position >= 0 && position < forecastAdapter.regions.size())
            {
                region = forecastAdapter.regions.get(position);
            }
        }
        if (region != null)
        {
            viewModel.state.setValue(region);
        }
    }

    public final List<Config.Region> loadRegions()
    {
        // Each pair's first string serves two purposes: it is the preference key prefix and the
        // region id matched against Config.
        String[][] links = new String[][]{
            {"Asia", getString(R.string.asia_data_link)},
            {"Africa", getString(R.string.africa_data_link)},
            {"Australia_South_Pacific", getString(R.string.australia_south_pacific_data_link)},
            {"Europe", getString(R.string.europe_data_link)},
            {"North_Central_America", getString(R.string.north_central_america_data_link)},
            {"South_America", getString(R.string.south_america_data_link)}
        };
        for (String[] link : links)
        {
            try
            {
                String forecastData = downloadData.downloadText(link[1]);
                // An empty or failed response leaves the previously stored data.
                if (StringUtils3.isNotEmpty(forecastData))
                {
                    // For example, "Asia" is stored under the key "AsiaForecastData".
                    preferenceControl.mainPreferences.set(link[0].concat("ForecastData"), forecastData);
                }
            }
            catch (Exception ignored)
            {
            }
        }
        LinkedList<Config.Region> regions = new LinkedList<>();
        try
        {
            Config config = Config.create(this);
            if (config != null && config.regions != null)
            {
                HashMap<String, Config.Region> regionById = new HashMap<>();
                // Regions with a null or empty id are dropped. If two regions share an id, the
                // later one replaces the earlier.
                for (Config.Region region : config.regions)
                {
                    if (region != null && StringUtils3.isNotEmpty(region.id))
                    {
                        regionById.put(region.id, region);
                    }
                }
                // Ids with no matching region are skipped, so the result keeps link order but may
                // hold fewer than six.
                for (String[] link : links)
                {
                    Config.Region region = regionById.get(link[0]);
                    if (region != null)
                    {
                        regions.add(region);
                    }
                }
            }
        }
        catch (Exception ignored)
        {
        }
        // If Config.create throws or returns no regions, an empty list is returned. Forecast
        // downloads that succeeded before that point stay stored.
        return regions;
    }

    @Override public final boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE,
                10000,
                Menu.NONE + 20,
                R.string.base_notes2).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        return super.onCreateOptionsMenu(menu);
    }

    @Override public final void onDestroy() {
        viewPager.unregisterOnPageChangeCallback(pageChangeListener);
        super.onDestroy();
    }

    @Override public final boolean onOptionsItemSelected(MenuItem item) {
        // The notes item returns true without calling super. If starting the activity throws,
        // control falls through to super.
        boolean result = true;
        if (item.getItemId() == 10000) {
            try {
                Intent notes = new Intent(this, MajorCitiesForecastRemarkActivity.class);
                notes.putExtra("display_only", true);
                startActivity(notes);
                return result;
            } catch (Exception unused) {
                // Ignore
            }
        }
        if (!super.onOptionsItemSelected(item)) {
            result = false;
        }
        return result;
    }
}
