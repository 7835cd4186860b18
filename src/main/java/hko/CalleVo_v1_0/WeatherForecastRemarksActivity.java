/*
 * Opens the extended outlook remarks link, tagged with device=android, in the inherited web view
 * under the notes title.
 */
package hko.CalleVo_v1_0;

import android.os.Bundle;

import unnamed.StringUtils3;

public final class WeatherForecastRemarksActivity extends GenericWebViewActivity
{
  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    pageName = localResReader.getResString("notes_");

    String url = StringUtils3.normalizeUrl(localResReader.getResString("extended_outlook_remark_link_")
        + "?device=android");

    webView.loadUrl(url);
  }
}
