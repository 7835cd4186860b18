/*
 * Submits the login dialog. The user code, the remember flag and the request body are read from
 * the dialog before its inputs are locked. The post and protobuf parse then run on an IO thread,
 * with the result handled on the main thread. The subscription is kept in the fragment's
 * compositeDisposable.
 */
package listener;

import android.view.View;

import calleVo.ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse;

import hko.my_weather_observation.common.model.Login;
import hko.my_weather_observation.common.util.EventBus;
import hko.my_weather_observation.login.fragment.LoginDialogFragment;
import hko.my_weather_observation.main.fragment.MainFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Posts the login request (cwos_normal_login_link). Success (1) stores the user code and the
 * returned token, records the login, closes the dialog and reloads the main page; otherwise the
 * error code is shown and a new captcha is loaded. The inputs stay locked while the request runs.
 */
public final class LoginButtonListener implements View.OnClickListener {
    public final LoginDialogFragment fragment;

    public LoginButtonListener(LoginDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Captured at submit time, and the same value is used later for both the stored login and
        // the history entry.
        final String userCode = fragment.readText(fragment.uidInput);
        // A missing checkbox counts as not remembering the user.
        final boolean remember = fragment.rememberUserCheckBox != null && fragment.rememberUserCheckBox.isChecked();
        final byte[] body = LoginDialogFragment.buildLoginRequest(fragment);
        // Inputs are locked only after the body is built, so the request carries what was typed at
        // the moment of the click.
        LoginDialogFragment.setInputsEnabled(fragment, false);
        fragment.progressBar.setVisibility(View.VISIBLE);
        fragment.compositeDisposable.add(Observable.fromCallable(() -> ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse.parseFrom(
                        fragment.downloadData.post(fragment.cwosUrlHelper.getResStrIgnoreLang("cwos_normal_login_link"), body)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    fragment.progressBar.setVisibility(View.GONE);
                    LoginDialogFragment.setInputsEnabled(fragment, true);
                    // A success value of exactly 1 is required; any other value takes the failure
                    // branch.
                    if (response.getSuccessValue() == 1) {
                        // setPrefLogin receives the captured code, the access token from the HKO
                        // login response and the remember flag.
                        fragment.loginHelper.setPrefLogin(userCode, response.getHkoLoginRes().getAccessToken(), remember);
                        fragment.loginHelper.updateLoginHistory(new Login(userCode));
                        fragment.dismiss();
                        // refreshSubject is signalled after the login is stored and the dialog
                        // dismissed, so the main page reloads with the new login in place.
                        MainFragment.refreshSubject.onNext(true);
                    } else {
                        EventBus.OnShowToastError.onNext(response.getErrMsgValue());
                        // A new captcha is loaded after a refused login, so the next attempt uses
                        // a fresh one.
                        fragment.loadCaptcha();
                    }
                }, throwable -> {
                    fragment.progressBar.setVisibility(View.GONE);
                    LoginDialogFragment.setInputsEnabled(fragment, true);
                    // Network or parse errors show error code -1, re-enable the inputs and also
                    // load a new captcha.
                    EventBus.OnShowToastError.onNext(-1);
                    fragment.loadCaptcha();
                }));
    }
}
