/*
 * Mutable holder pairing a WebView with a URL string; both fields start null.
 */
package unnamed;

import android.webkit.WebView;

public final class WebViewData {
    public WebView webView;
    public String url;
}
