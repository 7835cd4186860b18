package unnamed;

import android.content.Intent;
import android.view.View;

import hko.CalleVo_v1_0.WeatherForecastActivity;

/**
 * Button of the homepage local weather forecast card: opens the forecast screen on its local weather
 * forecast tab.
 */
public final class LocalForecastTabClickListener implements View.OnClickListener {

    public final LocalWeatherForecastFragment target;

    public LocalForecastTabClickListener(LocalWeatherForecastFragment target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        LocalWeatherForecastFragment fragment15 = target;
        try {
            Intent intent15 = WeatherForecastActivity.createTabIntent(fragment15.context, "LWF");
            fragment15.x0(intent15);
        } catch (Exception ignored) {
        }
    }
}
