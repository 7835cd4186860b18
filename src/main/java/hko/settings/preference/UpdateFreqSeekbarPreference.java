/*
 * Seek bar preference for the nowcast update frequency. Each constructor sets the shared
 * preference_custom row and the nowcast_update_frequency_preference widget layout, and that widget
 * layout supplies the seekbar view the base class fills on bind.
 */
package hko.settings.preference;

import android.content.Context;
import android.util.AttributeSet;

import hko.CalleVo_v1_0.R;

public final class UpdateFreqSeekbarPreference extends MySeekbarPreference
{
  public UpdateFreqSeekbarPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyle)
  {
    // The last two arguments go to the base class in the order given.
    super(context, attrs, defStyleAttr, defStyle);
    // Applied after super, so it replaces any layout set through the attribute set.
    setLayoutResource(R.layout.preference_custom);
    setWidgetLayoutResource(R.layout.nowcast_update_frequency_preference);
  }

  public UpdateFreqSeekbarPreference(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    setLayoutResource(R.layout.preference_custom);
    setWidgetLayoutResource(R.layout.nowcast_update_frequency_preference);
  }

  public UpdateFreqSeekbarPreference(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    setLayoutResource(R.layout.preference_custom);
    setWidgetLayoutResource(R.layout.nowcast_update_frequency_preference);
  }

  public UpdateFreqSeekbarPreference(Context context)
  {
    super(context);
    setLayoutResource(R.layout.preference_custom);
    setWidgetLayoutResource(R.layout.nowcast_update_frequency_preference);
  }
}
