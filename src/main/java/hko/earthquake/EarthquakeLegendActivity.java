/*
 * Shows the earthquake_legend layout without any loading or input handling, and overrides
 * setPermissions with an empty body.
 */
package hko.earthquake;

import android.os.Bundle;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.CalleVo_v1_0.R;

/**
 * The earthquake map legend.
 */
public final class EarthquakeLegendActivity extends CalleVoFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.earthquake_legend);
    }

    @Override
    public void setPermissions() {
    }
}
