package hko.multidaysforecast;

import android.os.Bundle;

import hko.CalleVo_v1_0.GenericWebViewActivity;

import unnamed.StringUtils3;

/**
 * Notes of the 9-day forecast tab of the weather forecast page, shown as a web page.
 */
public final class FNDRemarkActivity extends GenericWebViewActivity
{
  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    pageName = localResReader.getResString("notes_");

    webView.loadUrl(StringUtils3.normalizeUrl(localResReader.getResString("fnd_remark_link_") + "?device=android"));
  }
}
