/*
 * Base for preferences that show a seek bar. The max, progress and listener are kept in fields.
 * Each setter stores its value and calls notifyChanged so the shown row is rebound, and
 * onBindViewHolder copies all three onto the row's R.id.seekbar view.
 */
package hko.settings.common.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import hko.CalleVo_v1_0.R;

public abstract class MySeekbarPreference extends Preference {
    public int max;
    public int progress;
    public SeekBar.OnSeekBarChangeListener changeListener;

    public MySeekbarPreference(Context context) {
        super(context);
    }

    public MySeekbarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySeekbarPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MySeekbarPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        // The bound row must hold an AppCompatSeekBar with id seekbar, or this cast or the next
        // line throws.
        AppCompatSeekBar seekbar = (AppCompatSeekBar) holder.itemView.findViewById(R.id.seekbar);
        // Max is set before progress because SeekBar clamps progress to its current max. With max
        // 200 and progress 150, setting progress first against the default max of 100 would leave
        // 100.
        seekbar.setMax(this.max);
        seekbar.setProgress(this.progress);
        seekbar.setOnSeekBarChangeListener(this.changeListener);
    }

    public void setMax(int max) {
        this.max = max;
        notifyChanged();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        notifyChanged();
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener changeListener) {
        this.changeListener = changeListener;
        notifyChanged();
    }
}
