/*
 * Opens the space weather page in the shared web view screen, with the page title taken from a
 * string resource.
 */
package hko.callevo.space_weather;

import android.os.Bundle;

import hko.CalleVo_v1_0.GenericWebViewActivity;
import hko.CalleVo_v1_0.R;

import unnamed.StringUtils;
import unnamed.StringUtils3;

public final class SpaceWeatherActivity extends GenericWebViewActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.pageName = getString(R.string.space_weather_title);
        // The page loads only when the link resource is non-empty; otherwise the web view is left
        // without a page.
        String link = StringUtils3.nullToEmpty(getString(R.string.space_weather_link));
        if (StringUtils.isNotEmpty(link)) {
            this.webView.loadUrl(link);
        }
    }
}
