package hko.my_weather_observation.login.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.CommonLogic;
import common.MyLog;
import common.WebViewUtils;
import common.security.SecureWebViewClient;

import hko.CalleVo_v1_0.R;
import hko.my_weather_observation.common.fragment.CWOSBaseDialogFragment;
import hko.my_weather_observation.common.model.Login;
import hko.my_weather_observation.common.util.EventBus;
import hko.my_weather_observation.common.util.LoginHelper;
import hko.my_weather_observation.main.fragment.MainFragment;

import java.util.Date;

/**
 * The fragment containing the web view to do in-app sign up.
 */
public final class SignUpDialogFragment extends CWOSBaseDialogFragment {
    /**
     * {@link LoginHelper} to handle the login logic.
     */
    public LoginHelper loginHelper;
    /**
     * Whether the sign up has been completed.
     */
    public boolean signUpCompleted = false;
    /**
     * The main view.
     */
    public View signUpWebView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Created in onAttach so it exists before the WebView client can report a completed sign
        // up.
        loginHelper = new LoginHelper(this);
    }

    /**
     * Creates the dialog and lets its window resize for the soft keyboard.
     *
     * @param savedInstanceState The previous state if existed
     * @return The {@link Dialog}
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // ADJUST_RESIZE shrinks the window when the keyboard opens, so the sign up form stays
            // usable.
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
        signUpWebView = inflater.inflate(
            R.layout.cwos_webview,
            root,
            true);
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Follow-up only runs when the WebView reported a completed sign up; a plain close does
        // nothing extra.
        if (signUpCompleted) {
            prefControl.setCWOSInfoCollectionStatementNbr(185);
            EventBus.OnFabClicked.onNext(true);
            MainFragment.refreshSubject.onNext(true);
        }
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
        String signUpUrl = cwosUrlHelper.getResString("cwos_signup_webview_");
        CookieManager cookieManager = CookieManager.getInstance();
        // Cookies are accepted before the page loads, so the sign up flow can use them.
        cookieManager.setAcceptCookie(true);
        WebView webView = signUpWebView.findViewById(R.id.cwos_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // Uses the custom client, so navigation to the result URL is parsed into stored
        // credentials.
        WebViewUtils.config(webView, new SignUpWebViewClient(requireActivity()));
        webView.setContentDescription(
            localResReader.getResString("accessibility_cwos_webview_"));

        ImageView dialogCloseButton = signUpWebView.findViewById(R.id.dialog_cancel_btn);
        dialogCloseButton.setContentDescription(localResReader.getResString("base_close_"));
        dialogCloseButton.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        // On Android 4 the page opens in an external browser, so the client below never sees the
        // URL and no credentials are stored.
        if (CommonLogic.IS_ANDROID_4) {
            startBrowserIntentDismiss(signUpUrl);
        } else {
            webView.loadUrl(signUpUrl);
        }
    }

    /**
     * A {@link SecureWebViewClient} overriding {@code doUpdateVisitedHistory} and
     * {@code onReceivedSslError} callbacks to parse registered user credentials
     */
    public final class SignUpWebViewClient extends SecureWebViewClient {
        /**
         * Default constructor.
         *
         * @param context The base Context
         */
        public SignUpWebViewClient(@NonNull Context context) {
            super(context);
        }

        /**
         * Updates history and parses registered UID and password.
         *
         * @param view        Webview
         * @param url         URL of webview
         * @param isReload    Whether it needs to be reloaded
         */
        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            try {
                // Only URLs carrying "?arg=" are treated as a sign up result; the part after it is
                // read as uid&password, so "x?arg=u1&p1" gives uid u1 and password p1.
                String[] arr = url.split("\\?arg=");
                if (arr.length >= 2) {
                    // If the arg part has no "&", the array index throws, and the catch below logs
                    // it and skips storing.
                    String pw = arr[1].split("&")[1];
                    String uid = arr[1].split("&")[0];
                    loginHelper.setPrefLogin(uid, pw, true);
                    // Set before the history update, so a later failure there still triggers the
                    // dismiss follow-up.
                    signUpCompleted = true;
                    // update login history
                    Login loginModel = new Login(uid);
                    loginHelper.updateLoginHistory(loginModel);
                }
            } catch (Exception e) {
                MyLog.e("MY_OB_ERROR", "", e);
            }

            // Always called, even when parsing fails, so the base client still records history.
            super.doUpdateVisitedHistory(view, url, isReload);
        }

        /**
         * Cancels the SSL request and logs the errors.
         *
         * @param view    Webview
         * @param handler The handler of the SSL error
         * @param error   Error code and message
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Every SSL error cancels the load; nothing is ever accepted or proceeded past.
            handler.cancel();
            MyLog.e("MY_OB_ERROR", error.toString());
        }
    }
}
