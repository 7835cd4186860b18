/*
 * Opens a web view on a personalized website. The page title and the URL both come from localized
 * resource strings, and the entry is logged to analytics. The page is loaded only when the trimmed
 * URL is non-empty; otherwise the web view stays blank.
 */
package hko.website;

import android.os.Bundle;

import com.fasterxml.jackson.databind.ObjectMapper;

import common.CommonLogic;
import common.analytics.firebase.FirebaseAnalyticsHelper;

import hko.CalleVo_v1_0.GenericWebViewActivity;

import unnamed.StringUtils;
import unnamed.StringUtils3;

public final class PersonalizedWebsiteActivity extends GenericWebViewActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.pageName = this.localResReader.getResString("personalized_website_title_");
        FirebaseAnalyticsHelper.getInstance(this, preferenceControl).logEntry("PersonalizedWebsite");
        String personalizedWebsiteTitleLink = StringUtils3.trimNullToEmpty(this.localResReader.getResString("personalized_website_title_link_"));
        if (StringUtils.isNotEmpty(personalizedWebsiteTitleLink)) {
            ObjectMapper objectMapper = CommonLogic.JSON_MAPPER;
            webView.loadUrl(personalizedWebsiteTitleLink);
        }
    }
}
