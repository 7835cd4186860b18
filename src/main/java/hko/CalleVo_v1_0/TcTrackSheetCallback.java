package hko.CalleVo_v1_0;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class TcTrackSheetCallback extends BottomSheetBehavior.BottomSheetCallback
{
  public final calleVo_app_TcTrack activity;

  public TcTrackSheetCallback(calleVo_app_TcTrack activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onSlide(@NonNull View object, final float value)
  {
    final calleVo_app_TcTrack a = this.activity;
    if (value < 0.5)
    {
      a.ctrlButton.setImageResource(R.drawable.round_expand_white);
      a.ctrlButton.setContentDescription(a.localResReader.getResString("base_expand_"));
    }
    else if (value > 0.5)
    {
      a.ctrlButton.setImageResource(R.drawable.round_collapse_white);
      a.ctrlButton.setContentDescription(a.localResReader.getResString("base_collapse_"));
    }
  }

  @Override
  public final void onStateChanged(@NonNull View object, final int state)
  {
    final calleVo_app_TcTrack a = this.activity;
    switch (state)
    {
      // expanded
      case 3:
        a.preferenceControl.setTCTrackNavBarShown(true);
        break;
      // collapsed
      case 4:
        a.preferenceControl.setTCTrackNavBarShown(false);
        break;
    }
  }
}
