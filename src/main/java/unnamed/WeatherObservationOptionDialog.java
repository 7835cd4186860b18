/*
 * Bottom sheet showing the saved options for the observation list: time range, sort order and
 * show-my-report-only, all read from PreferenceHolder.store. onViewCreated stores the current
 * values in fields, checks the matching controls and attaches change listeners. On dismiss the
 * stored values are read again, and if any of them differs from what was saved at open,
 * MyWeatherObservationFragment.overviewSubject receives Boolean.TRUE.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import hko.CalleVo_v1_0.R;

public final class WeatherObservationOptionDialog
extends BottomSheetFragmentBase {
    /**
     * Set in onCreateView, and onViewCreated relies on it.
     */
    public OptionDialogBinding binding;
    /**
     * These three fields hold the values read when the view was created; onDismiss compares
     * against them to tell whether anything changed.
     */
    public int savedDisplayRange;
    public int savedDisplayMode;
    public boolean savedShowReportOnly;

    public WeatherObservationOptionDialog() {
        super(1);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int bindingStamp = OptionDialogBinding.STAMP;
        DataBinderMapperImpl mapper = BindingInflater.mapper;
        // Keeps the binding for onViewCreated and returns its root as the sheet's view.
        return (this.binding = (OptionDialogBinding) BindingInflater.inflate(layoutInflater, R.layout.my_weather_observation_option_dialog, viewGroup, false)).root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Any exception is swallowed, leaving the controls set only up to the step that failed.
        try {
            OptionDialogBinding optionDialogBinding;
            // 6 is passed along with the key, and any value other than 12 or 24 checks the
            // six-hour option.
            this.savedDisplayRange = PreferenceHolder.store.getInt(6, "my_weather_observation_display_range");
            optionDialogBinding = this.binding;
            switch (this.savedDisplayRange) {
                case 12: {
                    optionDialogBinding.timeRangeGroup.check(R.id.time_option_twelve_hour);
                    break;
                }
                case 24: {
                    optionDialogBinding.timeRangeGroup.check(R.id.time_option_twenty_four_hour);
                    break;
                }
                default: {
                    optionDialogBinding.timeRangeGroup.check(R.id.time_option_six_hour);
                }
            }
            // Only mode 1 selects sort by likes; every other value, including the 0 passed with
            // the key, selects latest.
            this.savedDisplayMode = PreferenceHolder.store.getInt(0, "my_weather_observation_display_mode");
            optionDialogBinding = this.binding;
            switch (this.savedDisplayMode) {
                case 1: {
                    optionDialogBinding.sortGroup.check(R.id.sort_like);
                    break;
                }
                default: {
                    optionDialogBinding.sortGroup.check(R.id.sort_latest);
                }
            }
            // Listeners are attached after the initial check calls, so restoring the saved state
            // does not fire them.
            this.binding.timeRangeGroup.setOnCheckedChangeListener(new RadioCheckListener(this, 0));
            this.binding.sortGroup.setOnCheckedChangeListener(new RadioCheckListener(this, 1));
            this.binding.sortGroup.setOnCheckedChangeListener(new RadioCheckListener(this, 2));
            this.savedShowReportOnly = PreferenceHolder.store.getBoolean("my_weather_observation_show_my_report_only", false);
            // For an unregistered user the box is cleared and disabled, whatever value was stored.
            boolean registered = PreferenceHolder.isUserRegistered();
            optionDialogBinding = this.binding;
            if (registered) {
                optionDialogBinding.showMyReportOnly.setChecked(this.savedShowReportOnly);
            } else {
                optionDialogBinding.showMyReportOnly.setChecked(false);
                this.binding.showMyReportOnly.setEnabled(false);
            }
            // Attached after setChecked, so restoring the stored state does not fire this
            // listener.
            this.binding.showMyReportOnly.setOnCheckedChangeListener(new CompoundCheckListener(this, 2));
        }
        catch (Exception exception) {
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Reads with the same fallbacks as onViewCreated, so an untouched preference compares
        // equal.
        int n = PreferenceHolder.store.getInt(6, "my_weather_observation_display_range");
        int n2 = PreferenceHolder.store.getInt(0, "my_weather_observation_display_mode");
        boolean bl = PreferenceHolder.store.getBoolean("my_weather_observation_show_my_report_only", false);
        // A change in any one of the three values sends a single notification.
        if (this.savedDisplayRange != n || this.savedDisplayMode != n2 || this.savedShowReportOnly != bl) {
            MyWeatherObservationFragment.overviewSubject.onNext(Boolean.TRUE);
        }
        super.onDismiss(dialogInterface);
    }
}
