/*
 * Seek bar listener that maps slider positions to the fragment's widget update interval in minutes
 * and rewrites the title text to show the new choice.
 */
package unnamed;

import android.widget.SeekBar;

import hko.CalleVo_v1_0.R;

public final class UpdateFrequencyListener implements SeekBar.OnSeekBarChangeListener {
    public final ForecastPageFragment owner;

    public UpdateFrequencyListener(ForecastPageFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ForecastPageFragment fragment = this.owner;
        // Positions 0 to 3 map to 15, 30 and 60 minutes and to -1 for manual updates only. Any
        // other position falls back to 30.
        if (progress == 0) {
            fragment.updateInterval = 15;
        } else if (progress == 1) {
            fragment.updateInterval = 30;
        } else if (progress == 2) {
            fragment.updateInterval = 60;
        } else if (progress == 3) {
            fragment.updateInterval = -1;
        } else {
            fragment.updateInterval = 30;
        }

        int interval = fragment.updateInterval;
        SettingsViewHolder output = fragment.binding;
        // A negative interval shows the manual-only text. Otherwise the text is label, ": ",
        // number and unit joined with no extra spaces; for example position 2 gives the
        // update-frequency label, ": ", 60 and then the minute string.
        if (interval < 0) {
            output.titleText.setText(fragment.getString(R.string.widget_manually_update_only));
        } else {
            String format = "%1$s%2$s%3$s";
            output.titleText.setText(String.format(format, fragment.getString(R.string.widget_update_freq) + ": ", interval, fragment.getString(R.string.widget_minute)));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
