/*
 * Holds the shared state of the GBA weather pages as LiveData fields, plus flags and refresh
 * entries kept per place. disabledPlaces, enabledPlaces and placeEntries each start with a
 * ConcurrentHashMap keyed by place code, entryCache starts with a fresh RefreshInfo, and the other
 * fields start empty. Each setter ignores a null or empty place code. Otherwise it changes the map
 * while holding a lock on that map's LiveData, then sets the same map back. The getter takes the
 * same lock, so reads and writes of one map do not interleave.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import hko.callevo.gba.weather.model.GBAPageLocation;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Map;

public final class GbaViewModel extends ViewModel {
    public final MutableLiveData pendingLocations = new MutableLiveData();
    public final MutableLiveData loadingLocations = new MutableLiveData();
    public final MutableLiveData failedLocations = new MutableLiveData();
    public final MutableLiveData staleLocations = new MutableLiveData();
    /**
     * Place code to Boolean maps written by setPlaceDisabled and setPlaceEnabled and read through
     * isPlaceFlagged; each LiveData keeps the same map instance.
     */
    public final MutableLiveData disabledPlaces = new MutableLiveData(new ConcurrentHashMap());
    public final MutableLiveData enabledPlaces = new MutableLiveData(new ConcurrentHashMap());
    /**
     * Place code to RefreshInfo map, read by getPlaceEntry and written by putPlaceEntry.
     */
    public final MutableLiveData placeEntries = new MutableLiveData(new ConcurrentHashMap());
    public final MutableLiveData refreshedLocations = new MutableLiveData();
    public final MutableLiveData expiredLocations = new MutableLiveData();
    public final MutableLiveData entryCache = new MutableLiveData(new RefreshInfo());
    public final MutableLiveData pausedLocations = new MutableLiveData();
    public final MutableLiveData errorLocations = new MutableLiveData();
    // Named by the GBA fragments: the add-location navigation event, the refresh event relayed to the pages, the
    // selected page and the page locator.
    public final MutableLiveData navigationToLocationAddFragmentEvent = new MutableLiveData();
    public final MutableLiveData refreshEvent = new MutableLiveData();
    public final MutableLiveData pageSelection = new MutableLiveData();
    // The place/region lookup of the GBA pages, set once the GBA weather is loaded.
    public final MutableLiveData pageLocator = new MutableLiveData();
    public final MutableLiveData navigationToLocationManagementFragmentEvent = new MutableLiveData();
    public final MutableLiveData lastAutoRefreshTime = new MutableLiveData();
    // The auto location's page location, and the page locations of the saved selection in order.
    public final MutableLiveData locations = new MutableLiveData();
    public final MutableLiveData statusLiveData = new MutableLiveData();
    // The parsed description lists of the GBA pages: warning titles, short and long weather icon texts.
    public final MutableLiveData warningTitles = new MutableLiveData();
    public final MutableLiveData wxIconDescs = new MutableLiveData();
    public final MutableLiveData wxIconLongDescs = new MutableLiveData();

    /**
     * Gives true only when the location has a non-empty place code whose value in flagMap is true.
     * A null location, a null map, a missing key or a stored null all give false. For example,
     * with {"A": true}, code "A" gives true and code "B" gives false.
     */
    public static boolean isPlaceFlagged(GBAPageLocation location, Map<String, Boolean> flagMap) {
        String placeCode = location == null ? null : location.getPlaceCode();
        if (StringUtils3.isNotNullOrEmpty(placeCode) && flagMap != null) {
            Boolean flagged = flagMap.get(placeCode);
            return flagged != null && flagged;
        }
        return false;
    }

    /**
     * Gives null for a null or empty code, for a null map and for an unknown code. Otherwise it
     * gives the stored entry.
     */
    public final RefreshInfo getPlaceEntry(String placeCode) {
        RefreshInfo entry = null;
        if (!StringUtils3.isNotNullOrEmpty(placeCode)) {
            return null;
        }
        synchronized (placeEntries) {
            Map<String, RefreshInfo> entries = (Map)placeEntries.getValue();
            if (entries != null) {
                entry = entries.get(placeCode);
            }
        }
        return entry;
    }

    public final void setPlaceEnabled(GBAPageLocation location, boolean enabled) {
        String placeCode = location == null ? null : location.getPlaceCode();
        if (!StringUtils3.isNotNullOrEmpty(placeCode)) {
            return;
        }
        synchronized (enabledPlaces) {
            Map<String, Boolean> enabledMap = (Map)enabledPlaces.getValue();
            if (enabledMap != null) {
                // Setting the same map again is what notifies observers, because writing into the
                // map alone does not. LiveData.setValue must run on the main thread, so this
                // method must run there too.
                enabledMap.put(placeCode, enabled);
                enabledPlaces.setValue(enabledMap);
            }
        }
    }

    /**
     * Works the same way as setPlaceEnabled but on the disabled map. A stored false stays as an
     * entry, and isPlaceFlagged reads it as not flagged.
     */
    public final void setPlaceDisabled(GBAPageLocation location, boolean disabled) {
        String placeCode = location == null ? null : location.getPlaceCode();
        if (!StringUtils3.isNotNullOrEmpty(placeCode)) {
            return;
        }
        synchronized (disabledPlaces) {
            Map<String, Boolean> disabledMap = (Map)disabledPlaces.getValue();
            if (disabledMap != null) {
                disabledMap.put(placeCode, disabled);
                disabledPlaces.setValue(disabledMap);
            }
        }

    }

    /**
     * While placeEntries still holds its initial ConcurrentHashMap, entry must not be null, since
     * that map rejects null values with a NullPointerException.
     */
    public final void putPlaceEntry(String placeCode, RefreshInfo entry) {
        if (!StringUtils3.isNotNullOrEmpty(placeCode)) {
            return;
        }
        synchronized (placeEntries) {
            Map<String, RefreshInfo> entries = (Map)placeEntries.getValue();
            if (entries != null) {
                entries.put(placeCode, entry);
                // Sets the same map back so observers see the new entry; like the other setters,
                // this must run on the main thread.
                placeEntries.setValue(entries);
            }
        }
    }

}
