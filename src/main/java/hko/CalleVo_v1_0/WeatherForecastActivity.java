/*
 * Hosts three forecast tabs in a ViewPager2 linked to a TabLayout, plus a zoomable WebView that
 * overlays the tabs to show one extended outlook chart. The starting tab comes from the saved last
 * tab or an intent extra, both on create and for each new intent. The options menu offers remarks
 * on tabs 1 and 2 and sharing on tab 2, where sharing lists three charts and is offered again once
 * permission request 1 is granted. Refresh requests are pushed through a static subject for
 * listeners elsewhere, and the WebView is paused, resumed and destroyed with the activity.
 */
package hko.CalleVo_v1_0;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import common.CommonLogic;
import common.StorageHelper;
import common.analytics.firebase.FirebaseAnalyticsHelper;

import hko.multidaysforecast.FNDRemarkActivity;
import hko.weatherForecast.ExtendedOutlookFragment;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import io.reactivex.subjects.PublishSubject;

import unnamed.DelegatingActivityBase;
import unnamed.ShareItemListener;
import unnamed.TabSelectedListener;
import unnamed.TextAppearanceReader;
import unnamed.StringUtils3;
import unnamed.WeatherForecastPagerAdapter;

public final class WeatherForecastActivity extends DelegatingActivityBase
{
  /**
   * Static, so all instances and subscribers share one stream; a PublishSubject does not replay,
   * so only subscribers present when refresh runs receive the TRUE.
   */
  public static final PublishSubject<Boolean> refreshSubject = PublishSubject.create();

  public WeatherForecastPagerAdapter pagerAdapter;

  public MenuItem shareMenuItem;

  public MenuItem remarkMenuItem;

  public OnBackPressedCallback chartBackCallback;

  public ViewPager2 viewPager;

  public TabLayout tabLayout;

  public WebView webView;

  public View overlayView;

  public WeatherForecastActivity()
  {
    super(13);
  }

  @Override
  public final void refresh()
  {
    refreshSubject.onNext(Boolean.TRUE);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.weather_forecast_layout);

    refreshButtonMode = REFRESH_BUTTON_ALWAYS_SHOW;
    pageName = localResReader.getResString("mainApp_mainMenu_weather_forecast_");

