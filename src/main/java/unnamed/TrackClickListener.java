package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import hko.CalleVo_v1_0.calleVo_app_TcTrack;
import hko._tc_track.vm.TCTrackViewModel;

/**
 * One listener class for three buttons, selected by kind, and for the cyclone tabs (kind 3, with
 * the tab's cyclone id).
 */
public final class TrackClickListener implements View.OnClickListener {
    public final calleVo_app_TcTrack activity;
    public final int kind;
    public final String tabId;

    public TrackClickListener(final calleVo_app_TcTrack activity, final int kind) {
        this(activity, kind, null);
    }

    public TrackClickListener(final calleVo_app_TcTrack activity, final int kind, final String tabId) {
        this.kind = kind;
        this.activity = activity;
        this.tabId = tabId;
    }

    @Override
    public final void onClick(final View v) {
        switch (this.kind) {
            case 0: {
                // Toggles the information panel of the selected cyclone.
                final TCTrackViewModel vm = this.activity.viewModel;
                vm.getOnGisTcToggledLiveData().setValue(vm.getSelectedTCCode());
                return;
            }
            case 1: {
                try {
                    // Views are matched by identity; any other view leaves the track mode
                    // unchanged (0 GIS, 1 static map, 2 strike probability).
                    if(v == activity.gisButton) {
                        this.activity.viewModel.getTcTrackModeIdxLiveData().setValue(0);
                    } else if(v == activity.staticMapButton) {
                        this.activity.viewModel.getTcTrackModeIdxLiveData().setValue(1);
                    } else if(v == activity.spmButton) {
                        this.activity.viewModel.getTcTrackModeIdxLiveData().setValue(2);
                    }
                } catch (final Exception ignored) {}

                return;
            }
            case 3: {
                // The fragments keep the previous selection themselves (the GIS view model's past
                // code), so only the new one is set.
                this.activity.viewModel.getSelectedTCCodeLiveData().setValue(this.tabId);
                return;
            }
            default: {
                // bottom sheet toggle
                final BottomSheetBehavior behavior = this.activity.bottomSheetBehavior;
                final int state = behavior.getState();
                // Toggles between collapsed and expanded; any other state is left as is.
                if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else if (state == BottomSheetBehavior.STATE_EXPANDED) {
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }

                return;
            }
        }
    }
}
