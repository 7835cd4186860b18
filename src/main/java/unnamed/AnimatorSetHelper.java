/*
 * Stateless singleton that controls an AnimatorSet from outside: it either plays the set backwards
 * or jumps it to a chosen play position.
 */
package unnamed;

import android.animation.AnimatorSet;

public final class AnimatorSetHelper {
    public static final AnimatorSetHelper INSTANCE;

    static {
        AnimatorSetHelper animatorSetHelper = new AnimatorSetHelper();
        INSTANCE = animatorSetHelper;
    }

    public final void reverse(final AnimatorSet animatorSet) {
        animatorSet.getClass();
        animatorSet.reverse();
    }

    /**
     * The second value is a play position in milliseconds for setCurrentPlayTime, not a new length
     * for the set.
     */
    public final void seekTo(final AnimatorSet animatorSet, final long duration) {
        animatorSet.getClass();
        animatorSet.setCurrentPlayTime(duration);
    }
}
