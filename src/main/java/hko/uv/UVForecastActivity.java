package hko.uv;

import android.os.Bundle;

import dagger.hilt.android.AndroidEntryPoint;

import unnamed.BaseActivity;
import unnamed.StringUtils;
import unnamed.StringUtils3;

@AndroidEntryPoint
public final class UVForecastActivity extends BaseActivity
{
  @Override public void onCreate(Bundle icicle)
  {
    super.onCreate(icicle);

    title = localizedStrings.get("mainApp_mainMenu_uv_index_");

    analytics.tracker.logEvent("uv");

    // autoplay video
    webViewContainer.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);

    // The link is sanitized before the empty check, and an empty result loads nothing.
    String url = StringUtils3.sanitize(localizedStrings.get("uv_forecast_link_"));
    if (StringUtils.isNotEmpty(url))
      loadUrl(url);
  }
}
