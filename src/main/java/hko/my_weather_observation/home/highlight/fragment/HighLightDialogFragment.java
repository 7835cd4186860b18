/*
 * Shows a Facebook post inside a dialog WebView, with a close button. The post comes from the
 * "postId" argument. onCreateDialog lets the window resize for the keyboard. onCreateView inflates
 * the base dialog layout and nests the WebView layout in it. It then enables cookies and
 * JavaScript, installs HighLightWebViewClient and loads the post URL. That client keeps
 * facebook.com pages inside the WebView, hands other links to an external viewer and cancels any
 * page with an SSL error.
 */
package hko.my_weather_observation.home.highlight.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.UrlBuilder;

import common.MyLog;
import common.WebViewUtils;
import common.security.SecureWebViewClient;

import hko.CalleVo_v1_0.CalleVoBaseDialogFragment;
import hko.CalleVo_v1_0.R;

import org.apache.commons.lang3.StringUtils;

public final class HighLightDialogFragment extends CalleVoBaseDialogFragment {

    public HighLightDialogFragment() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null)
            //setSoftInputMode 防止webview's input field被鍵盤遮住
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.base_dialog_fragment_layout, container, false);
        ViewGroup content = root.findViewById(R.id.container);
        View webViewContainer = inflater.inflate(R.layout.cwos_webview, content, true);

        //get post id
        String postId = "";
        Bundle arg = getArguments();
        if(arg != null) {
            // Missing arguments or a missing key leave postId empty, so the URL then carries no
            // post id.
            postId = arg.getString("postId", "");
        }

        final String url = UrlBuilder.concat("https://facebook.com/", postId);
        CookieManager.getInstance().setAcceptCookie(true);
        WebView webView = webViewContainer.findViewById(R.id.cwos_webview);
        final WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        WebViewUtils.config(webView, new HighLightWebViewClient(requireActivity()));
        webView.loadUrl(url);
        webView.setContentDescription(localResReader.getResString("accessibility_cwos_webview_"));

        final ImageView cancelBtn = webViewContainer.findViewById(R.id.dialog_cancel_btn);
        cancelBtn.setContentDescription(localResReader.getResString("base_close_"));
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return root;
    }

    public final class HighLightWebViewClient extends SecureWebViewClient {
        public HighLightWebViewClient(@NonNull Context context) {
            super(context);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling stops the page from loading rather than proceeding past the certificate
            // error; the error is logged.
            handler.cancel();
            MyLog.e("MY_OB_ERROR", error.toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                Uri uri = Uri.parse(url);
                // The host is trimmed and lowercased, with a missing host treated as empty, so the
                // host checks cannot throw on null.
                final String host = StringUtils.trimToEmpty(uri.getHost()).toLowerCase();
                // Only facebook.com and its subdomains stay in the WebView, e.g. m.facebook.com
                // stays, while notfacebook.com fails both checks and goes out.
                if(host.equals("facebook.com") || host.endsWith(".facebook.com")) return false;

                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // Returning true below stops the WebView from loading the link, whether or not an
                // activity could be started; a failure to start one is swallowed.
                startActivity(intent);
            } catch (Exception ignore) {}
            return true;
        }
    }
}
