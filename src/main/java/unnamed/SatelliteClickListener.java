/*
 * Handles the satellite screen's clicks by kind: 0 toggles playback on the activity's playing
 * flag, and any other kind opens a settings dialog built in code. The dialog holds three spinners
 * and a speed bar, each started from the stored preference. Only OK writes all four settings back
 * and restarts the activity with its own intent; Cancel changes nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import hko.CalleVo_v1_0.R;
import hko.satellite.SatelliteActivity;

/**
 * Clicks of the satellite screen: 0 play / pause; 1 the selection's edit button, a dialog of
 * region, image type, time interval and playing speed whose OK saves them and reopens the screen.
 */
public final class SatelliteClickListener implements View.OnClickListener {
    public final SatelliteActivity activity;
    public final int kind;

    public SatelliteClickListener(SatelliteActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Every kind other than 0 falls to the settings dialog, not only 1.
        switch (kind) {
            case 0:
                if (activity.playing) {
                    activity.stopPlayback();
                } else {
                    activity.startPlayback();
                }
                return;
            default:
                showSettings();
                return;
        }
    }

    /**
     * Returns the spinner so the OK handler can read its selected position later.
     */
    private Spinner spinner(LinearLayout layout, int arrayId, int selection) {
        Spinner spinner = new Spinner(activity);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item,
                activity.getResources().getStringArray(arrayId));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // An index outside the array, such as -1 or one past the end, is skipped and the spinner
        // keeps its default first item.
        if (selection >= 0 && selection < adapter.getCount()) {
            spinner.setSelection(selection);
        }
        layout.addView(spinner);
        return spinner;
    }

    private void showSettings() {
        int region = activity.preferenceControl.getSatelliteRegion();
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        Spinner regionSpinner = spinner(layout, R.array.option_region, region);
        // The type list follows the stored region, not the one picked in this dialog: region 3
        // shows option_image_type, any other the legacy list, and the stored type index is applied
        // to whichever is shown.
        Spinner typeSpinner = spinner(layout, region == 3 ? R.array.option_image_type : R.array.option_image_legacy_type,
                activity.preferenceControl.getSatelliteImageType());
        Spinner intervalSpinner = spinner(layout, R.array.option_time_interval, activity.preferenceControl.getSatelliteTimeInterval());
        SeekBar speedSeekBar = new SeekBar(activity);
        // Progress runs 0 to 14, so stored speeds map to 1500 ms down to 100 ms in 100 ms steps.
        speedSeekBar.setMax(14);
        // The speed bar is the stored interval inverted: 800 ms -> 7, 100 ms -> 14.
        speedSeekBar.setProgress(15 - activity.preferenceControl.getSatellitePlayingSpeed() / 100);
        layout.addView(speedSeekBar);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(layout)
                .setNegativeButton(activity.getString(R.string.base_cancel), null)
                .setPositiveButton(activity.getString(R.string.base_ok), (d, which) -> {
                    // Spinner positions are saved as indexes, so they stay tied to the order of
                    // the string arrays.
                    activity.preferenceControl.setSatelliteImageType(typeSpinner.getSelectedItemPosition());
                    activity.preferenceControl.setSatelliteTimeInterval(intervalSpinner.getSelectedItemPosition());
                    activity.preferenceControl.setSatelliteRegion(regionSpinner.getSelectedItemPosition());
                    // Progress 5 stores (15 - 5) * 100 = 1000, so a larger progress is a shorter interval.
                    activity.preferenceControl.setSatellitePlayingSpeed((15 - speedSeekBar.getProgress()) * 100);
                    // Reopen the screen so the new settings take effect.
                    Intent intent = activity.getIntent();
                    activity.finish();
                    activity.startActivity(intent);
                })
                .create();
        activity.addAutoDismiss(dialog);
        dialog.show();
    }
}
