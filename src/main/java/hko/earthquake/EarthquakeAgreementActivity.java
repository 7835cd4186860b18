package hko.earthquake;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;

/**
 * The earthquake agreement page, opened from the homepage card.
 */
public final class EarthquakeAgreementActivity extends CalleVoFragmentActivity {

    @Override
    public void setPermissions() {
    }
}
