package unnamed;

import android.view.View;
import android.webkit.WebView;

public final class HtmlContentLoader implements Task2, Consumer3 {

    public final WebView webView;

    public HtmlContentLoader(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void run() {
        // Clears the WebView by loading a blank page.
        webView.loadUrl("about:blank");
    }

    @Override
    public void accept(Object o) {
        // Throws ClassCastException unless the value is a String; the data is passed as plain
        // UTF-8 text, neither URL-encoded nor base64.
        String htmlContent = (String) o;
        WebView wv = webView;
        wv.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);
        // Shown and raised only after the content has been handed to the WebView.
        wv.setVisibility(View.VISIBLE);
        wv.bringToFront();
    }
}
