package hko.tourists;

import android.os.Bundle;

import dagger.hilt.android.AndroidEntryPoint;

import unnamed.BaseActivity;
import unnamed.StringUtils;
import unnamed.StringUtils3;

@AndroidEntryPoint
public final class TouristsActivity extends BaseActivity
{
  @Override public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    // The title is set before the page loads.
    title = localizedStrings.get("tourists_title_");

    analytics.tracker.logEvent("hongkongweatherinformationfortourists");

    // An empty link after sanitizing means no page is loaded, and the activity shows only its
    // title.
    String url = StringUtils3.sanitize(localizedStrings.get("tourists_link_"));
    if (StringUtils.isNotEmpty(url))
      loadUrl(url);
  }
}
