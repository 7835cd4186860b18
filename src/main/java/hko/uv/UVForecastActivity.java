/*
 * Web view screen for the UV index forecast. It names the page from a localized string, lets page
 * media play without a tap, and loads the sanitized localized link only when it is non-empty.
 */
package hko.uv;

import android.os.Bundle;

import dagger.hilt.android.AndroidEntryPoint;

import hko.CalleVo_v1_0.GenericWebViewActivity;

import unnamed.StringUtils;
import unnamed.StringUtils3;

@AndroidEntryPoint
public final class UVForecastActivity extends GenericWebViewActivity
{
  @Override public void onCreate(Bundle icicle)
  {
    super.onCreate(icicle);

    pageName = localResReader.getResString("mainApp_mainMenu_uv_index_");

    // autoplay video
    webView.getSettings().setMediaPlaybackRequiresUserGesture(false);

    String url = StringUtils3.sanitize(localResReader.getResString("uv_forecast_link_"));
    if (StringUtils.isNotEmpty(url))
      webView.loadUrl(url);
  }
}
