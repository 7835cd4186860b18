package unnamed;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import hko.CalleVo_v1_0.WeatherForecastActivity;
import hko.homepage.Homepage2Activity;
import hko.regionalweather.RegionalWeatherActivity;
import hko.vo.jsonconfig.common.JSONAwsCollection;
import hko.vo.jsonconfig.common.JSONRegionalWeatherType;

import java.util.List;

public final class TabSelectedListener implements ti4 {

    public final int kind;
    public final Object target;

    public TabSelectedListener(Object obj, int i9) {
        this.kind = i9;
        this.target = obj;
    }

    private final void ignoreTab(wi4 tab) {}

    private final void skipTab(wi4 tab) {}

    private final void dropTab(wi4 tab) {}

    private final void passTab(wi4 tab) {}

    @Override
    public final void d(wi4 tab) {
        int i9 = this.kind;
        Object obj = this.target;
        switch (i9) {
            case 0:
                break;
            case 1: {
                Homepage2Activity homepage2Activity = (Homepage2Activity) obj;
                Integer num = tab.b;
                int flag = Homepage2Activity.INITIAL_FLAG;
                homepage2Activity.selectTab(num);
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
    public final void e(wi4 tab) {
        switch (this.kind) {
            case 0: {
                int position = tab.b;
                ((HomepageTabSection) this.target).settings.prefs.putInt(position, "homepage_page_0_last_tab");
                return;
            }
            case 1: {
                Homepage2Activity homepage2Activity = (Homepage2Activity) this.target;
                Integer num = tab.b;
                int flag = Homepage2Activity.INITIAL_FLAG;
                homepage2Activity.selectTab(num);
                return;
            }
            case 2: {
                int iIntValue = tab.b;
                RegionalWeatherActivity regionalWeatherActivity = (RegionalWeatherActivity) this.target;
                JSONAwsCollection jSONAwsCollection = (JSONAwsCollection) regionalWeatherActivity.viewModel.awsCollection.d();
                if (jSONAwsCollection != null) {
                    List<JSONRegionalWeatherType> enableRegionalWeatherTypeList = jSONAwsCollection.getEnableRegionalWeatherTypeList();
                    // The index is checked against the enabled types list, since the tab count and
                    // the list may differ.
                    if (iIntValue >= 0 && iIntValue < enableRegionalWeatherTypeList.size()) {
                        regionalWeatherActivity.pageIndex = iIntValue;
                        regionalWeatherActivity.viewModel.selectedWeatherType.k(enableRegionalWeatherTypeList.get(iIntValue));
                        // Selecting a new weather type resets the map page to 0.
                        regionalWeatherActivity.mapFragment.page = 0;
                        regionalWeatherActivity.applyWeatherType(enableRegionalWeatherTypeList.get(iIntValue));
                    }
                }
                return;
            }
            case 3:
                ((ViewPager) this.target).setCurrentItem(tab.b);
                return;
            case 4:
                ((ViewPager2) this.target).c(tab.b, true);
                return;
            default: {
                WeatherForecastActivity weatherForecastActivity = (WeatherForecastActivity) this.target;
                // The forecast tab is saved and tracked only after prepare runs.
                weatherForecastActivity.prepare();
                SettingsStore settingsStore = weatherForecastActivity.settings;
                int position = tab.b;
                settingsStore.prefs.putInt(position, "weather_forecast_last_tab");
                WeatherForecastActivity.trackTabSelected(weatherForecastActivity, tab);
                return;
            }
        }
    }
}
