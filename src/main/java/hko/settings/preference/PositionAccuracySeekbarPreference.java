/*
 * Seek bar preference for nowcast position accuracy. Every constructor pairs the shared
 * preference_custom row with the nowcast_position_accuracy_preference widget layout, which
 * supplies the seekbar that the base class binds.
 */
package hko.settings.preference;

import android.content.Context;
import android.util.AttributeSet;

import hko.CalleVo_v1_0.R;

public final class PositionAccuracySeekbarPreference extends MySeekbarPreference
{
  public PositionAccuracySeekbarPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyle)
  {
    // defStyleAttr becomes the base class's third argument and defStyle its fourth.
    super(context, attrs, defStyleAttr, defStyle);
    // Set after super, so these layouts replace any layout chosen through the attributes.
    setLayoutResource(R.layout.preference_custom);
    setWidgetLayoutResource(R.layout.nowcast_position_accuracy_preference);
  }

  public PositionAccuracySeekbarPreference(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    setLayoutResource(R.layout.preference_custom);
    setWidgetLayoutResource(R.layout.nowcast_position_accuracy_preference);
  }

  public PositionAccuracySeekbarPreference(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    setLayoutResource(R.layout.preference_custom);
    setWidgetLayoutResource(R.layout.nowcast_position_accuracy_preference);
  }

  public PositionAccuracySeekbarPreference(Context context)
  {
    super(context);
    setLayoutResource(R.layout.preference_custom);
    setWidgetLayoutResource(R.layout.nowcast_position_accuracy_preference);
  }
}
