/*
 * Shows an educational resources web page: once the base web view screen is set up, it sets the
 * page title, logs an analytics entry and loads the configured resource link.
 */
package hko.education;

import android.os.Bundle;

import common.analytics.firebase.FirebaseAnalyticsHelper;

import hko.CalleVo_v1_0.GenericWebViewActivity;

public final class EducationActivity extends GenericWebViewActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = localResReader.getResString("base_education_resource_");
        FirebaseAnalyticsHelper.getInstance(this, preferenceControl).logEntry("educationresource");
        webView.loadUrl(localResReader.getResString("education_resource_web_link_"));
    }
}
