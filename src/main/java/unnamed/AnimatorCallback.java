/*
 * Reacts to the start and end of an animation in one of five ways, chosen by `kind` when the
 * callback is built. `target` and `extra` are cast to different types for each kind. Kinds 0 and 1
 * clear the scroll behavior's `k` at the end and may hide its view. Kind 2 may change a chatbot
 * button's state after a fast fling. Kind 3 records the animator in the target's `r` from start to
 * end. Every other kind finishes a transition.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

import hko.chatbot.MovableChatbotButton;

import java.security.SecureRandom;

public final class AnimatorCallback extends AnimatorListenerAdapter {

        public final int kind;
        public final Object target;
        public final Object extra;

        @Override
        public final void onAnimationEnd(Animator animation) {
            switch (kind) {
                case 0:
                    ((HideBottomViewOnScrollBehavior) target).k = null;
                    // getVisibility() == 0 is View.VISIBLE and setVisibility(4) is View.INVISIBLE,
                    // so the view stops drawing but keeps its layout space; a view that is already
                    // hidden or gone is left alone.
                    if (((HideBottomViewOnScrollBehavior) target).j == 1
                            && ((View) extra).getVisibility() == 0) {
                        ((View) extra).setVisibility(4);
                    }
                    break;
                case 1:
                    ((HideViewOnScrollBehavior) target).k = null;
                    if (((HideViewOnScrollBehavior) target).j == 1
                            && ((View) extra).getVisibility() == 0) {
                        ((View) extra).setVisibility(4);
                    }
                    break;
                case 2:
                    MovableChatbotButton button = (MovableChatbotButton) target;
                    // With velocityX = -1500 the absolute value 1500 passes the 1000 test, and
                    // nextInt(4) yields 0 to 3, so updateState(3) runs in about one of four such
                    // flings.
                    if ((Math.abs(button.velocityX) > 1000.0F || Math.abs(button.velocityY) > 1000.0F)
                            && ((SecureRandom) extra).nextInt(4) == 0) {
                        button.updateState(3);
                    }
                    break;
                case 3:
                    ((ArrayMap2) extra).remove(animation);
                    ((androidx.transition.d) target).r.remove(animation);
                    break;
                // Catches every kind other than 0 to 3, negatives included, so a wrong kind lands
                // here and fails at the cast.
                default:
                    TransitionDelegateHolder holder = (TransitionDelegateHolder) target;
                    holder.delegate.setFraction(1.0F);
                    TransitionManagerCompat.endTransition((View) extra, holder);
                    break;
            }
        }

        @Override
        public void onAnimationStart(Animator animation) {
            switch (kind) {
                // Pairs with the kind 3 removal in onAnimationEnd, so an animator stays in `r`
                // from its start to its end.
                case 3:
                    ((androidx.transition.d) this.target).r.add(animation);
                    break;
                default:
                    super.onAnimationStart(animation);
            }
        }

        /**
         * Fixes kind 2 and gives this callback its own SecureRandom for the fling roll.
         */
        public AnimatorCallback(MovableChatbotButton button) {
            super();

            kind = 2;
            target = button;
            extra = new SecureRandom();
        }

        public AnimatorCallback(int kind, Object target, Object extra) {
            super();

            this.kind = kind;
            this.target = target;
            this.extra = extra;
        }

}
