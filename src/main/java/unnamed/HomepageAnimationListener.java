/*
 * After the fade animation ends, expands the homepage activity's announcement panel, swallowing
 * any exception from setting that state.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import hko.homepage.Homepage2Activity;

public final class HomepageAnimationListener
extends FadeAnimationListener {
    public final Homepage2Activity homepageActivity;

    public HomepageAnimationListener(View view, Homepage2Activity activity) {
        super(view, 0);
        this.homepageActivity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The base end handling runs first, before the panel change.
        super.onAnimationEnd(animation);
        try {
            this.homepageActivity.announcementPanel.setState(AnnouncementState.EXPANDED);
        } catch (Exception exception) {
            return;
        }
    }
}
