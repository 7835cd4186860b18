/*
 * Serves TabLayout events for six kinds of host, casting target to match the kind. Kind 0 is an
 * FNDAndLWFPage that saves the last tab, kind 1 a Homepage2Activity that gets the position, and
 * kind 2 a RegionalWeatherActivity that switches weather type. Kinds 3 and 4 page a ViewPager and
 * a ViewPager2, and any other kind is a WeatherForecastActivity that saves and tracks the tab. On
 * reselection only kind 1 and the default kind do anything.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import hko.CalleVo_v1_0.WeatherForecastActivity;
import hko.homepage.FNDAndLWFPage;
import hko.homepage.Homepage2Activity;
import hko.regionalweather.RegionalWeatherActivity;
import hko.vo.jsonconfig.common.JSONAwsCollection;
import hko.vo.jsonconfig.common.JSONRegionalWeatherType;

import java.util.List;

public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final int kind;
    public final Object target;

    /**
     * target must be the type its kind expects; a mismatch surfaces only at the first tab event,
     * as a ClassCastException.
     */
    public TabSelectedListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {}

    private final void skipTab(TabLayout.Tab tab) {}

    private final void dropTab(TabLayout.Tab tab) {}

    private final void passTab(TabLayout.Tab tab) {}

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        switch (this.kind) {
            case 0:
                break;
            case 1: {
                Homepage2Activity homepage2Activity = (Homepage2Activity) this.target;
                Integer position = tab.getPosition();
                // Reselection sends the position again, the same as a selection does.
                homepage2Activity.onPageSelected(position);
                break;
            }
            default:
                // Reselection is tracked but, unlike selection, not saved as the last tab.
                WeatherForecastActivity.trackTabSelected((WeatherForecastActivity) this.target, tab);
                // falls through
            case 2:
            case 3:
            case 4:
                return;
        }
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        switch (this.kind) {
            case 0: {
                int position = tab.getPosition();
                ((FNDAndLWFPage) this.target).preferenceController.setHomepagePageZeroLastTab(position);
                return;
            }
            case 1: {
                Homepage2Activity homepage2Activity = (Homepage2Activity) this.target;
                Integer position = tab.getPosition();
                homepage2Activity.onPageSelected(position);
                return;
            }
            case 2: {
                int position = tab.getPosition();
                RegionalWeatherActivity regionalWeatherActivity = (RegionalWeatherActivity) this.target;
                // While the collection is null, selecting a tab changes nothing.
                JSONAwsCollection awsCollection = regionalWeatherActivity.viewModel.getJsonAwsCollection().getValue();
                if (awsCollection != null) {
                    List<JSONRegionalWeatherType> enableRegionalWeatherTypeList = awsCollection.getEnableRegionalWeatherTypeList();
                    // Out-of-range positions are ignored, so get() cannot throw; with three
                    // enabled types, position 3 does nothing.
                    if (position >= 0 && position < enableRegionalWeatherTypeList.size()) {
                        // pageIndex and the view model value are updated before the map reset and
                        // applyWeatherType run.
                        regionalWeatherActivity.pageIndex = position;
                        regionalWeatherActivity.viewModel.getJsonRegionalWeatherType().setValue(enableRegionalWeatherTypeList.get(position));
                        // Selecting a new weather type resets the map's zoom station band to 0.
                        regionalWeatherActivity.mapFragment.resetCurrentZoomStationIndex();
                        regionalWeatherActivity.applyWeatherType(enableRegionalWeatherTypeList.get(position));
                    }
                }
                return;
            }
            case 3:
                ((ViewPager) this.target).setCurrentItem(tab.getPosition());
                return;
            case 4:
                ((ViewPager2) this.target).setCurrentItem(tab.getPosition(), true);
                return;
            default: {
                WeatherForecastActivity weatherForecastActivity = (WeatherForecastActivity) this.target;
                int position = tab.getPosition();
                // Saves the tab first, then records the selection for tracking.
                weatherForecastActivity.preferenceControl.setWeatherForecastLastTab(position);
                WeatherForecastActivity.trackTabSelected(weatherForecastActivity, tab);
                return;
            }
        }
    }
}
