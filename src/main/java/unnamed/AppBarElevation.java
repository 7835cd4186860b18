/*
 * Gives an AppBarLayout a StateListAnimator that animates its elevation between zero and a given
 * value, depending on view state, using the Material app-bar animation duration.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;

import com.google.android.material.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarElevation {
  public static void applyElevationState(AppBarLayout appBarLayout, float elevation) {
    int duration = appBarLayout.getResources().getInteger(R.integer.app_bar_elevation_anim_duration);
    StateListAnimator stateListAnimator = new StateListAnimator();
    // The animator uses the first entry whose states match, so this order matters. A liftable bar
    // that is not lifted drops to 0, any other enabled bar rises to elevation, and the catch-all
    // empty spec sets 0 with no animation.
    stateListAnimator.addState(
        new int[] {
          android.R.attr.state_enabled, R.attr.state_liftable, -R.attr.state_lifted
        },
        ObjectAnimator.ofFloat(appBarLayout, "elevation", 0).setDuration(duration));
    stateListAnimator.addState(
        new int[] {android.R.attr.state_enabled},
        ObjectAnimator.ofFloat(appBarLayout, "elevation", elevation).setDuration(duration));
    stateListAnimator.addState(
        new int[0], ObjectAnimator.ofFloat(appBarLayout, "elevation", 0).setDuration(0));
    appBarLayout.setStateListAnimator(stateListAnimator);
  }

  /**
   * Holds a single attribute, the platform stateListAnimator.
   */
  public static final int[] STATE_LIST_ANIMATOR_ATTRS = new int[] {android.R.attr.stateListAnimator};
}
