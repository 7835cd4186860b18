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
    public void onChanged(Object param1)
    {
        LocspcWeatherFragment fragment = this.fragment;
        // 0 is View.VISIBLE and 8 is View.GONE.
        int i = 0;

        switch (mode) {
            case 0: {
                GBAPageLocation loc = (GBAPageLocation) param1;
                View locView = fragment.requireView().findViewById(R.id.location_view);
                int i3;
                // A null location hides the view; any location shows it.
                if (loc == null)
                    i3 = 8;
                else
                    i3 = i;
                locView.setVisibility(i3);
                return;
            }

            // Every mode other than 0 lands here.
            default: {
                RefreshInfo baseInfo = (RefreshInfo) param1;
                RefreshInfo info = baseInfo;
                // A null refresh value is ignored.
                if (info == null) {
                    return;
                }

                try {
                    RefreshInfo oldInfo = fragment.viewModel.getPlaceEntry("locspc_update_time_key");

                    boolean isUpdated;
                    // With no stored info the value counts as updated. Otherwise any change in
                    // timestamp, forward or back, counts.
                    if (oldInfo == null) {
                        isUpdated = true;
                    } else {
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
