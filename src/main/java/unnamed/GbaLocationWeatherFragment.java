/*
 * Abstract fragment that inflates a location weather page, shares a GbaViewModel with its activity
 * and owns a GbaLocationViewModel. On first creation it adds three panel fragments to card
 * containers. It then watches the page selection and the selected location, each through a
 * GbaLocationReloadObserver tagged 0 or 1. fetchWeatherData runs a WeatherLoadTask off the main
 * thread and passes its result, with the refresh info, to a WeatherResultHandler.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import hko.CalleVo_v1_0.CalleVoBaseFragment;
import hko.CalleVo_v1_0.R;
import hko.callevo.gba.weather.model.GBAPageLocation;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public abstract class GbaLocationWeatherFragment extends CalleVoBaseFragment {

    public View binding;
    public GbaLocationViewModel gbaLocationViewModel;
    public GbaViewModel gbaViewModel;

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        binding = inflater.inflate(R.layout.gba_fragment_location_weather_layout, container, false);
        return binding;
    }

    @Override public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        FragmentActivity host = requireActivity();

        // Scoped to the activity under a fixed key, so other fragments asking with the same key
        // and class get this same instance.
        gbaViewModel = new ViewModelProvider(host).get("gba_view_model_key", GbaViewModel.class);

        gbaLocationViewModel = new ViewModelProvider(this).get(GbaLocationViewModel.class);

        // Only on first creation: after a restore the child fragment manager brings the panels
        // back itself, and adding them again would stack duplicates in each card.
        if (bundle == null) {
            FragmentManager fragmentManager = getChildFragmentManager();
            fragmentManager.beginTransaction().setReorderingAllowed(true)
                    .add(R.id.awrf_card, new PrimaryPanelFragment(), null).commit();
            fragmentManager.beginTransaction().setReorderingAllowed(true)
                    .add(R.id.current_weather_card, new SecondaryPanelFragment(), null).commit();
            fragmentManager.beginTransaction().setReorderingAllowed(true)
                    .add(R.id.nday_card, new TertiaryPanelFragment(), null).commit();
        }
        // Both observers are bound to the view lifecycle, so they stop with the view and are
        // registered again when a new view is created.
        gbaViewModel.pageSelection.observe(getViewLifecycleOwner(), new GbaLocationReloadObserver(this, 0));
        gbaLocationViewModel.selectedLocation.observe(getViewLifecycleOwner(), new GbaLocationReloadObserver(this, 1));
    }

    public final void fetchWeatherData(GBAPageLocation locationData, RefreshInfo refreshInfo, boolean isRetry) {
        // The load runs on the background scheduler and results are delivered on the main thread;
        // the subscription is added to onDestroyViewDisposable so it can be disposed with the view.
        onDestroyViewDisposable.add(
            Observable.fromCallable(new WeatherLoadTask(0, this, locationData, isRetry))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new WeatherResultHandler(this, locationData, refreshInfo, 0), Functions.ON_ERROR_MISSING)
        );
    }
}
