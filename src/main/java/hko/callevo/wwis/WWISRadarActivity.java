/*
 * Radar image screen that shows a WeatherRadarFragment in the base fragment container and passes
 * it the city data extra.
 */
package hko.callevo.wwis;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import hko.CalleVo_v1_0.R;

import unnamed.DelegatingActivityBase;
import unnamed.WeatherRadarFragment;

public final class WWISRadarActivity extends DelegatingActivityBase {
    public WWISRadarActivity() {
        super(9);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_fragment_container);
        this.pageName = getString(R.string.wwis_radar_image);
        this.pageSubTitle = getString(R.string.wwis_local_time);
        Intent intent = getIntent();
        Bundle extras = null;
        if (intent != null) {
            extras = intent.getExtras();
        }
        String cityData = extras == null ? null : extras.getString("bundle_city_ui_data");
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the existing one, and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            Fragment f = new WeatherRadarFragment();
            Bundle args = new Bundle();
            // A missing intent, extras or key stores null under the key.
            args.putString("bundle_city_ui_data", cityData);
            f.setArguments(args);
            FragmentTransaction t = getSupportFragmentManager().beginTransaction();
            t.replace(R.id.fragment, f, null);
            t.commit();
        }
    }
}
