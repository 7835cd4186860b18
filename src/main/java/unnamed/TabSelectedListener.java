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

    public TabSelectedListener(Object obj, int i9) {
        this.kind = i9;
        this.target = obj;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {}

    private final void skipTab(TabLayout.Tab tab) {}

    private final void dropTab(TabLayout.Tab tab) {}

    private final void passTab(TabLayout.Tab tab) {}

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        int i9 = this.kind;
        Object obj = this.target;
        switch (i9) {
            case 0:
                break;
            case 1: {
                Homepage2Activity homepage2Activity = (Homepage2Activity) obj;
                Integer num = tab.getPosition();
                homepage2Activity.onPageSelected(num);
                break;
            }
            default:
                WeatherForecastActivity.trackTabSelected((WeatherForecastActivity) obj, tab);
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
                Integer num = tab.getPosition();
                homepage2Activity.onPageSelected(num);
                return;
            }
            case 2: {
                int iIntValue = tab.getPosition();
                RegionalWeatherActivity regionalWeatherActivity = (RegionalWeatherActivity) this.target;
                JSONAwsCollection jSONAwsCollection = regionalWeatherActivity.viewModel.getJsonAwsCollection().getValue();
                if (jSONAwsCollection != null) {
                    List<JSONRegionalWeatherType> enableRegionalWeatherTypeList = jSONAwsCollection.getEnableRegionalWeatherTypeList();
                    // The index is checked against the enabled types list, since the tab count and
                    // the list may differ.
                    if (iIntValue >= 0 && iIntValue < enableRegionalWeatherTypeList.size()) {
                        regionalWeatherActivity.pageIndex = iIntValue;
                        regionalWeatherActivity.viewModel.getJsonRegionalWeatherType().setValue(enableRegionalWeatherTypeList.get(iIntValue));
                        // Selecting a new weather type resets the map's zoom station band to 0.
                        regionalWeatherActivity.mapFragment.resetCurrentZoomStationIndex();
                        regionalWeatherActivity.applyWeatherType(enableRegionalWeatherTypeList.get(iIntValue));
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
                weatherForecastActivity.preferenceControl.setWeatherForecastLastTab(position);
                WeatherForecastActivity.trackTabSelected(weatherForecastActivity, tab);
                return;
            }
        }
    }
}
