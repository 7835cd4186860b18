/*
 * Fragment that shows the local weather forecast on the homepage by observing the activity-scoped
 * HomepageViewModel. It inflates the forecast layout in onCreateView. Once the activity is
 * created, it subscribes to the view model's forecast LiveData for the view's lifecycle and hands
 * each forecast to HomepageUIBuilder2.setupLWFLayout. When the LiveData delivers null, it falls
 * back to parsing the forecast string stored in preferences.
 */
package hko.homepage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import common.LocalResourceReader;
import common.MyLog;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.CalleVoFragment;
import hko.CalleVo_v1_0.R;
import hko.homepage.viewmodel.HomepageViewModel;
import hko.vo.LocalWeatherForecast;

//LocalWeatherForecast
public final class LocalWeatherForecastFragment extends CalleVoFragment {

    /**
     * Created in onCreate from the fragment's preference and resource readers; the observer
     * recreates it if it is still null.
     */
    public HomepageUIBuilder2 homepageUIBuilder;
    /**
     * Root of the inflated layout, set in onCreateView and redrawn on each forecast change.
     */
    public View forecastView;
    public static final int defaultPosition = 0;

    public LocalWeatherForecastFragment() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        forecastView = inflater.inflate(R.layout.homepage_local_weather_forecast, container, false);

        return forecastView;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homepageUIBuilder = new HomepageUIBuilder2(this.prefControl, this.localResReader);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Using requireActivity as the owner makes this fragment share the activity's
        // HomepageViewModel instance instead of getting its own.
        final HomepageViewModel homepageViewModel = new ViewModelProvider(requireActivity()).get(HomepageViewModel.class);
        // getViewLifecycleOwner stops delivery once the fragment's view is destroyed, so a stale
        // forecastView is not drawn into afterwards.
        homepageViewModel.getLocalWeatherForecast().observe(getViewLifecycleOwner(), new Observer<LocalWeatherForecast>() {
            @Override
            public void onChanged(@Nullable LocalWeatherForecast forecast) {
                try {
                    if (forecast == null) {
                        // A null value falls back to the last downloaded forecast string in
                        // preferences; if that also parses to null, nothing is drawn.
                        forecast = HomePageParser.parseLocalWeatherForecast(prefControl.getLocalWeatherForecastDownLoadString());
                    }

                    if (forecast != null) {
                        if (forecastView != null) {
                            if (homepageUIBuilder == null) {
                                homepageUIBuilder = new HomepageUIBuilder2(prefControl, localResReader);
                            }
                            homepageUIBuilder.setupLWFLayout(forecastView, forecast, false);
                        }
                    }
                } catch (Exception ex) {
                    // Any parse or layout error is logged and swallowed so the observer stays
                    // registered.
                    MyLog.e("MY_OB_ERROR", "", ex);
                }
            }
        });
    }

    /**
     * Left empty because this fragment receives its data only through the view model observer.
     */
    @Override
    public void startDownload() {

    }

    @Override
    public void startDownload(final LocalResourceReader localResReader, final PreferenceControl prefControl) {

    }

    @Override
    public void refreshUI() {

    }
}
