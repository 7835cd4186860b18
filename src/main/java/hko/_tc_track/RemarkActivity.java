/*
 * Loads the TC track remark page in a WebView, passing the mode extra and the device SDK level as
 * query parameters.
 */
package hko._tc_track;

import android.os.Build;
import android.os.Bundle;

import hko.CalleVo_v1_0.GenericWebViewActivity;

public final class RemarkActivity extends GenericWebViewActivity {
    public String mode;

    public RemarkActivity() {
        mode = "";
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        pageName = localResReader.getResString("remark_");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without extras the mode stays empty. If the extras lack "mode", getString returns
            // null, which the StringBuilder appends as "null".
            mode = extras.getString("mode");
        }
        webView.loadUrl(new StringBuilder(localResReader.getResString("tc_track_remark_")).append("?mode=").append(mode).append("&device=android&version=2&osv=").append(Build.VERSION.SDK_INT).toString());
    }
}
