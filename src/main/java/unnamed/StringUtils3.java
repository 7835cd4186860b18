/*
 * Gathers null-safe string checks and conversions plus thin WebView helpers. Most public methods
 * are aliases forwarding to a few cores: isEmpty for null or zero length, isBlank for white space,
 * nullToEmpty and trimToEmpty for conversions, and isEqual for content comparison. The WebView
 * helpers set up settings or forward lifecycle calls, with pause, resume and destroy skipping a
 * null view.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Null-safe text helpers and WebView lifecycle helpers shared by the app's screens.
 */
public final class StringUtils3 {
    public static final String EMPTY = "";

    private StringUtils3() {
    }

    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence cs) {
        return !isEmpty(cs);
    }

    public static boolean isNullOrEmpty(CharSequence cs) {
        return isEmpty(cs);
    }

    public static boolean isNotNullOrEmpty(CharSequence cs) {
        return !isEmpty(cs);
    }

    public static boolean isValid(CharSequence cs) {
        return !isEmpty(cs);
    }

    public static boolean s(CharSequence cs) {
        return !isEmpty(cs);
    }

    public static boolean t(CharSequence cs) {
        return !isEmpty(cs);
    }

    public static boolean isBlank(CharSequence cs) {
        if (cs == null) {
            return true;
        }
        // An empty text never enters the loop and so counts as blank, as does one of only spaces,
        // tabs or line breaks.
        for (int i = 0; i < cs.length(); i++) {
            if (!Character.isWhitespace(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotBlank(CharSequence cs) {
        return !isBlank(cs);
    }

    /**
     * True when the text holds a character other than white space.
     */
    public static boolean hasText(CharSequence cs) {
        return !isBlank(cs);
    }

    public static boolean hasTextNonNull(CharSequence cs) {
        return !isBlank(cs);
    }

    /**
     * Only digit characters pass, so signs, decimal points and spaces make it false;
     * Character.isDigit also accepts digits of other scripts, and there is no length limit.
     */
    public static boolean isNumeric(CharSequence cs) {
        if (isEmpty(cs)) {
            return false;
        }
        for (int i = 0; i < cs.length(); i++) {
            if (!Character.isDigit(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * The same EMPTY constant is returned for every null input.
     */
    public static String nullToEmpty(String str) {
        return str == null ? EMPTY : str;
    }

    public static String orEmpty(String str) {
        return nullToEmpty(str);
    }

    public static String emptyIfNull(String str) {
        return nullToEmpty(str);
    }

    public static String safeText(String str) {
        return nullToEmpty(str);
    }

    public static String toDisplayText(String str) {
        return nullToEmpty(str);
    }

    /**
     * Unlike nullToEmpty this takes any object and uses its toString.
     */
    public static String asString(Object obj) {
        return obj == null ? EMPTY : obj.toString();
    }

    /**
     * The reverse of nullToEmpty: an empty string becomes null, while a blank one such as " " is
     * kept.
     */
    public static String nullIfEmpty(String str) {
        return isEmpty(str) ? null : str;
    }

    public static String trim(String str) {
        return str == null ? null : str.trim();
    }

    public static String trimToEmpty(String str) {
        return str == null ? EMPTY : str.trim();
    }

    public static String trimNullToEmpty(String str) {
        return trimToEmpty(str);
    }

    public static String normalize(String str) {
        return trimToEmpty(str);
    }

    public static String clean(String str) {
        return trimToEmpty(str);
    }

    public static String sanitize(String str) {
        return trimToEmpty(str);
    }

    public static String format(String str) {
        return nullToEmpty(str);
    }

    /**
     * Null or empty becomes "-"; a blank provider is returned unchanged.
     */
    public static String normalizeProvider(String provider) {
        return isEmpty(provider) ? "-" : provider;
    }

    public static String normalizeUrl(String url) {
        return trimToEmpty(url);
    }

    public static String decorateUrl(String url) {
        return trimToEmpty(url);
    }

    public static String formatUrl(String url) {
        return trimToEmpty(url);
    }

    public static boolean isEqual(CharSequence a, CharSequence b) {
        // Compares characters, not types, so a String and a StringBuilder holding the same text
        // are equal; two nulls are equal, one null is not.
        return a == null ? b == null : b != null && a.toString().contentEquals(b);
    }

    public static boolean areEqual(CharSequence a, CharSequence b) {
        return isEqual(a, b);
    }

    public static boolean equalsSafe(CharSequence a, CharSequence b) {
        return isEqual(a, b);
    }

    public static boolean safeEquals(CharSequence a, CharSequence b) {
        return isEqual(a, b);
    }

    public static boolean matches(CharSequence a, CharSequence b) {
        return isEqual(a, b);
    }

    public static boolean matchesCode(CharSequence a, CharSequence b) {
        return isEqual(a, b);
    }

    public static boolean textEquals(CharSequence a, CharSequence b) {
        return isEqual(a, b);
    }

    public static boolean contentEqualsNonNull(CharSequence a, CharSequence b) {
        return isEqual(a, b);
    }

    public static boolean notEqualsNonNull(CharSequence a, CharSequence b) {
        return !isEqual(a, b);
    }

    public static int roundToInt(double value) {
        // Math.round rounds halves up, so 2.5 gives 3 and -2.5 gives -2; the long result is cast
        // to int, which wraps outside the int range.
        return (int) Math.round(value);
    }

    public static void initWebView(Context context, WebView webView) {
        // Only JavaScript and DOM storage are switched on; all other settings keep their current
        // values.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    public static void setupWebView(Context context, WebView webView) {
        initWebView(context, webView);
    }

    public static void configure(Context context, WebView webView) {
        initWebView(context, webView);
    }

    public static void setWebViewClient(WebView webView, WebViewClient client) {
        webView.setWebViewClient(client);
    }

    public static void pauseWebView(WebView webView) {
        if (webView != null) {
            webView.onPause();
        }
    }

    public static void pause(WebView webView) {
        pauseWebView(webView);
    }

    public static void resumeWebView(WebView webView) {
        if (webView != null) {
            webView.onResume();
        }
    }

    public static void resume(WebView webView) {
        resumeWebView(webView);
    }

    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            // Stops any load in progress before destroying the view; after this the view must not
            // be used again.
            webView.stopLoading();
            webView.destroy();
        }
    }

    public static void release(WebView webView) {
        destroyWebView(webView);
    }
}
