/*
 * Asks the user to confirm deleting their account inside a wrapper dialog layout, showing their
 * user code next to a text input. The buttons, input and progress bar are stored in public fields,
 * and the submit, cancel and close listeners each receive this fragment. The static
 * buildDeleteAccountRequest packs the user code, access token and the time from getHKODate into a
 * serialized DeleteAccount protobuf message.
 */
package hko.my_weather_observation.home.fab.option.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import listener.DeleteAccountSubmitListener;
import listener.DeleteAccountCloseListener;
import listener.DeleteAccountCancelListener;

import hko.CalleVo_v1_0.R;
import hko.my_weather_observation.common.fragment.CWOSBaseDialogFragment;
import hko.my_weather_observation.common.util.LoginHelper;
import hko.my_weather_observation.common.util.MainHelper;

import java.util.concurrent.TimeUnit;

import calleVo.ProtobufMyObsCrowdsourcing$DeleteAccount;

public final class DeleteAccountDialogFragment extends CWOSBaseDialogFragment {
    public static final int defaultIndex = 0;

    public LoginHelper loginHelper;
    public View wrapperView;
    public ProgressBar progressBar;
    public AppCompatButton submitButton;
    public AppCompatButton cancelButton;
    public AppCompatEditText inputEdit;

    public DeleteAccountDialogFragment() {
    }

    // Serialized delete-account request for the current normal user
    public static byte[] buildDeleteAccountRequest(DeleteAccountDialogFragment fragment) {
        // Milliseconds are truncated to whole seconds: 1700000000999 ms becomes 1700000000.
        long submissionTime = TimeUnit.MILLISECONDS.toSeconds(fragment.prefControl.getHKODate().getTime());
        // The user code and token are converted with MainHelper.getByteString before being set,
        // and the built message is returned as its byte array.
        return ProtobufMyObsCrowdsourcing$DeleteAccount.newBuilder()
                .setUserId(MainHelper.getByteString(fragment.prefControl.getCWOSNormalUserCode()))
                .setAccessToken(MainHelper.getByteString(fragment.prefControl.getCWOSNormalUserToken()))
                .setSubmissionTime(submissionTime).build().toByteArray();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.loginHelper = new LoginHelper(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so the input and buttons stay
        // on screen; the step is skipped when the dialog has no window.
        if (window != null)
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // The outer wrapper is not attached, because the fragment framework adds the returned view
        // itself.
        View view = inflater.inflate(R.layout.base_dialog_fragment_wrap_layout, container, false);
        // With attachToRoot true, inflate returns the parent R.id.container rather than the
        // content root, so wrapperView is that container and later lookups search the content
        // beneath it.
        this.wrapperView = inflater.inflate(
                R.layout.cwos_delete_all_report,
                view.findViewById(R.id.container),
                true);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The base class handles the view first; every content lookup after that goes through
        // wrapperView.
        super.onViewCreated(view, savedInstanceState);
        View layout = this.wrapperView;

        AppCompatTextView titleTextView = layout.findViewById(androidx.media.R.id.title);
        titleTextView.setText(
                this.localResReader.getResString("cwos_confirm_delete_account_title_")
        );

        AppCompatTextView warnTextView = layout.findViewById(R.id.warnText);
        warnTextView.setText(
                this.localResReader.getResString("cwos_confirm_delete_account_desc_")
        );

        AppCompatTextView confirmTextView = layout.findViewById(R.id.confirmText);
        confirmTextView.setText(
                this.localResReader.getResString("cwos_confirm_delete_account_uid_")
        );

        // The user code appears both as the confirmation text and as the input's hint.
        AppCompatTextView confirmHintsTextView = layout.findViewById(R.id.confirmHints);
        confirmHintsTextView.setText(this.prefControl.getCWOSNormalUserCode());


        this.inputEdit = layout.findViewById(R.id.input);
        this.inputEdit.setHint(this.prefControl.getCWOSNormalUserCode());

        // The submit, cancel and close controls each get a listener built with this fragment, and
        // these are wired only once onViewCreated reaches them.
        this.submitButton = layout.findViewById(R.id.submit);
        this.submitButton.setText(this.localResReader.getResString("base_delete_"));
        this.submitButton.setOnClickListener(new DeleteAccountSubmitListener(this));

        this.cancelButton = layout.findViewById(R.id.cancel);
        this.cancelButton.setText(this.localResReader.getResString("base_cancel_"));
        this.cancelButton.setOnClickListener(new DeleteAccountCancelListener(this));

        ImageView btnDialogCancel = layout.findViewById(R.id.cwos_dialog_cancel_btn);
        btnDialogCancel.setContentDescription(this.localResReader.getResString("base_close_"));
        btnDialogCancel.setOnClickListener(new DeleteAccountCloseListener(this));

        this.progressBar = layout.findViewById(com.facebook.login.R.id.progress_bar);
    }

}
