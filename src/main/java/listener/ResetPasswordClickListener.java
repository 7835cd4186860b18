/*
 * Click listener that opens a new ResetPasswordDialogFragment on the login dialog's parent
 * fragment manager, so the new dialog becomes a sibling of the login dialog instead of its child.
 */
package listener;

import android.view.View;

import hko.my_weather_observation.login.fragment.ResetPasswordDialogFragment;
import hko.my_weather_observation.login.fragment.LoginDialogFragment;

/**
 * Opens the reset password dialog.
 */
public final class ResetPasswordClickListener implements View.OnClickListener {
    public final LoginDialogFragment fragment;

    public ResetPasswordClickListener(LoginDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Each click builds a fresh dialog instance, tagged with the dialog class's canonical
        // name.
        new ResetPasswordDialogFragment().show(fragment.getParentFragmentManager(), ResetPasswordDialogFragment.class.getCanonicalName());
    }
}
