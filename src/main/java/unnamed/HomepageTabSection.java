/*
 * Homepage card holding a tab layout linked to a view pager whose horizontal scrolling is turned
 * off, so pages change through the tabs. The constructor inflates the layout, wires a
 * HomepageAdapter and reselects the tab index stored in settings. bind later relabels each tab
 * with the localized title of the adapter page at the same position.
 */
package unnamed;

import android.view.View;

import hko.CalleVo_v1_0.R;
import hko._tc_track.vo.tcfront.TCFront;
import hko.component.CustomTabLayout;
import hko.component.CustomViewPager;
import hko.homepage.Homepage2Activity;
import hko.vo.LunarDate;
import hko.vo.jsoncontent.JSONTCPart2;

public final class HomepageTabSection extends WeatherCardBase {

    public final CustomTabLayout tabLayout;
    public final LocalizedStrings strings;
    public final HomepageAdapter tabAdapter;
    public final SettingsStore settings;

    @Override
    public final void bind(Homepage2Activity activity,
                           HomepageViewBinder viewBinder,
                           long callerId,
                           LunarDate date,
                           TCFront tcFront,
                           String bannerUrl,
                           String infoUrl,
                           boolean isEnglish,
                           JSONTCPart2 wlInfo,
                           boolean isWarning) {
        final HomepageAdapter adapter = this.tabAdapter;
        int offset = 0;
        try {
            // Tab i takes its label from adapter page i; a null tab is skipped, and any exception
            // silently stops the relabelling.
            for (; offset < adapter.pages.size(); ++offset) {
                TypedKey key = (TypedKey)adapter.pages.get(offset);
                TabHandle tabItem = this.tabLayout.getTab(offset);
                if (tabItem != null) {
                    tabItem.setText(strings.getString(key.titleKey));
                }
            }
        } catch (Exception ignored) {}
    }

    public HomepageTabSection(Homepage2Activity activity) {
        super("wohk");
        this.settings = activity.settingsStore;
        this.strings = activity.localizedStrings;

        View content = activity
                .getLayoutInflater()
                .inflate(R.layout.homepage_lwf_fnd, null);
        // Assigned to the inherited view field before the lookups below, which read from it.
        this.view = content;
        // The background resource is looked up by name through the localized strings.
        content.setBackgroundResource(this.strings.getResourceId("bg1"));

        CustomViewPager viewPager = content.findViewById(R.id.view_pager);
        viewPager.setCanScrollHorizontally(false);
        View view = this.view;

        this.tabLayout = view.findViewById(R.id.tab_layout);
        this.tabAdapter = new HomepageAdapter(this, activity.o());

        viewPager.setAdapter(this.tabAdapter);
        this.tabLayout.setupWithViewPager(viewPager);

        this.tabLayout.addTabSelectedListener(new TabSelectedListener(this, 0));
        CustomTabLayout tabLayout2 = this.tabLayout;
        // Restores the tab index saved under this preference key; a null tab for an out-of-range
        // index leaves the current selection unchanged.
        TabHandle tabItem = tabLayout2.getTab(this.settings.prefs.getInt(1, "homepage_page_0_last_tab"));
        if (tabItem != null) {
            tabItem.select();
        }
    }
}
