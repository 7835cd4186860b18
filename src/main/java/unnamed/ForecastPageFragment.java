/*
 * Sets up the screen that uses the activity_widget_configuration layout, titled from
 * base_widget_setting_title. onCreate inflates the binding, reads the saved update interval into
 * updateInterval and shows it as a label. It then wires six click listeners and sets the seek bar
 * position, attaching UpdateFrequencyListener last so that setting the position does not go
 * through it.
 */
package unnamed;

import android.os.Bundle;

import hko.CalleVo_v1_0.R;

public abstract class ForecastPageFragment extends InjectableActivity {
    public SettingsViewHolder binding;
    public int updateInterval;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getString(R.string.base_widget_setting_title);
        progressBarMode = "progress_bar_only";
        SettingsViewHolder viewBinding = (SettingsViewHolder) BindingInflater.inflate(getLayoutInflater(), R.layout.activity_widget_configuration, null, false);
        this.binding = viewBinding;
        setContentView(viewBinding.root);
        this.updateInterval = settings.store.getInt(30, "widget_update_interval");
        this.binding.titleText.setText(String.format("%1$s%2$s%3$s", getString(R.string.widget_update_freq) + ": ", Integer.valueOf(this.updateInterval), getString(R.string.widget_minute)));
        // Each VisibilityClickListener gets this activity and a distinct index from 0 to 5.
        this.binding.legendHolder.button.setOnClickListener(new VisibilityClickListener(this, 0));
        this.binding.stateGroupHolder.button.setOnClickListener(new VisibilityClickListener(this, 1));
        this.binding.infoHolder.button.setOnClickListener(new VisibilityClickListener(this, 2));
        this.binding.iconSecond.setOnClickListener(new VisibilityClickListener(this, 3));
        this.binding.iconFirst.setOnClickListener(new VisibilityClickListener(this, 4));
        this.binding.iconThird.setOnClickListener(new VisibilityClickListener(this, 5));
        // This replaces the label set above; a negative interval shows the manual-update text
        // instead of a minute count.
        if (this.updateInterval < 0) {
            this.binding.titleText.setText(getString(R.string.widget_manually_update_only));
        } else {
            this.binding.titleText.setText(String.format("%1$s%2$s%3$s", getString(R.string.widget_update_freq) + ": ", Integer.valueOf(this.updateInterval), getString(R.string.widget_minute)));
        }
        // Interval to seek bar step: 15 gives 0, 30 gives 1, 60 gives 2 and -1 gives 3; any other
        // value, such as 45, falls back to step 1.
        int i = this.updateInterval;
        if (i == 15) {
            this.binding.seekBar.setProgress(0);
        } else if (i == 30) {
            this.binding.seekBar.setProgress(1);
        } else if (i == 60) {
            this.binding.seekBar.setProgress(2);
        } else if (i == -1) {
            this.binding.seekBar.setProgress(3);
        } else {
            this.binding.seekBar.setProgress(1);
        }
        this.binding.seekBar.setOnSeekBarChangeListener(new UpdateFrequencyListener(this));
    }
}
