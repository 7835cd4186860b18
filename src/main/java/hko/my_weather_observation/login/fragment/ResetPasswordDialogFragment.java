/*
 * Shows a password reset page inside a dialog. onCreateView nests a web view layout inside the
 * base dialog layout. onViewCreated reads the reset URL from cwosUrlHelper, configures the web
 * view and wires the close button to dismiss. When CommonLogic.IS_ANDROID_4 is true, the URL is
 * passed to startBrowserIntentDismiss instead of being loaded in the web view.
 */
package hko.my_weather_observation.login.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.CommonLogic;
import common.WebViewUtils;

import hko.CalleVo_v1_0.R;
import hko.my_weather_observation.common.fragment.CWOSBaseDialogFragment;

/**
 * The fragment containing the web view to do in-app password reset.
 */
public final class ResetPasswordDialogFragment extends CWOSBaseDialogFragment {
    /**
     * The main view.
     */
    public View resetWebView;

    /**
     * Creates the dialog and lets its window resize for the soft keyboard.
     *
     * @param savedInstanceState The previous state if existed
     * @return The {@link Dialog}
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The window resizes for the soft keyboard so form fields on the page stay visible; a null
        // window is skipped.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        return dialog;
    }

    @Override
    public View onCreateView(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(
            R.layout.base_dialog_fragment_layout,
            container,
            false);
        ViewGroup root = view.findViewById(R.id.container);
        // With attachToRoot true, inflate returns the container, so the field holds the container
        // and the web view is looked up inside it.
        resetWebView = inflater.inflate(
            R.layout.cwos_webview,
            root,
            true);
        return view;
    }

    /**
     * Initializes views and load the web page.
     *
     * @param view               The view created
     * @param savedInstanceState The previous state if existed
     */
    @Override
    public void onViewCreated(
        @NonNull View view,
        @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The URL is resolved before any view setup, and both branches at the end use it.
        String resetPasswordUrl =
            cwosUrlHelper.getResString("my_weather_observation_reset_password_link_");
        WebView resetWebView = this.resetWebView.findViewById(R.id.cwos_webview);
        // JavaScript is switched on first, and WebViewUtils.config is applied afterwards.
        resetWebView.getSettings().setJavaScriptEnabled(true);
        WebViewUtils.config(resetWebView);
        ImageView dialogCloseButton =
            this.resetWebView.findViewById(R.id.dialog_cancel_btn);
        dialogCloseButton.setContentDescription(localResReader.getResString("base_close_"));
        // The close button simply dismisses the dialog; nothing else is cleaned up here.
        dialogCloseButton.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        // Only one of the two paths runs: either the URL is handed to startBrowserIntentDismiss,
        // or it is loaded in the web view.
        if (CommonLogic.IS_ANDROID_4) {
            startBrowserIntentDismiss(resetPasswordUrl);
        } else {
            resetWebView.loadUrl(resetPasswordUrl);
        }
    }
}
