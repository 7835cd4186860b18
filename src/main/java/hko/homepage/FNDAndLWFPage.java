/*
 * Builds the homepage page that shows three forecast tabs in a pager with a tab strip: local
 * weather forecast, nine-day forecast and extended outlook. The constructor inflates the layout
 * and connects the adapter to the pager and the pager to the tab strip. It then adds a listener
 * that saves and logs each tab choice, and finally selects the tab saved last time. The adapter
 * reads tab titles through this page's resource reader, and onReceiveGlobalData rewrites the tab
 * labels from the same keys when new global data arrives.
 */
package hko.homepage;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;

import common.LocalResourceReader;
import common.MyLog;
import common.preference.PreferenceControl;
import common.analytics.firebase.FirebaseAnalyticsHelper;

import hko.CalleVo_v1_0.R;
import hko.UIComponent.CustomTabLayout;
import hko.UIComponent.CustomViewPager;
import hko._tc_track.vo.tcfront.TCFront;
import hko.messaging.nowcast.vo.Nowdata;
import hko.vo.LocalWeatherForecast;
import hko.vo.LunarDate;
import hko.vo.NDaysForecast;
import hko.vo.jsoncontent.JSONTCPart2;

import java.util.ArrayList;
import java.util.List;

public final class FNDAndLWFPage extends HomepagePage {

    /**
     * Pairs the resource key for a tab title with the fragment class shown in that tab.
     */
    public static class TabInfo {
        public Class<?> fragmentClass;

        public String titleKey;

        public TabInfo(String fragmentId, String titleKey, Class<?> fragmentClass) {
            this.titleKey = titleKey;
            this.fragmentClass = fragmentClass;
        }
    }

    /**
     * A non-static inner class, so getPageTitle can reach the outer page's resourceReader. The
     * order set in its constructor is the order of both the pager pages and the tab strip entries,
     * with index 0 the local forecast.
     */
    public class FNDPagerAdapter extends FragmentStatePagerAdapter {
        public final FragmentManager fragmentManager;
        public final List<TabInfo> tabs;

        public FNDPagerAdapter(@NonNull FragmentManager fragmentManager) {
            // With this behaviour only the visible fragment reaches RESUMED and off-screen pages
            // stay at STARTED, so work tied to onResume runs only for the shown tab.
            super(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragmentManager = fragmentManager;
            tabs = new ArrayList<>();
            tabs.add(new TabInfo("hko.homepage.fragment_lwf_id",
                "weather_forecast_local_weather_forecast_",
                LocalWeatherForecastFragment.class));
            tabs.add(new TabInfo("hko.homepage.fragment_fnd_id", "weather_forecast_n_days_",
                NineDaysForecastFragment.class));
            tabs.add(new TabInfo("hko.homepage.fragment_eo_id",
                "weather_forecast_extended_outlook_", HomepageExtendedOutlookFragment.class));
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Builds the fragment by class name through the manager's FragmentFactory, the same
            // factory the manager uses when it restores fragments from saved state; the adapter
            // calls this only when it holds no instance for the position.
            return fragmentManager.getFragmentFactory()
                .instantiate(tabs.get(position).fragmentClass.getClassLoader(), tabs.get(position).fragmentClass.getName());
        }

        public List<TabInfo> getList() {
            return tabs;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Looks the title up by key on every call; it is not cached.
            return resourceReader.getResString(tabs.get(position).titleKey);
        }
    }

    public final FNDPagerAdapter pagerAdapter;
    public final PreferenceControl preferenceController;
    public final LocalResourceReader resourceReader;
    public final CustomTabLayout tabLayout;

    public FNDAndLWFPage(FragmentActivity activity, LayoutInflater inflater) {
        super("wohk");
        preferenceController = new PreferenceControl(activity);
        // Must be assigned before the adapter is created below, because getPageTitle reads this
        // field when setupWithViewPager builds the tabs.
        resourceReader = new LocalResourceReader(activity);
        // Inflated without a parent, so the root's layout params are not resolved against a
        // container.
        view = inflater.inflate(R.layout.homepage_lwf_fnd, null);
        view.setBackgroundResource(resourceReader.getDrawableIdIgnoreLang("bg1"));

        CustomViewPager viewPager = (CustomViewPager) view.findViewById(R.id.view_pager);
        viewPager.setCanScrollHorizontally(false);
        tabLayout = (CustomTabLayout) view.findViewById(R.id.tab_layout);

        pagerAdapter = new FNDPagerAdapter(activity.getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Creates one tab per adapter page, titled from getPageTitle, and keeps the tab selection
        // and the pager position in step.
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int index = tab.getPosition();
                preferenceController.setHomepagePageZeroLastTab(index);
                FirebaseAnalyticsHelper.getInstance(activity).logHomepageActionOnPageZeroChanged(index);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // This runs after the listener is added, so selecting a different tab here fires
        // onTabSelected, which saves the same index again and logs an analytics event. A saved
        // index out of range, for example 5 with three tabs, makes getTabAt return null, and the
        // pager stays on tab 0.
        TabLayout.Tab tab = tabLayout.getTabAt(preferenceController.getHomepagePageZeroLastTab());
        if (tab != null) {
            tab.select();
        }
    }

    @Override
    public void onReceiveGlobalData(Homepage2Activity activity, HomepageUIBuilder2 builder, LocalWeatherForecast lwf, NDaysForecast nineDaysForecast, long ts, LunarDate lunarDate, TCFront tcFront, String prCurrentWeatherResult, String tcCurrentWeatherResult, boolean isEnableLocationServices, JSONTCPart2 tcInfo, boolean includeTyphoon, Nowdata.nowcastproto nowcast) {
        super.onReceiveGlobalData(activity, builder, lwf, nineDaysForecast, ts, lunarDate, tcFront, prCurrentWeatherResult, tcCurrentWeatherResult, isEnableLocationServices, tcInfo, includeTyphoon, nowcast);
        try {
            // Relabels every tab from its title key. The index i walks the adapter list and the
            // tab strip together, and the two line up because the tabs were built from this
            // adapter. Any failure is logged, and the tabs not yet reached keep their old text.
            for (int i = 0; i < pagerAdapter.getList().size(); i++) {
                TabInfo tabInfo = pagerAdapter.getList().get(i);
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    tab.setText(resourceReader.getResString(tabInfo.titleKey));
                }
            }
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR","",e);
        }
    }

    @Override
    public void refreshUI() {
        super.refreshUI();
    }
}
