package hko.CalleVo_v1_0;

import android.view.View;

import unnamed.ViewPropertySetter;

public final class TcTrackSheetCallback extends ViewPropertySetter
{
  public final calleVo_app_TcTrack activity;

  public TcTrackSheetCallback(calleVo_app_TcTrack activity)
  {
    this.activity = activity;
  }

  @Override
  public final void setFloatProperty(View object, final float value)
  {
    final calleVo_app_TcTrack a = this.activity;
    if (value < 0.5)
    {
      a.ctrlButton.setImageResource(R.drawable.round_expand_white);
      a.ctrlButton.setContentDescription(a.strings.get("base_expand_"));
    }
    else if (value > 0.5)
    {
      a.ctrlButton.setImageResource(R.drawable.round_collapse_white);
      a.ctrlButton.setContentDescription(a.strings.get("base_collapse_"));
    }
  }

  @Override
  public final void setIntProperty(View object, final int state)
  {
    final calleVo_app_TcTrack a = this.activity;
    switch (state)
    {
      // expanded
      case 3:
        a.settings.prefs.putBoolean("calleVo.tc_is_show_navigation_bar", true);
        break;
      // collapsed
      case 4:
        a.settings.prefs.putBoolean("calleVo.tc_is_show_navigation_bar", false);
        break;
    }
  }
}
