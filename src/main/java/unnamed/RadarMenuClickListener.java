/*
 * Click handler for a radar menu row. The row position picks a radar image id, and the click
 * launches the animation screen with a slide transition.
 */
package unnamed;

import android.view.View;

import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.RadarAnimationActivity;
import hko.CalleVo_v1_0.calleVo_app_RadarMenu;

/**
 * Opens the radar animation for the menu item at the given position.
 */
public final class RadarMenuClickListener implements View.OnClickListener {

  public final int position;
  public final calleVo_app_RadarMenu menu;

  public RadarMenuClickListener(
      calleVo_app_RadarMenu menu, int position) {
    this.position = position;
    this.menu = menu;
  }

  @Override
  public final void onClick(View v) {
    final calleVo_app_RadarMenu menu = this.menu;

    String imageId;
    // Positions 0 to 2 map to fixed ids; any other position, negatives included, falls to
    // radar_256_3km.
    switch (this.position) {
      case 0 :
        imageId = "radar_064_2km";
        break;
      case 1 :
        imageId = "radar_064_3km";
        break;
      case 2 :
        imageId = "radar_128_3km";
        break;
      default :
        imageId = "radar_256_3km";
        break;
    }

    menu.startActivity(RadarAnimationActivity.createIntent(menu, imageId));
    // Called right after startActivity so the slide animations apply to this launch.
    menu.overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
  }
}
