package hko.earthquake;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;

/**
 * The earthquake map legend.
 */
public final class EarthquakeLegendActivity extends CalleVoFragmentActivity {

    @Override
    public void setPermissions() {
    }
}