    viewPager = findViewById(R.id.viewpager);
    pagerAdapter = new WeatherForecastPagerAdapter(this);
    viewPager.setAdapter(pagerAdapter);
    tabLayout = findViewById(R.id.tabs);
    new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
      // Position 1 gets the n-days title, position 2 gets the extended outlook title, and every
      // other position gets the local forecast title.
      String tabTitle = position != 1
          ? position != 2 ? localResReader.getResString("weather_forecast_local_weather_forecast_") : localResReader.getResString("weather_forecast_extended_outlook_")
          : localResReader.getResString("weather_forecast_n_days_");
      tab.setText(StringUtils3.trimNullToEmpty(tabTitle));
    }).attach();
    tabLayout.addOnTabSelectedListener(new TabSelectedListener(this, 5));
    // Runs after attach so the tabs exist; each tab view in the strip gets weight 1, giving equal
    // widths, which requires the strip's children to carry LinearLayout params.
    ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
    for (int i = 0; i < tabLayout.getTabCount(); i++)
    {
      View tabView = tabStrip.getChildAt(i);
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabView.getLayoutParams();
      layoutParams.weight = 1;
      tabView.setLayoutParams(layoutParams);
    }

    webView = findViewById(R.id.webview);
    WebSettings settings = webView.getSettings();

    // JavaScript stays off; wide viewport with overview mode fits a chart image to the screen
    // width, and zoom lets the user enlarge it. The background resource set next replaces the
    // transparent color.
    settings.setJavaScriptEnabled(false);
    webView.setBackgroundColor(Color.TRANSPARENT);
    webView.setBackgroundResource(R.color.translucentBlack3);
    settings.setUseWideViewPort(true);
    settings.setLoadWithOverviewMode(true);
    settings.setSupportZoom(true);
    settings.setBuiltInZoomControls(true);

    // Back closes an open chart first (the callback is enabled only while one shows).
    chartBackCallback = new OnBackPressedCallback(false)
    {
      @Override
      public void handleOnBackPressed()
      {
        // Disables itself first, so the next back press goes to normal handling; the overlay is
        // hidden only if it is still visible.
        setEnabled(false);
        if (overlayView != null && overlayView.getVisibility() == View.VISIBLE)
        {
          overlayView.setVisibility(View.GONE);
        }
      }
    };
    // Registered with this activity as lifecycle owner, so the dispatcher drops it when the
    // activity is destroyed.
    getOnBackPressedDispatcher().addCallback(this, chartBackCallback);
    StringUtils3.setupWebView(this, webView);

    // Called last because it selects among the pager and tabs set up above.
    selectTabFromIntent(getIntent());
  }

  @Override
  public final boolean onCreateOptionsMenu(Menu menu)
  {
    shareMenuItem = menu.add(0, MENU_SHARE_ID, 20, localResReader.getResString("share_")).setIcon(R.drawable.baseline_share_white);
    shareMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);

    // Id 10000 is matched in onOptionsItemSelected; visibility is set per tab in
    // onPrepareOptionsMenu.
    remarkMenuItem = menu.add(0, 10000, 30, localResReader.getResString("remark_"));
    remarkMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);

    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public final void onDestroy()
  {
    StringUtils3.destroyWebView(webView);
    super.onDestroy();
  }

  @Override
  public final void onNewIntent(Intent intent)
  {
    super.onNewIntent(intent);
    // Stores the new intent so later getIntent calls return it, then reselects the tab, for
    // example when a createTabIntent intent reaches an existing instance.
    setIntent(intent);
    selectTabFromIntent(intent);
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item)
  {
    switch (item.getItemId())
    {
      // Share
      case MENU_SHARE_ID:
        showShareDialog();
        break;

      case 10000:
        if (tabLayout != null)
        {
          // Tab 1 opens FNDRemarkActivity with a slide transition and tab 2 the remarks web page;
          // on tab 0 nothing opens, though the item is hidden there anyway. Handled items still
          // fall through to super.
          switch (tabLayout.getSelectedTabPosition())
          {
            case 1:
              startActivity(new Intent(this, FNDRemarkActivity.class));
              this.overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
              break;

            case 2:
              startActivity(new Intent(this, WeatherForecastRemarksActivity.class));
              break;
          }
        }
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public final void onPause()
  {
    super.onPause();

    StringUtils3.pauseWebView(webView);
  }

  @Override
  public final boolean onPrepareOptionsMenu(Menu menu)
  {
    // Without a tab layout position 0 is used, which hides both items; the items must already
    // exist from onCreateOptionsMenu.
    int selectedTabPosition = tabLayout == null ? 0 : tabLayout.getSelectedTabPosition();

    remarkMenuItem.setVisible(selectedTabPosition == 1 || selectedTabPosition == 2);
    shareMenuItem.setVisible(selectedTabPosition == 2);

    return super.onPrepareOptionsMenu(menu);
  }

  @Override
  public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
  {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    // Request code 1: on grant the share dialog opens; on denial or an empty result, as after a
    // cancelled request, an OK dialog shows the denial text with its web addresses made into
    // links.
    switch (requestCode)
    {
      case 1:
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        {
          showShareDialog();
        }
        else
        {
          String permissionDenyMsg = localResReader.getResString("permission_deny_msg_");
          AppCompatTextView message = new AppCompatTextView(this, null);
          SpannableString s = new SpannableString(permissionDenyMsg);
          Linkify.addLinks(s, Linkify.WEB_URLS);
          message.setText(s);
          float textSize = TextAppearanceReader.getTextAppearanceBodyTextSize(this);
          message.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
          message.setMovementMethod(LinkMovementMethod.getInstance());
          AlertDialog.Builder builder = new AlertDialog.Builder(WeatherForecastActivity.this);
          builder.setPositiveButton(android.R.string.ok, null);
          builder.setIcon(R.drawable.icon);
          builder.setMessage(s);
          AlertDialog alert = builder.create();
          addAutoDismiss(alert);
          TextView messageText = (TextView) alert.findViewById(android.R.id.message);
          if (messageText != null)
          {
            messageText.setMovementMethod(LinkMovementMethod.getInstance());
          }
          alert.show();
        }
        break;
    }
  }

  @Override
  public final void onResume()
  {
    super.onResume();

    StringUtils3.resumeWebView(webView);
  }

  public final void showExtendedOutlookImage(int index)
  {
    List<String> imgUrls = null;
    String title = null;
    // Index 0 is the maximum temperature chart, 1 the minimum temperature and 2 MSLP; [lang] in
    // each link becomes the lowercased preference language. Any other index leaves imgUrls null
    // and nothing happens.
    switch (index)
    {
      case 0:
        imgUrls = Collections.singletonList(localResReader.getResStrIgnoreLang("extended_outlook_max_temp_image_link").replace("[lang]",
            preferenceControl.getLanguage().toLowerCase()));
        title = localResReader.getResString("accessibility_extended_outlook_temp_max_");
        break;
      case 1:
        imgUrls = Collections.singletonList(localResReader.getResStrIgnoreLang("extended_outlook_min_temp_image_link").replace("[lang]",
            preferenceControl.getLanguage().toLowerCase()));
        title = localResReader.getResString("accessibility_extended_outlook_temp_min_");
        break;
      case 2:
        imgUrls = Collections.singletonList(localResReader.getResStrIgnoreLang("extended_outlook_mslp_image_link").replace("[lang]",
            preferenceControl.getLanguage().toLowerCase()));
        title = localResReader.getResString("accessibility_extended_outlook_mslp_");
        break;
    }
    if (imgUrls != null)
    {
      // The chart opens in the zoomable web view over the tabs; back closes it (chartBackCallback
      // is enabled while it shows).
      chartBackCallback.setEnabled(true);
      webView.setContentDescription(title);
      webView.loadUrl(imgUrls.get(0));
      // overlayView is the web view itself, so the back callback hides this same view.
      overlayView = webView;
      overlayView.setVisibility(View.VISIBLE);
    }
  }

  public final void selectTabFromIntent(Intent intent)
  {
    try
    {
      // Starts from the saved last tab; a fragment_index extra other than -1 overrides it, so 2
      // selects the third tab. Values outside 0 to 2 change nothing, and any exception is
      // swallowed so a bad extra cannot stop creation.
      int selectedTabPosition = preferenceControl.getWeatherForecastLastTab();
      Bundle bundle = intent == null ? null : intent.getExtras();
      if (bundle != null)
      {
        int fragmentIndex = bundle.getInt("fragment_index", -1);
        if (fragmentIndex != -1)
        {
          selectedTabPosition = fragmentIndex;
        }
      }
      // The pager holds three tabs
      if (selectedTabPosition >= 0 && selectedTabPosition < 3)
      {
        TabLayout.Tab tabPosition = tabLayout.getTabAt(selectedTabPosition);
        if (tabPosition != null)
        {
          tabPosition.select();
        }
        viewPager.setCurrentItem(selectedTabPosition, true);
      }
    }
    catch (Exception e)
    {
    }
  }

  public final void shareImage(String description, String fileName)
  {
    try
    {
      Intent share = new Intent(android.content.Intent.ACTION_SEND);
      // The file is looked up by name in the internal ExtendedOutlookFragment.FOLDER; a null URI
      // sends nothing, and failures such as no app accepting the share are swallowed. The read
      // grant lets the receiving app open the URI.
      Uri imgUri = CommonLogic.getFileUri(this, StorageHelper.getInternalFile(this, ExtendedOutlookFragment.FOLDER, fileName));
      if (imgUri != null)
      {
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, imgUri);
        share.putExtra(Intent.EXTRA_TEXT, description);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(share);
      }
    }
    catch (Exception e)
    {
    }
  }

  public final void showShareDialog()
  {
    ShareItemListener listener =
        new ShareItemListener(this, 2);

    // Items are listed as maximum temperature, minimum temperature and MSLP; the tapped index goes
    // to ShareItemListener.
    String[] items = new String[]{localResReader.getResString("extended_outlook_max_temp_"),
        localResReader.getResString("extended_outlook_min_temp_"),
        localResReader.getResString("extended_outlook_mslp_")};

    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(localResReader.getResString("share_"));
    builder.setItems(items, listener);

    builder.create().show();
  }

  public static void trackTabSelected(WeatherForecastActivity activity, TabLayout.Tab tabPosition)
  {
    // Reports this activity as the current analytics screen.
    FirebaseAnalyticsHelper.getInstance(activity).setCurrentScreen(activity);
  }

  // Tab index -> page name (the left menu entry is logged as "<class>.<tag>").
  public static String indexToTag(int index)
  {
    switch (index)
    {
      case 1:
        return "ndaysforecast";
      case 2:
        return "extendedoutlook";
      default:
        return "localweatherforecast";
    }
  }

  public static Intent createTabIntent(Context context, String extendedNavigation)
  {
    Intent intent = new Intent(context, WeatherForecastActivity.class);

    // Codes are case-sensitive: LWF, FND and EO map to 0, 1 and 2, and any other value, null
    // included, gives 0. An index is always written, so it overrides the saved last tab in
    // selectTabFromIntent.
    HashMap<String, Integer> navigationIndexMap = new HashMap<String, Integer>();
    navigationIndexMap.put("LWF", 0);
    navigationIndexMap.put("FND", 1);
    navigationIndexMap.put("EO", 2);

    int fragmentIndex = 0;
    if (navigationIndexMap.containsKey(extendedNavigation))
    {
      Integer index = navigationIndexMap.get(extendedNavigation);
      if (index != null)
      {
        fragmentIndex = index;
      }
    }

    Bundle bundle = new Bundle();
    bundle.putInt("fragment_index", fragmentIndex);
    intent.putExtras(bundle);

    return intent;
  }
}
