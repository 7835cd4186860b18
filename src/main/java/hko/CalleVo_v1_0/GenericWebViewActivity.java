/*
 * Shows one web page in a WebView, set up from the extras of the launching intent. getIntent packs
 * the page name, base URL, HTML content and the JavaScript and assets flags into a bundle, and
 * onCreate reads them back with empty-string or false defaults. onCreate then configures the
 * WebView with the client from getWebViewClient, and either renders the content against an asset
 * base URL or opens the link. Subclasses can be launched through getIntent by passing their own
 * class, and can override getWebViewClient to supply another client.
 */
package hko.CalleVo_v1_0;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import common.CommonLogic;
import common.WebViewUtils;
import common.security.SecureWebViewClient;

import dagger.hilt.android.AndroidEntryPoint;


import org.apache.commons.lang3.StringUtils;

@AndroidEntryPoint
public class GenericWebViewActivity extends CalleVoFragmentActivity {
    /**
     * Extra keys shared by getIntent and onCreate; renaming one on only one side makes onCreate
     * fall back to its default for that value.
     */
    public static final String BUNDLE_PARAM_INPUT_LINK_ID = "genericwebview.param_input_link_id";
    public static final String BUNDLE_PARAM_PAGE_NAME_ID = "genericwebview.param_page_name_id";
    public static final String BUNDLE_PARAM_BASE_URL_ID = "genericwebview.param_base_url_id";
    public static final String BUNDLE_PARAM_CONTENT_ID = "genericwebview.param_content_id";
    public static final String BUNDLE_PARAM_IS_JS_ENABLED_ID = "genericwebview.param_is_js_enabled_id";
    public static final String BUNDLE_PARAM_IS_FROM_ASSETS_ID = "genericwebview.param_is_from_assets_id";

    /**
     * Read only from BUNDLE_PARAM_INPUT_LINK_ID, which getIntent never sets, so a caller that
     * wants a link must put that extra itself.
     */
    public String link;
    public String baseUrl;
    public String content;
    public boolean isJsEnabled, isFromAssets;
    public WebView webView;

    /**
     * clazz lets a subclass reuse this builder, e.g. getIntent(MyPage.class, ctx, ...) starts
     * MyPage with the same extras.
     */
    public static <T extends GenericWebViewActivity> Intent getIntent(Class<T> clazz, Context context, String pageName, String baseUrl, String content, boolean isJsEnabled, boolean isFromAssets) {
        Intent i = new Intent(context, clazz);
        Bundle b = new Bundle();
        b.putString(BUNDLE_PARAM_PAGE_NAME_ID, pageName);
        b.putString(BUNDLE_PARAM_BASE_URL_ID, baseUrl);
        b.putString(BUNDLE_PARAM_CONTENT_ID, content);
        b.putBoolean(BUNDLE_PARAM_IS_JS_ENABLED_ID, isJsEnabled);
        b.putBoolean(BUNDLE_PARAM_IS_FROM_ASSETS_ID, isFromAssets);
        i.putExtras(b);
        return i;
    }

    /**
     * Public and non-final so a subclass can return its own client; onCreate passes the result to
     * WebViewUtils.config.
     */
    public SecureWebViewClient getWebViewClient() {
        return new SecureWebViewClient(this);
    }

    @Override
    public void setPermissions() {
        // no permission needed
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.generic_webview_layout);

        // With no intent or no extras every field keeps its Java default (null or false), so
        // neither load branch runs and the view stays blank.
        final Intent intent = getIntent();
        final Bundle param = intent != null ? intent.getExtras() : null;

        if (param != null) {
            link = param.getString(BUNDLE_PARAM_INPUT_LINK_ID, "");
            pageName = param.getString(BUNDLE_PARAM_PAGE_NAME_ID, "");
            baseUrl = param.getString(BUNDLE_PARAM_BASE_URL_ID, "");
            content = param.getString(BUNDLE_PARAM_CONTENT_ID, "");
            isJsEnabled = param.getBoolean(BUNDLE_PARAM_IS_JS_ENABLED_ID, false);
            isFromAssets = param.getBoolean(BUNDLE_PARAM_IS_FROM_ASSETS_ID, false);
        }

        webView = findViewById(R.id.webview);
        // JavaScript is switched on or off before config runs, so the JavaScript setting is in
        // place before anything is loaded.
        webView.getSettings().setJavaScriptEnabled(isJsEnabled);
        WebViewUtils.config(webView, getWebViewClient());

        // Asset content takes precedence: when isFromAssets is true, the link is ignored even if
        // it is set.
        if (isFromAssets) {
            final StringBuilder baseUrl = new StringBuilder();
            baseUrl.append("file:///android_asset/").append(this.baseUrl);
            webView.loadDataWithBaseURL(baseUrl.toString(), content, "text/html", "utf-8", null);
        } else if (!StringUtils.isEmpty(link)) {
            // The link is replaced by whatever WebViewUtils.shouldOverrideUrl returns, so both
            // branches below use the rewritten value.
            link = WebViewUtils.shouldOverrideUrl(link);
            // When CommonLogic.IS_ANDROID_4 is set, the rewritten link goes to
            // startBrowserIntentFinish instead of this WebView.
            if (CommonLogic.IS_ANDROID_4) {
                startBrowserIntentFinish(link);
            } else {
                webView.loadUrl(link);
            }
        }
    }
}
