package common;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import common.security.SecureWebViewClient;

/**
 * Common set-up of the app's web views.
 */
public final class WebViewUtils {
    private WebViewUtils() {
    }

    /**
     * DOM storage on; JavaScript is left as the caller set it.
     */
    public static void config(WebView webView) {
        webView.getSettings().setDomStorageEnabled(true);
    }

    public static void config(WebView webView, WebViewClient webViewClient) {
        config(webView);
        webView.setWebViewClient(webViewClient);
    }

    public static void config(Activity activity, WebView webView) {
        config(webView, new SecureWebViewClient(activity));
    }

    /**
     * The address a page or service is loaded from: the link as given (the tree holds no rule that rewrites it).
     */
    public static String shouldOverrideUrl(String url) {
        return url;
    }
}
