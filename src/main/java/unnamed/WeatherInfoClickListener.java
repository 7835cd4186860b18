/*
 * Click listener for an InfoCollectionFragment whose action code picks the reaction. Code 0 only
 * calls z0(false, false). Any other code first stores 246 under the info-collection statement
 * version key, emits true on the observation activity's statement subject, and then calls
 * z0(false, false).
 */
package unnamed;

import android.view.View;

import hko.my_weather_observation.MyWeatherObservationActivity;

public final class WeatherInfoClickListener implements View.OnClickListener {
    public final int action;
    public final InfoCollectionFragment fragment;

    public WeatherInfoClickListener(InfoCollectionFragment fragment, int param2) {
        this.action = param2;
        this.fragment = fragment;
    }

    public final void onClick(View param1) {
        InfoCollectionFragment infoCollectionFragment;
        infoCollectionFragment = this.fragment;
        switch (this.action) {
            case 0:
                infoCollectionFragment.z0(false, false);
                break;
            default:
                // The version is written before the subject fires, so subscribers see the stored
                // value; in this putInt call the value comes before the key.
                infoCollectionFragment.preferenceControl.prefs.putInt(246, "my_weather_observation.info_coll_stmt_version_number");
                MyWeatherObservationActivity.infoStatementSubject.onNext(Boolean.TRUE);
                infoCollectionFragment.z0(false, false);
                break;
        }
    }
}
