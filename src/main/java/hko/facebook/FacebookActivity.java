package hko.facebook;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.CookieManager;

import com.fasterxml.jackson.databind.ObjectMapper;

import hko.CalleVo_v1_0.R;

import unnamed.ActivityInjector;
import unnamed.AlertDialogBuilder;
import unnamed.LocalizedStrings;
import unnamed.ActivityInjector2;
import unnamed.StringUtils;
import unnamed.StringUtils3;
import unnamed.SecureWindowHelper;
import unnamed.ViewDelegate;
import unnamed.zw3;

/**
 * Screen that shows the observatory's Facebook page in the inherited web view, with a menu item to
 * reload the start page.
 */
public final class FacebookActivity extends ActivityInjector {
    public FacebookActivity() {
        super(2);
        customOptionEnabled = false;
        i(new ActivityInjector2(this, 25));
    }

    public String facebookUrl;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageTitle = localizedStrings.getText("mainApp_mainMenu_facebook_");
        analyticsManager.screenTracker.trackScreen("facebook");
        // The page depends on cookies and JavaScript, so both are enabled before any URL is
        // loaded.
        CookieManager.getInstance().setAcceptCookie(true);
        ViewDelegate viewDelegate = this.viewDelegate;
        viewDelegate.callbacks.add(new SecureWindowHelper(this));
        webViewBinding.webView.getSettings().setJavaScriptEnabled(true);
        facebookUrl = localizedStrings.appConfig.getValue("facebook_hko_url");
        // A missing config value becomes an empty string, so the emptiness check below covers both
        // null and blank.
        facebookUrl = StringUtils3.nullToEmpty(facebookUrl);
        // With no configured URL nothing is loaded and the web view stays empty.
        if (StringUtils.isNotEmpty(facebookUrl)) {
            // reading the shared mapper makes sure the helper class is initialized
            ObjectMapper objectMapper = AlertDialogBuilder.objectMapper;
            webViewBinding.webView.loadUrl(facebookUrl);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Item id 10 is the one onOptionsItemSelected matches to reload facebookUrl.
        MenuItem item = menu.add(Menu.NONE, 10, 10, localizedStrings.getText("mainApp_mainMenu_facebook_"));
        Resources resources = getResources();
        int ic_home_white_48dp = R.drawable.ic_home_white_48dp;
        ThreadLocal threadLocal = zw3.a;
        Drawable icon = resources.getDrawable(ic_home_white_48dp, null);
        if (icon != null) {
            // mutate() keeps the tint from changing the shared drawable used elsewhere.
            Drawable icon2 = icon.mutate();
            int textColor = R.attr.textColor;
            // The tint follows the theme's text color and falls back to black when the attribute
            // is not resolved.
            icon2.setTint(LocalizedStrings.getThemeColor(this, textColor, Color.BLACK));
            item.setIcon(icon2);
            item.setShowAsAction(2);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 10) {
            // This reloads the start page. If facebookUrl is empty, the empty string is passed to
            // loadUrl.
            webViewBinding.webView.loadUrl(facebookUrl);
        }
        return super.onOptionsItemSelected(item);
    }
}
