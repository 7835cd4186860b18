/*
 * Shows a screen built from the marine_forecast_abbreviation layout and requests no runtime
 * permissions.
 */
package hko.sharethisapp;

import android.os.Bundle;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.CalleVo_v1_0.R;

public final class ShareThisAppActivity extends CalleVoFragmentActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.marine_forecast_abbreviation);
    }

    @Override
    public final void setPermissions() {

    }

}
