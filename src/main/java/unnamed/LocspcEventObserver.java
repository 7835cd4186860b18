package unnamed;

import androidx.lifecycle.Observer;

import androidx.navigation.fragment.NavHostFragment;

import hko.CalleVo_v1_0.R;
import hko.callevo.gba.weather.fragment.LocspcWeatherFragment;

/**
 * Navigation events of the GBA view model for LocspcWeatherFragment (kind 0 add a location, 1 manage
 * the locations): both open the location management page, where places are added. A null event
 * (cleared) does nothing.
 */
public final class LocspcEventObserver implements Observer<Object> {
    public final LocspcWeatherFragment fragment;
    public final int kind;

    public LocspcEventObserver(LocspcWeatherFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object event) {
        if (event == null) {
            return;
        }
        NavHostFragment.findNavController(fragment).navigate(R.id.action_locspcWeatherFragment_to_locationManagementFragment);
    }
}
