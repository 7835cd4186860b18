/*
 * Base for preferences whose row holds a seek bar with id seekbar. Subclasses choose the layouts,
 * and whoever creates the preference fills max, progress and seekBarListener. Each bind copies
 * those three fields onto the seek bar, so changes show only after the row is bound again.
 */
package hko.settings.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.preference.PreferenceViewHolder;

import hko.CalleVo_v1_0.R;

public abstract class MySeekbarPreference extends androidx.preference.Preference
{
  public int max;
  public int progress;
  public SeekBar.OnSeekBarChangeListener seekBarListener;

  public MySeekbarPreference(Context context, AttributeSet attrs, int defStyle, int defStyleAttr)
  {
    super(context, attrs, defStyle, defStyleAttr);
  }

  public MySeekbarPreference(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
  }

  public MySeekbarPreference(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public MySeekbarPreference(Context context)
  {
    super(context);
  }

  @Override public final void onBindViewHolder(PreferenceViewHolder holder)
  {
    super.onBindViewHolder(holder);

    // The widget layout must contain this id, or the calls below fail on null.
    AppCompatSeekBar seekbar = holder.itemView.findViewById(R.id.seekbar);
    // Max is set before progress, so progress is not clamped to an older maximum.
    seekbar.setMax(max);
    seekbar.setProgress(progress);
    seekbar.setOnSeekBarChangeListener(seekBarListener);
  }
}
