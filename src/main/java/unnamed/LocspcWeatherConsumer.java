/*
 * Observer that applies observed values to a LocspcWeatherFragment: mode 0 toggles the location
 * view, and every other mode handles refresh information.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;

import hko.CalleVo_v1_0.R;

import hko.callevo.gba.weather.fragment.LocspcWeatherFragment;
import hko.callevo.gba.weather.model.GBAPageLocation;

// Forwards observed values to the weather fragment; the mode selects the handler.
public final class LocspcWeatherConsumer implements Observer {

    public final int mode;
    public final LocspcWeatherFragment fragment;

    public LocspcWeatherConsumer(LocspcWeatherFragment fragment, int mode)
    {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value)
    {
        LocspcWeatherFragment fragment = this.fragment;

        switch (mode) {
            case 0: {
                GBAPageLocation loc = (GBAPageLocation) value;
                // requireView throws IllegalStateException when the fragment has no view.
                View locView = fragment.requireView().findViewById(R.id.location_view);
                int visibility;
                if (loc == null)
                    visibility = View.GONE;
                else
                    visibility = View.VISIBLE;
                locView.setVisibility(visibility);
                return;
            }

            default: {
                RefreshInfo info = (RefreshInfo) value;
                // A null refresh value is ignored without calling the fragment.
                if (info == null) {
                    return;
                }

                // Any exception from the lookup or from loadWarningLinks is swallowed, so a
                // failure never reaches the caller of onChanged.
                try {
                    RefreshInfo oldInfo = fragment.viewModel.getPlaceEntry("locspc_update_time_key");

                    boolean isUpdated;
                    if (oldInfo == null) {
                        isUpdated = true;
                    } else {
                        // Only a differing timestamp counts as an update: a new 1000 against a
                        // stored 1000 gives false, while 1001 gives true; with no stored entry it
                        // always counts as updated.
                        isUpdated = Long.compare(info.timeStamp, oldInfo.timeStamp) != 0;
                    }

                    fragment.loadWarningLinks(info, isUpdated);
                } catch (Exception e) {
                }
                return;
            }
        }
    }
}
