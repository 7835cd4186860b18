/*
 * Opens the notes screen: a generic WebView activity titled with the notes string that loads the
 * link from the earth_weather_notes_link resource.
 */
package hko.earthweather;

import android.os.Bundle;

import hko.CalleVo_v1_0.GenericWebViewActivity;
import hko.CalleVo_v1_0.R;

public final class RemarkActivity
extends GenericWebViewActivity
{

    @Override
    public final void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        this.pageName = this.getString(R.string.base_notes);

        this.webView.loadUrl(this.getString(R.string.earth_weather_notes_link));
    }

}
