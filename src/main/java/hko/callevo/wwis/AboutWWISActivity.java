/*
 * Web page screen that takes its title from a string resource, clears the subtitle and loads the
 * notes link resource into the inherited web view.
 */
package hko.callevo.wwis;

import android.os.Bundle;

import hko.CalleVo_v1_0.GenericWebViewActivity;
import hko.CalleVo_v1_0.R;

public final class AboutWWISActivity extends GenericWebViewActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.pageName = getString(R.string.app_settings_wwis);
        this.pageSubTitle = "";
        this.webView.loadUrl(getString(R.string.wwis_notes_link));
    }
}
