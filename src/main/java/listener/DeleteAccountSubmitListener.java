/*
 * Checks the typed text against the stored user code, then posts a protobuf request built by the
 * dialog. The post and parse run on an IO thread, and the reply is handled on the main thread. The
 * progress bar, input and both buttons are locked before the request and unlocked again in both
 * the success and the error callback. The subscription is added to the fragment's
 * compositeDisposable.
 */
package listener;

import android.view.View;

import calleVo.ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse;

import hko.CalleVo_v1_0.R;
import hko.my_weather_observation.common.util.EventBus;
import hko.my_weather_observation.home.fab.option.fragment.DeleteAccountDialogFragment;
import hko.my_weather_observation.main.fragment.MainFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Submit button of the delete account dialog. Deletion goes ahead only when the typed text exactly
 * matches the user code; the request runs in the background with the controls locked. Success (1)
 * clears the membership flags and the user, then logs out; otherwise the error code is shown.
 */
public final class DeleteAccountSubmitListener implements View.OnClickListener {
    public final DeleteAccountDialogFragment fragment;

    public DeleteAccountSubmitListener(DeleteAccountDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // A null Editable becomes an empty string, which the next check rejects.
        String input = fragment.inputEdit.getText() != null ? fragment.inputEdit.getText().toString() : "";
        // Empty input is refused before any comparison. The match is exact and case-sensitive, so,
        // for example, a trailing space fails and shows the tips error on the field.
        if (input.isEmpty() || !input.equals(fragment.prefControl.getCWOSNormalUserCode())) {
            fragment.inputEdit.setError(fragment.getString(R.string.my_weather_observation_cwos_delete_account_tips));
            return;
        }
        // Controls are locked before the request, so the submit and cancel buttons stop responding
        // to taps while it runs.
        fragment.progressBar.setVisibility(View.VISIBLE);
        fragment.inputEdit.setEnabled(false);
        fragment.submitButton.setClickable(false);
        fragment.cancelButton.setClickable(false);
        // The body is built on the main thread before subscribing, so the background task only
        // posts and parses.
        final byte[] body = DeleteAccountDialogFragment.buildDeleteAccountRequest(fragment);
        // fromCallable runs the post and parseFrom on Schedulers.io(); a network or parse
        // exception goes to the error callback instead of the success one.
        fragment.compositeDisposable.add(Observable.fromCallable(() -> ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse.parseFrom(
                        fragment.downloadData.post(fragment.cwosUrlHelper.getResStrIgnoreLang("my_weather_observation_delete_account_link"), body)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    fragment.progressBar.setVisibility(View.GONE);
                    fragment.inputEdit.setEnabled(true);
                    fragment.submitButton.setClickable(true);
                    fragment.cancelButton.setClickable(true);
                    // Only a success value of exactly 1 counts. Any other value sends the server's
                    // error code through EventBus.OnShowToastError.
                    if (response.getSuccessValue() == 1) {
                        // The membership flags and the login helper's deletion step run before
                        // MainFragment.onDeleteAccount is signalled, so listeners see state
                        // already updated. The dialog closes last.
                        EventBus.OnShowDialog.onNext(fragment.getString(R.string.my_weather_observation_cwos_delete_account_successful));
                        fragment.prefControl.setIsCWOSMember(false);
                        fragment.prefControl.setIsCWOSMetTalent(false);
                        fragment.loginHelper.setPrefDeleteAccount();
                        MainFragment.onDeleteAccount.onNext(true);
                        fragment.dismiss();
                    } else {
                        EventBus.OnShowToastError.onNext(response.getErrMsgValue());
                    }
                }, throwable -> {
                    // A failed request only restores the controls; no message is emitted on this
                    // path.
                    fragment.progressBar.setVisibility(View.GONE);
                    fragment.inputEdit.setEnabled(true);
                    fragment.submitButton.setClickable(true);
                    fragment.cancelButton.setClickable(true);
                }));
    }
}
