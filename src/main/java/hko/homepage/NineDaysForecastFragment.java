/*
 * Fragment that shows the multi-day forecast on the homepage, driven by the activity-scoped
 * HomepageViewModel. It inflates its layout in onCreateView and builds the UI builder in onCreate.
 * In onActivityCreated it observes the view model's N-days forecast for the view's lifecycle. On
 * each change it hands the forecast to HomepageUIBuilder2.setupNdaysLayout together with the
 * hosting CalleVoFragmentActivity. A null value is replaced by parsing the N-days JSON string kept
 * in preferences.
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
import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.CalleVo_v1_0.R;
import hko.homepage.viewmodel.HomepageViewModel;
import hko.multidaysforecast.MultipleDaysForecastParser;
import hko.vo.NDaysForecast;

public final class NineDaysForecastFragment extends CalleVoFragment {

    /**
     * Created in onCreate from the fragment's preference and resource readers and used by the
     * observer for every redraw.
     */
    public HomepageUIBuilder2 homepageUIBuilder;

    /**
     * Root of the inflated layout, set in onCreateView and passed to setupNdaysLayout.
     */
    public View forecastView;

    public static final int defaultPosition = 0;

    public NineDaysForecastFragment() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        forecastView = inflater.inflate(R.layout.homepage_9days_forecast2, container, false);
        return forecastView;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homepageUIBuilder = new HomepageUIBuilder2(this.prefControl, this.localResReader);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Left empty because data arrives only through the view model observer set up in
     * onActivityCreated.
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

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Using requireActivity as the owner gives this fragment the same HomepageViewModel
        // instance as the activity.
        final HomepageViewModel homepageViewModel = new ViewModelProvider(requireActivity()).get(HomepageViewModel.class);

        // Tied to the view lifecycle, so updates stop once the fragment's view is destroyed.
        homepageViewModel.getnDaysForecast().observe(getViewLifecycleOwner(), new Observer<NDaysForecast>() {
            @Override
            public void onChanged(@Nullable NDaysForecast forecast) {
                try {
                    if (forecast == null) {
                        // A null value falls back to the stored N-days download string, parsed
                        // with the fragment's context; if parsing yields null, nothing is drawn.
                        forecast = MultipleDaysForecastParser.parseMultiDaysForecastJSON(context, prefControl.getNDaysDownloadString());
                    }

                    if (forecast != null) {
                        final CalleVoFragmentActivity mainActivity = getMyActivity();
                        // The layout is built only when both the hosting activity and the inflated
                        // view are available; otherwise the update is dropped.
                        if (mainActivity != null && forecastView != null) {
                            homepageUIBuilder.setupNdaysLayout(mainActivity, forecastView, forecast);
                        }
                    }
                } catch (Exception ex) {
                    // Parse and layout errors are logged and swallowed so later updates still
                    // arrive.
                    MyLog.e("MY_OB_ERROR", "", ex);
                }
            }
        });


    }
}
