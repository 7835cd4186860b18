/*
 * Click handler on a WeatherDetailFragment that opens one of four screens, chosen by action. It
 * opens either the regional weather agreement screen with a wind or a gust uri, the UV forecast
 * screen, or the rainfall map with chart type "0". Every branch does nothing when the fragment's
 * context is null, so clicks made before a context exists are dropped.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import hko.CalleVo_v1_0.calleVo_app_RainfallMap;
import hko.regionalweather.RegionalWeatherAgreementActivity;
import hko.uv.UVForecastActivity;

public final class ShortcutClickListener implements View.OnClickListener {
    public final WeatherDetailFragment fragment;
    /**
     * 0 means wind, 1 gust and 2 UV forecast; any other value opens the rainfall map.
     */
    public final int action;

    public ShortcutClickListener(WeatherDetailFragment weatherDetailFragment, int i) {
        this.action = i;
        this.fragment = weatherDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent;
        WeatherDetailFragment weatherDetailFragment = this.fragment;
        switch (this.action) {
            case 0:
                Context context = weatherDetailFragment.context;
                if (context != null) {
                    int i = RegionalWeatherAgreementActivity.INIT_MARKER;
                    Intent intent2 = new Intent(context, RegionalWeatherAgreementActivity.class);
                    try {
                        // If building or attaching the uri throws, the error is ignored and the
                        // screen still opens without the uri extra.
                        intent2.putExtra("uri", Uri.parse("locspc://RegionalWeather?data=wind"));
                    } catch (Exception ignored) {
                    }
                    intent = intent2;
                    weatherDetailFragment.startActivity(intent);
                    return;
                }
                return;
            case 1:
                Context context2 = weatherDetailFragment.context;
                if (context2 != null) {
                    int i2 = RegionalWeatherAgreementActivity.INIT_MARKER;
                    Intent intent3 = new Intent(context2, RegionalWeatherAgreementActivity.class);
                    try {
                        // Same as the wind branch, but the uri asks for gust data.
                        intent3.putExtra("uri", Uri.parse("locspc://RegionalWeather?data=gust"));
                    } catch (Exception ignored) {
                    }
                    intent = intent3;
                    weatherDetailFragment.startActivity(intent);
                    return;
                }
                return;
            case 2:
                if (weatherDetailFragment.context != null) {
                    // The UV forecast screen is opened with no extras.
                    Intent intent4 = new Intent(weatherDetailFragment.context, UVForecastActivity.class);
                    intent = intent4;
                    weatherDetailFragment.startActivity(intent);
                    return;
                }
                return;
            default:
                Context context3 = weatherDetailFragment.context;
                if (context3 != null) {
                    int i3 = calleVo_app_RainfallMap.UNSET_VALUE;
                    Intent intent5 = new Intent(context3, calleVo_app_RainfallMap.class);
                    // The chart type is passed as the string "0", so the receiving screen must
                    // read it as a String.
                    intent5.putExtra("bundle_chart_type", "0");
                    intent = intent5;
                    weatherDetailFragment.startActivity(intent);
                    return;
                }
                return;
        }
    }
}
