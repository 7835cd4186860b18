package hko.earthquake;

import android.os.Bundle;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.CalleVo_v1_0.R;

/**
 * The earthquake screen: the list of recent earthquakes (earthquake_list); the Hilt component
 * injects its downloadHelper and downloadData.
 */
public final class EarthquakeActivity extends CalleVoFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.earthquake_list);
    }

    @Override
    public void setPermissions() {
    }
}
