/*
 * Shows the hiking trail weather service page in the shared web view screen. It sets the title and
 * loads the configured link, which is treated as empty when null.
 */
package hko.hiking;

import android.os.Bundle;

import hko.CalleVo_v1_0.GenericWebViewActivity;

import unnamed.StringUtils;
import unnamed.StringUtils3;

public final class HikingTrailWeatherServiceActivity extends GenericWebViewActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = localResReader.getResString("hiking_trail_weather_service_title_");
        String link = StringUtils3.nullToEmpty(localResReader.getResString("hiking_trail_weather_service_link_"));
        // Without a link nothing is loaded and only the title takes effect.
        if (StringUtils.isNotEmpty(link)) {
            webView.loadUrl(link);
        }
    }
}
