/*
 * Shows this section's notes page in the shared web view screen, titled from one string resource
 * and loaded from a link resource.
 */
package hko.callevo.rhr;

import android.os.Bundle;

import hko.CalleVo_v1_0.GenericWebViewActivity;
import hko.CalleVo_v1_0.R;

public final class RHRNotesActivity extends GenericWebViewActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.pageName = getString(R.string.base_notes3);
        this.webView.loadUrl(getString(R.string.rhr_remark_link));
    }
}
