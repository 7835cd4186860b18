/*
 * Weather-detail fragment: onCreateView inflates homepage3_wx_detail through data binding and
 * keeps the binding, which onViewCreated then needs to attach two LiveData observers, four click
 * listeners and four view actions. The constructor turns off the base class's toolbar and refresh
 * flags.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hko.CalleVo_v1_0.R;

public final class WeatherDetailFragment extends BaseFragment {

    public HomeBinding binding;

    public WeatherDetailFragment() {
        isToolbarEnabled = false;
        isRefreshEnabled = false;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observing with the view lifecycle owner ties both observers to the view, so they stop
        // when it is destroyed and do not pile up when it is recreated.
        this.viewModel.weatherLiveData.observe(getViewLifecycleOwner(), new WeatherHomeBinder(this, 0));
        this.viewModel.statusLiveData.observe(getViewLifecycleOwner(), new WeatherHomeBinder(this, 1));

        // The second argument selects the action each listener performs, 0 to 3 for the
        // current-weather card and the three buttons.
        this.binding.currentWeather.rootView.setOnClickListener(new WeatherDetailClickListener(this, 0));
        this.binding.detailButton.setOnClickListener(new WeatherDetailClickListener(this, 1));
        this.binding.forecastButton.setOnClickListener(new WeatherDetailClickListener(this, 2));
        this.binding.satelliteButton.setOnClickListener(new WeatherDetailClickListener(this, 3));

        AppSettings.applyCommand(this.binding.currentWeather.titleView, new ViewAction(26));
        AppSettings.applyCommand(this.binding.tempView, new ViewAction(27));
        AppSettings.applyCommand(this.binding.humidityView, new ViewAction(28));
        AppSettings.applyCommand(this.binding.windView, new ViewAction(29));
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container; the fragment framework attaches the returned
        // root view.
        this.binding = (HomeBinding) DataBindings.inflate(inflater, R.layout.homepage3_wx_detail, container, false);
        return this.binding.rootView;
    }
}
