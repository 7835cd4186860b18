/*
 * Click listener that shows a new LoginGuideDialogFragment through the login dialog's parent
 * fragment manager, tagged with the guide class's canonical name.
 */
package listener;

import android.view.View;

import hko.my_weather_observation.login.fragment.LoginGuideDialogFragment;
import hko.my_weather_observation.login.fragment.LoginDialogFragment;

/**
 * Opens the sign-up guide.
 */
public final class SignUpGuideClickListener implements View.OnClickListener {
    public final LoginDialogFragment fragment;

    public SignUpGuideClickListener(LoginDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // A new guide dialog is created on every click; the fragment manager gets no check for one
        // already showing.
        new LoginGuideDialogFragment().show(fragment.getParentFragmentManager(), LoginGuideDialogFragment.class.getCanonicalName());
    }
}
