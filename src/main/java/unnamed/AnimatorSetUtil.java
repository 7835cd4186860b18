/*
 * Stateless singleton helper; getClass() dereferences the set, so null throws before
 * getTotalDuration is read.
 */
package unnamed;

import android.animation.AnimatorSet;

public final class AnimatorSetUtil {
  public static final AnimatorSetUtil INSTANCE = new AnimatorSetUtil();

  public final long getTotalDuration(AnimatorSet animatorSet) {
    animatorSet.getClass();
    return animatorSet.getTotalDuration();
  }
}
