/*
 * Click handler for the login and signup dialog, with its branch chosen by action. Action 0 or 1
 * pushes true into one of two static signals on the observation screen. Any other value sets the
 * dialog's view model state to true. Every branch then dismisses the dialog.
 */
package unnamed;

import android.view.View;

import hko.my_weather_observation.MyWeatherObservationActivity;

public final class ObservationClickListener implements View.OnClickListener {
    public final int action;
    public final LoginSignupDialogFragment owner;

    public ObservationClickListener(LoginSignupDialogFragment loginSignupFragment, int action) {
        this.action = action;
        this.owner = loginSignupFragment;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        LoginSignupDialogFragment loginSignupFragment = this.owner;
        switch (action) {
            case 0:
                MyWeatherObservationActivity.firstLoadSignal.onNext(Boolean.TRUE);
                loginSignupFragment.dismissDialog();
                return;
            case 1:
                MyWeatherObservationActivity.secondLoadSignal.onNext(Boolean.TRUE);
                loginSignupFragment.dismissDialog();
                return;
            // Any action other than 0 or 1 lands here.
            default:
                WebViewModel viewModel = loginSignupFragment.viewModel;
                viewModel.state.setValue(Boolean.TRUE);
                loginSignupFragment.dismissDialog();
                return;
        }
    }
}
