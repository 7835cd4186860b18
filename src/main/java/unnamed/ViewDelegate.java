/*
 * Holds shared WebView client logic: choosing which URLs the WebView may load, opening others
 * externally, cancelling SSL errors, and replacing the page with about:blank after errors under
 * the first recorded URL. Page starts and finishes refresh a generated session title, finished
 * URLs are published to a static ReplaySubject, and URL updates toggle the back-press callback and
 * notify SecureWindowHelper listeners. Every load it starts goes through loadSafeUrl, which only
 * loads URLs the UrlWhiteList allows.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.activity.OnBackPressedCallback;

import io.reactivex.subjects.ReplaySubject;

import java.util.ArrayList;

public class ViewDelegate {
    /**
     * Static, so every instance publishes to one stream; the ReplaySubject hands all earlier
     * finished URLs to late subscribers, with 16 only as the initial capacity hint.
     */
    public static final ReplaySubject pageLoadSubject = ReplaySubject.create(16);

    public final Context context;

    public final ArrayList listeners;
    public final UrlWhiteList urlFilter;
    public OnBackPressedCallback backPressedCallback;
    public final UniqueIdGenerator sessionHelper;
    public String currentTitle;
    /**
     * Set only while null or empty, so it keeps the first updated URL; the error handlers use it
     * as a prefix.
     */
    public String currentUrl;
    /**
     * When true, errors under currentUrl replace the page with about:blank.
     */
    public boolean blockErrorRedirect;

    public ViewDelegate(final Context context) {
        this.currentTitle = "";
        this.context = context;
        this.sessionHelper = new UniqueIdGenerator();
        this.urlFilter = new UrlWhiteList(context);
        this.listeners = new ArrayList();
        this.blockErrorRedirect = false;
    }

    public boolean shouldOverrideUrlLoading(final WebView webView, final String str) {
        final String trimNullToEmpty = StringUtils3.trimNullToEmpty(str);
        // about:blank is always left to the WebView.
        if ("about:blank".equalsIgnoreCase(trimNullToEmpty)) {
            return false;
        }
        if (trimNullToEmpty.startsWith("intent://")) {
            try {
                final Intent url = Intent.parseUri(trimNullToEmpty, 1);
                if (url != null) {
                    final String trimNullToEmpty2 = StringUtils3.trimNullToEmpty(url.getStringExtra("browser_fallback_url"));
                    // The fallback is used only when non-empty and different from the intent URL;
                    // otherwise, or if parsing fails, the method returns false.
                    if (StringUtils3.isNotNullOrEmpty(trimNullToEmpty2) && StringUtils3.notEqualsNonNull(trimNullToEmpty, trimNullToEmpty2)) {
                        this.loadSafeUrl(webView, trimNullToEmpty2);
                        return true;
                    }
                }
            }
            catch (Exception ex) {}
        }
        else {
            final String lowerCase = trimNullToEmpty.toLowerCase();
            // Any scheme outside this list is swallowed by returning true, so neither the WebView
            // nor another app handles it.
            if (!lowerCase.startsWith("http://") && !lowerCase.startsWith("https://") && !lowerCase.startsWith("file://") && !lowerCase.startsWith("content://") && !lowerCase.startsWith("about://") && !lowerCase.startsWith("data://") && !lowerCase.startsWith("javascript://") && !lowerCase.startsWith("tel:") && !lowerCase.startsWith("mailto:")) {
                return true;
            }
            try {
                boolean b = true;
                // Example: an allowed https page loads in the WebView, while an allowed link
                // ending in .pdf, or any URL the filter rejects, goes to an external viewer; the
                // lowercase copy only serves the checks.
                if (this.urlFilter.isAllowed(trimNullToEmpty) && !lowerCase.endsWith(".pdf")) {
                    b = false;
                }
                // With a null context nothing is started and the method returns false, letting the
                // WebView load the URL.
                if (this.context != null && b) {
                    final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(trimNullToEmpty));
                    // 268435456 is FLAG_ACTIVITY_NEW_TASK, needed because the context need not be
                    // an Activity.
                    intent.setFlags(268435456);
                    this.context.startActivity(intent);
                    return true;
                }
            }
            catch (Exception ex2) {}
        }
        return false;
    }

    public void onReceivedSslError(final WebView webView, final SslErrorHandler sslErrorHandler, final SslError sslError) {
        try {
            if (sslErrorHandler != null) {
                // Cancelling makes the WebView stop the load on every certificate error.
                sslErrorHandler.cancel();
            }
            if (sslError != null) {
                sslError.toString();
            }
        }
        catch (Exception ex) {}
    }

    public void onPageStarted(final WebView webView, final String s, final Bitmap bitmap) {
        this.refreshSessionTitle(true);
        this.sessionHelper.getClass();
    }

    public void onPageFinished(final WebView webView, final String s) {
        this.refreshSessionTitle(false);
        this.sessionHelper.getClass();
        ViewDelegate.pageLoadSubject.onNext(s);
    }

    public final void onReceivedError(final WebView webView, final int n, final String s, final String s2) {
        try {
            final String trimNullToEmpty = StringUtils3.trimNullToEmpty(this.currentUrl);
            final String trimNullToEmpty2 = StringUtils3.trimNullToEmpty(s2);
            if (this.blockErrorRedirect && StringUtils3.isNotNullOrEmpty(trimNullToEmpty)) {
                if (StringUtils3.isNotNullOrEmpty(trimNullToEmpty2)) {
                    if (trimNullToEmpty2.startsWith(trimNullToEmpty)) {
                        if (n == -2 || n == -6 || n == -8 || n == -5 || n == -11) {
                            this.loadSafeUrl(webView, "about:blank");
                        }
                    }
                }
            }
        }
        catch (Exception ex) {}
    }

    public final void onReceivedHttpError(final WebView webView, final WebResourceRequest webResourceRequest, final WebResourceResponse webResourceResponse) {
        try {
            final String trimNullToEmpty = StringUtils3.trimNullToEmpty(this.currentUrl);
            final String trimNullToEmpty2 = StringUtils3.trimNullToEmpty(webResourceRequest.getUrl().toString());
            if (this.blockErrorRedirect && StringUtils3.isNotNullOrEmpty(trimNullToEmpty)) {
                if (StringUtils3.isNotNullOrEmpty(trimNullToEmpty2)) {
                    if (trimNullToEmpty2.startsWith(trimNullToEmpty)) {
                        // Only a 404 under currentUrl replaces the page; afterwards the title is
                        // filled if still empty, and any exception, such as from a null request,
                        // is ignored.
                        if (webResourceResponse.getStatusCode() == 404) {
                            this.loadSafeUrl(webView, "about:blank");
                        }
                    }
                }
            }
            webResourceResponse.getStatusCode();
            webResourceResponse.getReasonPhrase();
            final UniqueIdGenerator sessionHelper = this.sessionHelper;
            this.refreshSessionTitle(false);
            webResourceResponse.getStatusCode();
            webResourceResponse.getReasonPhrase();
            sessionHelper.getClass();
        }
        catch (Exception ex) {}
    }

    public void onPageUrlUpdated(final WebView webView, final String s, final boolean b) {
        if (StringUtils3.isNullOrEmpty(this.currentUrl)) {
            this.currentUrl = s;
        }
        final OnBackPressedCallback backPressedCallback = this.backPressedCallback;
        if (backPressedCallback != null) {
            // Back presses are intercepted only while the WebView has history.
            backPressedCallback.setEnabled(webView.canGoBack());
        }
        final ArrayList listeners = this.listeners;
        final int size = listeners.size();
        int i = 0;
        while (i < size) {
            final Object listener = listeners.get(i);
            ++i;
            // The cast sits outside the try, so every listener must be a SecureWindowHelper;
            // failures inside applySecureFlag are ignored so later listeners still run.
            final SecureWindowHelper helper = (SecureWindowHelper)listener;
            try {
                helper.applySecureFlag(s);
            }
            catch (Exception ex) {}
        }
    }

    public final synchronized void refreshSessionTitle(final boolean b) {
        // true always makes a new id; false only fills an empty title, so one page keeps its title
        // through finish and errors.
        if (b || StringUtils3.isNullOrEmpty(this.currentTitle)) {
            this.currentTitle = UniqueIdGenerator.nextId();
        }
    }

    public final void loadSafeUrl(final WebView webView, final String s) {
        final String trimNullToEmpty = StringUtils3.trimNullToEmpty(s);
        // A rejected URL is silently not loaded, even when shouldOverrideUrlLoading has already
        // returned true for it.
        if (this.urlFilter.isAllowed(trimNullToEmpty)) {
            webView.loadUrl(trimNullToEmpty);
        }
    }
}
