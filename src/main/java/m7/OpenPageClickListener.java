package m7;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

import androidx.fragment.app.Fragment;

import hko.CalleVo_v1_0.WeatherForecastActivity;
import hko.regionalweather.RegionalWeatherAgreementActivity;

/**
 * Click on a homepage card; the kind picks the owner and the page: 2 = WxInfoCardFragment's temperature (the
 * regional temperature map), 0 = ExtendedOutlookFragment (the extended outlook).
 */
public final class OpenPageClickListener implements OnClickListener {
    public final Object owner;
    public final int kind;

    public OpenPageClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2: {
                // WxInfoCardFragment's temperature: the regional temperature map
                Fragment fragment = (Fragment) owner;
                Intent intent = new Intent(fragment.requireContext(), RegionalWeatherAgreementActivity.class);
                intent.putExtra("uri", Uri.parse("locspc://RegionalWeather?data=temperature"));
                fragment.startActivity(intent);
                break;
            }
            default: {
                // ExtendedOutlookFragment: the extended outlook tab of the weather forecast
                Fragment fragment = (Fragment) owner;
                fragment.startActivity(WeatherForecastActivity.createTabIntent(fragment.requireContext(), "EO"));
                break;
            }
        }
    }
}
