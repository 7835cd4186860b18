/*
 * Shows a Facebook page in the shared web view screen, with cookies and JavaScript turned on
 * before anything is loaded. The link is read without language selection and turned into an empty
 * string when null, and the page loads only if that link is not empty. An options menu item with
 * id 10 and a tinted home icon reloads the same link, so the facebookUrl field set in onCreate is
 * shared with menu handling.
 */
package hko.facebook;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.CookieManager;

import androidx.core.content.res.ResourcesCompat;

import com.fasterxml.jackson.databind.ObjectMapper;

import common.CommonLogic;
import common.LocalResourceReader;
import common.analytics.firebase.FirebaseAnalyticsHelper;

import hko.CalleVo_v1_0.GenericWebViewActivity;
import hko.CalleVo_v1_0.R;

import unnamed.StringUtils;
import unnamed.StringUtils3;

public final class FacebookActivity extends GenericWebViewActivity {
    /**
     * Set in onCreate and read again when the menu item with id 10 is chosen.
     */
    public String facebookUrl;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = localResReader.getResString("mainApp_mainMenu_facebook_");
        FirebaseAnalyticsHelper.getInstance(this, preferenceControl).logEntry("facebook");
        CookieManager.getInstance().setAcceptCookie(true);
        webView.getSettings().setJavaScriptEnabled(true);
        facebookUrl = localResReader.getResStrIgnoreLang("facebook_hko_url");
        facebookUrl = StringUtils3.nullToEmpty(facebookUrl);
        if (StringUtils.isNotEmpty(facebookUrl)) {
            // reading the shared mapper makes sure the helper class is initialized
            ObjectMapper objectMapper = CommonLogic.JSON_MAPPER;
            webView.loadUrl(facebookUrl);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuItem item = menu.add(Menu.NONE, 10, 10, localResReader.getResString("mainApp_mainMenu_facebook_"));
        Drawable icon = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_home_white_48dp, null);
        // If the drawable cannot be found, the item keeps only its text title and the default
        // show-as-action setting.
        if (icon != null) {
            // mutate gives this icon its own drawable state, so the tint does not change other
            // uses of the same drawable resource.
            Drawable tintedIcon = icon.mutate();
            tintedIcon.setTint(LocalResourceReader.getColorAttr(this, R.attr.textColor, Color.BLACK));
            item.setIcon(tintedIcon);
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 10) {
            webView.loadUrl(facebookUrl);
        }
        return super.onOptionsItemSelected(item);
    }
}
