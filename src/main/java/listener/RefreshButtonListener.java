/*
 * Click listener for the login dialog's captcha refresh control; each click asks the owning
 * LoginDialogFragment to load a new captcha image.
 */
package listener;

import android.view.View;


import hko.my_weather_observation.login.fragment.LoginDialogFragment;

/**
 * Loads a new captcha image.
 */
public final class RefreshButtonListener implements View.OnClickListener {
    public final LoginDialogFragment fragment;

    public RefreshButtonListener(LoginDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.loadCaptcha();
    }
}
