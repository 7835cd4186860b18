/*
 * Keeps the login guide dialog fragment passed in at construction and dismisses it each time the
 * view it is set on is clicked.
 */
package listener;

import android.view.View;

import hko.my_weather_observation.login.fragment.LoginGuideDialogFragment;

/**
 * Closes the login guide.
 */
public final class GuideConfirmClickListener implements View.OnClickListener {
    public final LoginGuideDialogFragment fragment;

    public GuideConfirmClickListener(LoginGuideDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // DialogFragment.dismiss closes the dialog and removes the fragment.
        fragment.dismiss();
    }
}
