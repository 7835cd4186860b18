/*
 * Shows the nowcast notes in the inherited web view by loading the localized remark link, with
 * device and version query parameters added before formatting.
 */
package hko.nowcast;

import android.os.Bundle;

import hko.CalleVo_v1_0.GenericWebViewActivity;

import unnamed.StringUtils3;

public final class NowcastRemarkActivity extends GenericWebViewActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = localResReader.getResString("notes_");
        String url = StringUtils3.formatUrl(localResReader.getResString("nowcast_remark_link_") + "?device=android&version=2");
        this.webView.loadUrl(url);
    }
}
