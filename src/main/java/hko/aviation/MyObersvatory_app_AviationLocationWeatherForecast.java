/*
 * Standalone aviation local forecast screen. onCreate sets the layout, limits the refresh button
 * to a progress bar, sets the page title and starts ForecastLoadTask with this activity. refresh
 * is overridden to do nothing, so the only load is the one started in onCreate.
 */
package hko.aviation;

import android.os.Bundle;

import hko.CalleVo_v1_0.R;

import unnamed.ForecastLoadTask;
import unnamed.DelegatingActivityBase2;

/**
 * Our Aviation Standalone Weather Forecast Activity.
 */
public final class MyObersvatory_app_AviationLocationWeatherForecast extends DelegatingActivityBase2 {

    public MyObersvatory_app_AviationLocationWeatherForecast() {
        super(24);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aviation_localweatherforecast);
        refreshButtonMode = REFRESH_BUTTON_PROGRESS_BAR_ONLY;
        pageName = localResReader.getResString("aviation_local_aviation_forecast_");
        new ForecastLoadTask(this, this).execute(new Void[0]);

    }

    @Override
    public final void refresh() {
    }
}
