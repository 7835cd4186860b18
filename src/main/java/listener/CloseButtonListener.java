/*
 * Click handler that dismisses the login dialog fragment it was built with; the clicked view is
 * not consulted.
 */
package listener;

import android.view.View;


import hko.my_weather_observation.login.fragment.LoginDialogFragment;

/**
 * Closes the login dialog.
 */
public final class CloseButtonListener implements View.OnClickListener {
    public final LoginDialogFragment fragment;

    public CloseButtonListener(LoginDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.dismiss();
    }
}
