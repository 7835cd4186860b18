package hko.warningdetails;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import common.image.Dimension;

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

    /**
     * Fits the map box into a map of the given size with 10dp padding; a map with zero width or
     * height cannot fit bounds, so the move is skipped until both are positive.
     */
    public static void onMapDimensionUpdate(GoogleMap googleMap, Dimension dimension) {
        if (googleMap != null && dimension != null) {
            int width = dimension.getWidthInt();
            int height = dimension.getHeightInt();
            if (width > 0 && height > 0) {
                int padding = (int) (10 * Resources.getSystem().getDisplayMetrics().density);
                googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(new LatLngBounds(HK_BOTTOM_LEFT, HK_TOP_RIGHT), width, height, padding));
            }
        }
    }
}
