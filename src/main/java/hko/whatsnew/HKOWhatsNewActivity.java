/*
 * A web view screen that takes its title and its page address from local resource strings. It
 * loads the address only when the trimmed address is not empty, so an empty address leaves the
 * view blank.
 */
package hko.whatsnew;

import android.os.Bundle;

import hko.CalleVo_v1_0.GenericWebViewActivity;

import unnamed.StringUtils;
import unnamed.StringUtils3;

public final class HKOWhatsNewActivity extends GenericWebViewActivity
{
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.pageName = this.localResReader.getResString("mainApp_mainMenu_whats_new_");
        String link = StringUtils3.trim(this.localResReader.getResString("homepage_whatsnew_link_"));
        if (StringUtils.isNotEmpty(link)) {
            this.webView.loadUrl(link);
        }
    }
}
