package hko.CalleVo_v1_0;

import com.google.android.gms.maps.GoogleMap;

/**
 * Base of the pages that hold a Google map; the map fragments hand it their map when it is ready.
 */
public abstract class HKOMapActivity extends CalleVoFragmentActivity {
    /**
     * The map types in the order the map-type setting (PreferenceControl.getGoogleMapTypeIndex) cycles through them;
     * indexes 1 and 2 are the dark ones (CommonLogic.isMapColorDark).
     */
    public static final int[] MAP_TYPE_LIST = {GoogleMap.MAP_TYPE_NORMAL, GoogleMap.MAP_TYPE_SATELLITE, GoogleMap.MAP_TYPE_HYBRID};

    /**
     * If the map fragments apply the stored map type to the map.
     */
    public boolean isEnabledChangeMapType = false;

    public GoogleMap gMap;

    public void setgMap(GoogleMap gMap) {
        this.gMap = gMap;
    }
}
