package postactions;

import common.fb.FacebookLoginHelper;

import hko.my_weather_observation.post.fragment.PostFragment;

import io.reactivex.functions.Action;

/**
 * Revokes the Facebook permissions and logs out (a blocking request: run on the io scheduler).
 */
public final class FacebookLogoutAction implements Action {
    public final PostFragment fragment;

    public FacebookLogoutAction(PostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        FacebookLoginHelper.revokeLogout();
    }
}
