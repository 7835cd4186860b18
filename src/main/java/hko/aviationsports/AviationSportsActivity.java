/*
 * Web view screen for aviation sports. After the base setup it sets the page name from a localized
 * string resource, logs an analytics entry and loads the link held in another string resource.
 */
package hko.aviationsports;

import android.os.Bundle;

import common.analytics.firebase.FirebaseAnalyticsHelper;

import hko.CalleVo_v1_0.GenericWebViewActivity;

public final class AviationSportsActivity extends GenericWebViewActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        pageName = localResReader.getResString("base_aviation_sports_name_");
        FirebaseAnalyticsHelper.getInstance(this, preferenceControl).logEntry("AviationSports");
        webView.loadUrl(localResReader.getResString("aviation_sports_web_link_"));
    }
}
