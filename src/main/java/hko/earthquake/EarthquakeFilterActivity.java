package hko.earthquake;

import android.os.Bundle;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.CalleVo_v1_0.R;

/**
 * The earthquake list filter (earthquake_filter: magnitude, distance from Hong Kong, date range).
 */
public final class EarthquakeFilterActivity extends CalleVoFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.earthquake_filter);
    }

    @Override
    public void setPermissions() {
    }
}
