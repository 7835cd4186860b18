/*
 * Switches between two panes of the details flipper when the radio selection changes, by moving
 * their left edges by the display width instead of animating.
 */
package hko.CalleVo_v1_0;

import android.view.Display;
import android.view.View;
import android.widget.RadioGroup;

public final class WarningInfoRadioListener implements RadioGroup.OnCheckedChangeListener
{
  public final calleVo_app_WarningInfo activity;

  public WarningInfoRadioListener(calleVo_app_WarningInfo activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(RadioGroup group, int checkedId)
  {
    ownViewFlipper flipper = (ownViewFlipper) activity.findViewById(R.id.details);
    View current = flipper.getCurrentView();
    View next = flipper.getChildAt(1);
    Display display = activity.getWindowManager().getDefaultDisplay();
    int nextPos = display.getWidth();
    // The summary button puts the current view at left 0 and pushes child 1 to the screen width,
    // hidden; any other id shifts the current view to minus the width and brings child 1 to 0.
    // Only the left edge moves, so with width 1080 the left edges become 0 and 1080, or -1080 and
    // 0.
    if (checkedId == activity.warningSummaryButton.getId())
    {
      current.layout(0, current.getTop(), current.getRight(), current.getBottom());
      current.setVisibility(View.VISIBLE);
      next.layout(nextPos, next.getTop(), next.getRight(), next.getBottom());
      next.setVisibility(View.INVISIBLE);
    }
    else
    {
      current.layout(-nextPos, current.getTop(), current.getRight(), current.getBottom());
      current.setVisibility(View.INVISIBLE);
      next.layout(0, next.getTop(), next.getRight(), next.getBottom());
      next.setVisibility(View.VISIBLE);
    }
  }
}
