/*
 * Records, per string key, a version number, and isUpdated compares a given version against the
 * stored one; update overwrites it.
 */
package hko.homepage_v3.localweather.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;

public class RadarViewModel extends ViewModel {

    public final MutableLiveData<HashMap<String, Long>> downloadLiveData = new MutableLiveData<>(new HashMap<>());

    /**
     * @return <b>TRUE</b> if the version stored for key is at least currentVersion
     */
    public boolean isUpdated(@NonNull String key, long currentVersion) {
        // A missing map or a missing key counts as not updated. For example, a stored 5 gives true
        // for 5 or 4 and false for 6.
        boolean isUpdated = false;
        HashMap<String, Long> map = downloadLiveData.getValue();

        if (null != map) {
            Long serverVersion = map.get(key);
            if (null != serverVersion && serverVersion >= currentVersion) {
                isUpdated = true;
            }
        }

        return isUpdated;
    }

    /**
     * Stores latestVersion as the version for key.
     */
    public void update(@NonNull String key, long latestVersion) {
        // Changes the held map in place without setValue, so this call does not notify observers
        // of downloadLiveData.
        HashMap<String, Long> map = downloadLiveData.getValue();
        if (null != map) {
            map.put(key, latestVersion);
        }
    }

}
