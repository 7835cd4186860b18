/*
 * Maps the saved widget update interval onto a four-step seek bar: 15, 30 or 60 minutes, or -1 for
 * manual updates only. The screen shows the choice as text and, on OK, saves it, restarts the
 * widget work and closes after a timer.
 */
package hko._widget;

import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.CalleVo_v1_0.R;
import hko.widget.util.WidgetServiceUtils;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * Widget settings opened from the app's settings: the update interval of all widgets.
 */
public class WidgetConfigurationInSetting extends CalleVoFragmentActivity {

    /**
     * Minutes between widget updates; -1 means manual updates only.
     */
    public int updateInterval;
    public SeekBar intervalPicker;
    public TextView intervalTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = getString(R.string.base_widget_setting_title);
        setContentView(R.layout.activity_widget_configuration);
        intervalPicker = findViewById(R.id.timeIntervalPicker);
        intervalTitle = findViewById(R.id.timeIntervalPicker_title);

        updateInterval = prefControl.getWidgetUpdateInterval();
        // A stored value other than 15, 60 or -1, say 45, puts the bar at step 1 but keeps
        // updateInterval at 45. The title then shows 45, and OK saves 45 until the bar is moved.
        int progress;
        if (updateInterval == 15) {
            progress = 0;
        } else if (updateInterval == 60) {
            progress = 2;
        } else if (updateInterval == -1) {
            progress = 3;
        } else {
            progress = 1;
        }
        intervalPicker.setMax(3);
        intervalPicker.setProgress(progress);
        showInterval();
        // The listener is attached after setProgress, so the initial position does not overwrite
        // the stored interval.
        intervalPicker.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress == 0) {
                    updateInterval = 15;
                } else if (progress == 2) {
                    updateInterval = 60;
                } else if (progress == 3) {
                    updateInterval = -1;
                } else {
                    updateInterval = 30;
                }
                showInterval();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        findViewById(R.id.buttonOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAndFinish();
            }
        });
    }

    @Override
    public void setPermissions() {
    }

    public void showInterval() {
        if (updateInterval < 0) {
            intervalTitle.setText(getString(R.string.widget_manually_update_only));
        } else {
            // For 30, the title is the update_freq string, then ": ", then 30, then the minute
            // string, with no spaces added between them.
            intervalTitle.setText(String.format("%1$s%2$s%3$s", getString(R.string.widget_update_freq) + ": ", updateInterval, getString(R.string.widget_minute)));
        }
    }

    /**
     * The interval is saved first, then the widget work is restarted and a 400 ms delay follows
     * before the screen closes.
     */
    public void saveAndFinish() {
        // Saved before the restart, which is given the same prefControl.
        prefControl.setWidgetUpdateInterval(updateInterval);
        WidgetServiceUtils.onNeedStart(this, prefControl, false);
        // The close waits DELAY_FOR_WIDGET_SETTING_UPDATE milliseconds and runs on the main
        // thread; the subscription is kept in onCreateDisposable.
        onCreateDisposable.add(Completable.timer(WidgetServiceUtils.DELAY_FOR_WIDGET_SETTING_UPDATE, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::finish));
    }
}
