package common;

import android.app.Activity;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import common.security.SecureWebViewClient;

/**
 * The app's web view client; it can show a blank page in place of the WebView's error page when
 * the main page fails to load.
 */
public class CustomWebViewClient extends SecureWebViewClient {
    public final Activity activity;
    public boolean onErrorLoadBlank;

    public CustomWebViewClient(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public void setOnErrorLoadBlank(boolean onErrorLoadBlank) {
        this.onErrorLoadBlank = onErrorLoadBlank;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (onErrorLoadBlank && request.isForMainFrame()) {
            view.loadUrl("about:blank");
        }
    }
}
