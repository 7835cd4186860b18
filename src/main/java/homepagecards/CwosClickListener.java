package homepagecards;

import android.content.Intent;
import android.view.View;

import hko.homepage_v3.localweather.fragment.LocalWeatherFragment;
import hko.my_weather_observation.MyWeatherObservationAgreementActivity;

/**
 * Click on the homepage CWOS shortcut (kind 0): opens My Weather Observation through its agreement screen.
 */
public final class CwosClickListener implements View.OnClickListener {
    public final LocalWeatherFragment fragment;
    public final int kind;

    public CwosClickListener(LocalWeatherFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(new Intent(fragment.context, MyWeatherObservationAgreementActivity.class));
    }
}
