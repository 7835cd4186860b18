package unnamed;

import android.view.View;
import android.view.animation.Animation;

import hko.homepage.Homepage2Activity;

/**
 * Shows or hides the homepage's bottom shortcut panel around its slide animation: kind 0 (collapse)
 * hides the panel when the slide ends, kind 1 (expand) shows it when the slide starts.
 */
public final class AnimationEndListener implements Animation.AnimationListener {
    public final Homepage2Activity activity;
    public final int kind;

    public AnimationEndListener(Homepage2Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (kind == 1) {
            activity.bottomShortcutPanel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (kind == 0) {
            activity.bottomShortcutPanel.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
