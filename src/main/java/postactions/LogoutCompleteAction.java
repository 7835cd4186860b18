package postactions;

import android.view.View;

import hko.my_weather_observation.post.fragment.PostFragment;

import io.reactivex.functions.Action;

/**
 * After the Facebook logout: hides the progress bar and unlocks the inputs.
 */
public final class LogoutCompleteAction implements Action {
    public final PostFragment fragment;

    public LogoutCompleteAction(PostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.progressBar.setVisibility(View.GONE);
        fragment.enableInputs();
    }
}
