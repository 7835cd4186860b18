/*
 * Web view screen for tourist weather information. After base setup it names the page from a
 * localized string, logs an analytics entry, and loads the sanitized localized link only when it
 * is non-empty.
 */
package hko.tourists;

import android.os.Bundle;

import common.analytics.firebase.FirebaseAnalyticsHelper;

import dagger.hilt.android.AndroidEntryPoint;

import hko.CalleVo_v1_0.GenericWebViewActivity;

import unnamed.StringUtils;
import unnamed.StringUtils3;

@AndroidEntryPoint
public final class TouristsActivity extends GenericWebViewActivity
{
  @Override public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    pageName = localResReader.getResString("tourists_title_");

    FirebaseAnalyticsHelper.getInstance(this, preferenceControl).logEntry("hongkongweatherinformationfortourists");

    String url = StringUtils3.sanitize(localResReader.getResString("tourists_link_"));
    if (StringUtils.isNotEmpty(url))
      webView.loadUrl(url);
  }
}
