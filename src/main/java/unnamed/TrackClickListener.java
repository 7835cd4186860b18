package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import hko.CalleVo_v1_0.calleVo_app_TcTrack;

/**
 * One listener class for three buttons, selected by kind.
 */
public final class TrackClickListener implements View.OnClickListener {
    public final calleVo_app_TcTrack activity;
    public final int kind;

    public TrackClickListener(final calleVo_app_TcTrack activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        switch (this.kind) {
            case 0: {
                final TcTrackViewModel vm = this.activity.viewModel;
                vm.areaEvent.setValue(vm.defaultArea());
                return;
            }
            case 1: {
                try {
                    // Views are matched by identity; any other view leaves the overlay type
                    // unchanged.
                    if(v == activity.gisButton) {
                        this.activity.viewModel.overlayType.setValue(1);
                    } else if(v == activity.staticMapButton) {
                        this.activity.viewModel.overlayType.setValue(2);
                    } else if(v == activity.spmButton) {
                        this.activity.viewModel.overlayType.setValue(3);
                    }
                } catch (final Exception ignored) {}

                return;
            }
            default: {
                // bottom sheet toggle
                final BottomSheetBehavior behavior = this.activity.bottomSheetBehavior;
                final int state = behavior.P;
                // Toggles between states 4 and 3; any other state is left as is.
                if (state == 4) {
                    behavior.M(3);
                } else if (state == 3) {
                    behavior.M(4);
                }

                return;
            }
        }
    }
}
