package f7;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import androidx.fragment.app.Fragment;

import hko.CalleVo_v1_0.WeatherForecastActivity;
import hko.homepage_v3.management.LocationManageActivity;

/**
 * Click on a homepage page; the kind picks the owner and the screen: 1 = LocalWeatherForecastFragment (the local
 * weather forecast), 3 = LocationAddFragment's add button (location management).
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
        Fragment fragment = (Fragment) owner;
        switch (kind) {
            case 1:
                // LocalWeatherForecastFragment: the local weather forecast tab of the weather forecast
                fragment.startActivity(WeatherForecastActivity.createTabIntent(fragment.requireContext(), "LWF"));
                break;
            default:
                // LocationAddFragment: the location management screen, where locations are added
                fragment.startActivity(new Intent(fragment.requireContext(), LocationManageActivity.class));
                break;
        }
    }
}
