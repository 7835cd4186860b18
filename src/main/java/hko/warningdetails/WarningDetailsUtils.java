package hko.warningdetails;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;

import common.ResourceHelper;

public final class WarningDetailsUtils {

    /**
     * Corners of the map box in degrees; HK_TOP_RIGHT must stay north-east of HK_BOTTOM_LEFT for
     * LatLngBounds.
     */
    public static final LatLng HK_TOP_RIGHT = new LatLng(22.574, 114.505);
    public static final LatLng HK_BOTTOM_LEFT = new LatLng(22.136, 113.830);
    public static final int THUNDERSTORM_HK_ID = 0;
    public static final String THUNDERSTORM_HK_POLYGONID = "93";

    /**
     * Reads the GeoJSON asset on every call without caching.
     */
    public static String getThunderStormPolygons(Context context) {
        return ResourceHelper.getAssetTextContent(context,
                "text/thunder_storm/allRegions.geojson");
    }
}
