/*
 * Web page screen for outdoor photography weather: it sets the page title from a resource string,
 * logs an analytics entry, then loads the resource link after normalizing it.
 */
package hko.outdoor_photo;

import android.os.Bundle;

import common.analytics.firebase.FirebaseAnalyticsHelper;

import hko.CalleVo_v1_0.GenericWebViewActivity;

import unnamed.StringUtils;
import unnamed.StringUtils3;

public final class OutdoorPhotographyActivity extends GenericWebViewActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pageName = localResReader.getResString("outdoor_photography_title_");
        FirebaseAnalyticsHelper.getInstance(this, preferenceControl).logEntry("WeatherInformationForOutdoorPhotography");

        final String url = StringUtils3.normalize(localResReader.getResString("outdoor_photography_link_"));

        // An empty link leaves the web view unloaded.
        if (StringUtils.isNotEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
