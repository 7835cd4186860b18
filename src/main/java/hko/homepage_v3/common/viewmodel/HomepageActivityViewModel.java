/*
 * Holds the LiveData shared across the homepage screen: language, downloaded forecasts and
 * nowcast, location choices, bottom sheet and radar state, timestamps, and a map of per-key update
 * times. Every holder starts unset except the download map, which starts as an empty HashMap so
 * the time checks work before anything is stored. The boolean and int getters read the current
 * value and turn an unset (null) value into a fixed default, so callers need no null checks of
 * their own. isUpdated and update read and write the download map in place, keeping for each key
 * the last time passed in.
 */
package hko.homepage_v3.common.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import common.location.vo.MyLocation;
import common.vm.MyObservatoryViewModel;

import hko.homepage_v3.bottomsheet.fragment.ContainerFragment;
import hko.messaging.nowcast.vo.Nowdata;
import hko.vo.LocalWeatherForecast;
import hko.vo.NDaysForecast;

import java.util.HashMap;
import java.util.List;

public final class HomepageActivityViewModel extends MyObservatoryViewModel {

    public final MutableLiveData<Long> downloadSource;

    public final MutableLiveData<String> langSource;

    public final MutableLiveData<LocalWeatherForecast> localWeatherForecastSource;

    public final MutableLiveData<Nowdata.nowcastproto> nowcastSource;

    public final MutableLiveData<MyLocation> locationSource;

    public final MutableLiveData<List<String>> selectedLocationsSource;

    public final MutableLiveData<Integer> bottomSheetHeightSource;

    public final MutableLiveData<NDaysForecast> nDaysForecastSource;

    public final MutableLiveData<Long> extendedOutlookSource;

    public final MutableLiveData<Boolean> bottomSheetStateSource;

    public final MutableLiveData<Integer> bottomSheetTypeSource;

    /**
     * Maps a key to the last update time passed to update; isUpdated compares against it.
     */
    public final MutableLiveData<HashMap<String, Long>> downloadLiveData;

    public final MutableLiveData<Boolean> radarStateSource;

    public final MutableLiveData<Long> timestampSource;

    public HomepageActivityViewModel() {
        downloadSource = new MutableLiveData<>();
        langSource = new MutableLiveData<>();
        localWeatherForecastSource = new MutableLiveData<>();
        nowcastSource = new MutableLiveData<>();
        locationSource = new MutableLiveData<>();
        selectedLocationsSource = new MutableLiveData<>();
        bottomSheetHeightSource = new MutableLiveData<>();
        nDaysForecastSource = new MutableLiveData<>();
        extendedOutlookSource = new MutableLiveData<>();
        bottomSheetStateSource = new MutableLiveData<>();
        bottomSheetTypeSource = new MutableLiveData<>();
        // Seeded with an empty map rather than left null; update writes only when the value is
        // non-null, so without this seed no time would ever be recorded.
        downloadLiveData = new MutableLiveData<>(new HashMap<>());
        radarStateSource = new MutableLiveData<>();
        timestampSource = new MutableLiveData<>();
    }

    /**
     * Any value other than TYPE_VERTICAL, including an unset (null) value, is treated as
     * TYPE_HORIZONTAL.
     */
    public int getBottomSheetType() {
        Integer bottomSheetType = bottomSheetTypeSource.getValue();
        if (bottomSheetType != null && bottomSheetType == ContainerFragment.TYPE_VERTICAL)
            return ContainerFragment.TYPE_VERTICAL;
        return ContainerFragment.TYPE_HORIZONTAL;
    }

    /**
     * Unset (null) counts as closed; only a stored true returns true.
     */
    public boolean isBottomSheetOpen() {
        Boolean bottomSheetState = bottomSheetStateSource.getValue();
        return bottomSheetState != null && bottomSheetState;
    }

    /**
     * Unset (null) counts as not initialised.
     */
    public boolean isRadarInitialized() {
        Boolean radarState = radarStateSource.getValue();
        return radarState != null && radarState;
    }

    /**
     * True only when a time is stored for key and it is at least updateTime: with 1000 stored,
     * updateTime 900 or 1000 gives true and 1100 gives false; a missing key gives false.
     */
    public boolean isUpdated(@NonNull String key, long updateTime) {
        HashMap<String, Long> downloads = downloadLiveData.getValue();
        if (downloads != null) {
            Long value = downloads.get(key);
            return value != null && value >= updateTime;
        }
        return false;
    }

    /**
     * Writes straight into the map held by downloadLiveData without calling setValue, so its
     * observers are not notified; a later call for the same key overwrites the earlier time even
     * when the new one is older.
     */
    public void update(@NonNull String key, long updateTime) {
        HashMap<String, Long> downloads = downloadLiveData.getValue();
        if (downloads != null)
            downloads.put(key, updateTime);
    }
}
