/*
 * Web page screen that sets its page name from a string resource, logs an analytics entry named
 * "WeatherChitChat", and loads the localized link into the web view.
 */
package hko.weatherchitchat;

import android.os.Bundle;

import common.analytics.firebase.FirebaseAnalyticsHelper;

import hko.CalleVo_v1_0.GenericWebViewActivity;

import unnamed.StringUtils3;

public final class WeatherChitChatActivity extends GenericWebViewActivity {

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = localResReader.getResString("weather_chit_chat_title_");
        FirebaseAnalyticsHelper.getInstance(this, preferenceControl).logEntry("WeatherChitChat");
        // A missing link resource becomes an empty string before it is passed to loadUrl.
        final String url = StringUtils3.nullToEmpty(localResReader.getResString("weather_chit_chat_link_"));
        webView.loadUrl(url);
    }
}
