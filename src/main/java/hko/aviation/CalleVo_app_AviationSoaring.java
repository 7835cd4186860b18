/*
 * Opens the aviation weather index in the inherited web view. It uses a localized link that is
 * cleaned first, and when the cleaned link has no text nothing is loaded.
 */
package hko.aviation;

import android.os.Bundle;

import hko.CalleVo_v1_0.GenericWebViewActivity;

import unnamed.StringUtils3;

public final class CalleVo_app_AviationSoaring extends GenericWebViewActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.pageName = this.localResReader.getResString("aviation_weather_index_");
        String url = StringUtils3.clean(this.localResReader.getResString("aviation_weather_index_link_"));
        if (!StringUtils3.hasText(url)) {
            return;
        }
        this.webView.loadUrl(url);
    }
}
