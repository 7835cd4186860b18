/*
 * Keeps the calleVo_app_TcTrack activity's sheet toggle button and its saved nav-bar preference in
 * step with a bottom sheet's position and state.
 */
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
  public final void onSlide(@NonNull View bottomSheet, final float slideOffset)
  {
    // Below half open the button offers expand, above half it offers collapse; at exactly 0.5 it
    // keeps its current icon and description.
    if (slideOffset < 0.5)
    {
      activity.ctrlButton.setImageResource(R.drawable.round_expand_white);
      activity.ctrlButton.setContentDescription(activity.localResReader.getResString("base_expand_"));
    }
    else if (slideOffset > 0.5)
    {
      activity.ctrlButton.setImageResource(R.drawable.round_collapse_white);
      activity.ctrlButton.setContentDescription(activity.localResReader.getResString("base_collapse_"));
    }
  }

  @Override
  public final void onStateChanged(@NonNull View bottomSheet, final int state)
  {
    // Only the fully expanded and collapsed states are saved; dragging, settling, hidden and
    // half-expanded leave the preference unchanged.
    switch (state)
    {
      case BottomSheetBehavior.STATE_EXPANDED:
        activity.preferenceControl.setTCTrackNavBarShown(true);
        break;
      case BottomSheetBehavior.STATE_COLLAPSED:
        activity.preferenceControl.setTCTrackNavBarShown(false);
        break;
    }
  }
}
