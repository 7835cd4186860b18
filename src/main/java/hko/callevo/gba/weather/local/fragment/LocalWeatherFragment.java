package hko.callevo.gba.weather.local.fragment;

import android.os.Bundle;
import android.view.View;

import unnamed.GbaLocationWeatherFragment;

/**
 * The GBA page of the place the device is in (the auto location result of the GBA view model).
 */
public final class LocalWeatherFragment extends GbaLocationWeatherFragment {
  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    gbaViewModel.locations.observe(getViewLifecycleOwner(), new SelectedLocationObserver(this));
  }
}
