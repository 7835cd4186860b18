/*
 * Shows one page in a WebView set up with SecureWebViewClient, taking its settings from intent
 * extras. Content either comes from a supplied HTML string resolved against the app's assets
 * folder, or from a link checked against a white list and a keyword list read from an asset text
 * file. Links that pass load in place; others are handed to the system as a view intent and this
 * activity closes.
 */
package hko.CalleVo_v1_0;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.URLUtil;
import android.webkit.WebView;

import com.fasterxml.jackson.databind.ObjectMapper;

import common.CommonLogic;
import common.ResourceHelper;
import common.WebViewUtils;
import common.security.SecureWebViewClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringUtils;

public final class SimpleWebViewActivity extends CalleVoFragmentActivity
{
  public String inputLink;

  public String baseUrl;

  public String content;

  public boolean isJsEnabled;

  public boolean isFromAssets;

  public WebView webView;

  public static Intent createIntent(Context context, String inputLink, String pageName)
  {
    // Builds extras for a link load with JavaScript on; base URL and content are put as null, and
    // no sub-title extra is set, so onCreate falls back to its defaults for those.
    final Intent intent = new Intent(context, SimpleWebViewActivity.class);
    final Bundle bundle = new Bundle();
    bundle.putString("genericwebview.param_page_name_id", pageName);
    bundle.putString("genericwebview.param_input_link_id", inputLink);
    bundle.putString("genericwebview.param_base_url_id", null);
    bundle.putString("genericwebview.param_content_id", null);
    bundle.putBoolean("genericwebview.param_is_js_enabled_id", true);
    bundle.putBoolean("genericwebview.param_is_from_assets_id", false);

    intent.putExtras(bundle);

    return intent;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.generic_webview_layout);
    webView = findViewById(R.id.webview);
    WebViewUtils.config(webView, new SecureWebViewClient(this));

    Intent intent = getIntent();
    // Without extras every field keeps its initial value: JavaScript off, not from assets, and a
    // null link.
    Bundle bundle = intent == null ? null : intent.getExtras();
    if (bundle != null)
    {
      inputLink = bundle.getString("genericwebview.param_input_link_id", "");
      pageName = bundle.getString("genericwebview.param_page_name_id", "");
      pageSubTitle = bundle.getString("genericwebview.param_sub_page_name_id", "");
      baseUrl = bundle.getString("genericwebview.param_base_url_id", "");
      content = bundle.getString("genericwebview.param_content_id", "");
      isJsEnabled = bundle.getBoolean("genericwebview.param_is_js_enabled_id", false);
      isFromAssets = bundle.getBoolean("genericwebview.param_is_from_assets_id", false);
    }

    webView.getSettings().setJavaScriptEnabled(
        isJsEnabled);
    if (isFromAssets)
    {
      webView.loadDataWithBaseURL("file:///android_asset/" + baseUrl,
          content, "text/html", "utf-8", null);
    }
    else if (!StringUtils.isEmpty(inputLink))
    {
      // The link is rewritten first, and all checks below and the final load use the rewritten
      // value.
      inputLink = WebViewUtils.shouldOverrideUrl(inputLink);
      List<String> whiteList = new ArrayList<String>();
      List<String> keyword = new ArrayList<String>();
      try
      {
        String json = ResourceHelper.GetAllText(this, "text/common/white_list.txt");
        JSONObject jsonObj = new JSONObject(json);
        JSONArray whiteListArray = jsonObj.getJSONArray("whiteList");
        for (int i = 0; i < whiteListArray.length(); i++)
        {
          whiteList.add(whiteListArray.getString(i).toLowerCase());
        }
        JSONArray keywordArray = jsonObj.getJSONArray("keyword");
        for (int i = 0; i < keywordArray.length(); i++)
        {
          keyword.add(keywordArray.getString(i).toLowerCase());
        }
      }
      catch (Exception e)
      {
      }
      ObjectMapper objectMapper = CommonLogic.JSON_MAPPER;
      // Local files, white-listed prefixes and links whose host contains a keyword open in this view
      boolean isPermitted = inputLink.startsWith("file:///");
      if (!isPermitted)
      {
        for (String prefix : whiteList)
        {
          if (inputLink.startsWith(prefix))
          {
            isPermitted = true;
            break;
          }
        }
      }
      if (!isPermitted)
      {
        // The host is lowercased and given a trailing slash, so a keyword ending in a slash
        // matches only at the end of the host: keyword example.org/ matches host news.example.org
        // but not example.org.net.
        String host = Uri.parse(inputLink).getHost();
        for (String word : keyword)
        {
          if (host != null && (host.toLowerCase() + "/").contains(word))
          {
            isPermitted = true;
            break;
          }
        }
      }
      if (!isPermitted)
      {
        try
        {
          // A valid URL opens in another app, and finish runs whether or not it was valid; if
          // startActivity throws, for example when no app handles the link, the exception is
          // swallowed and finish is skipped, leaving this activity open with an empty view.
          if (URLUtil.isValidUrl(inputLink))
          {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(inputLink)));
          }
          finish();
        }
        catch (Exception e)
        {
        }
      }
      else
      {
        webView.loadUrl(inputLink);
      }
    }
  }

  @Override
  public void setPermissions()
  {
  }
}
