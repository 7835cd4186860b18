package common;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

import hko.nowcast.util.NowcastUtils;

/**
 * Finds the nowcast grid of a location: the index of its cell in the grid over the rainfall
 * nowcast service area, counted row by row from the top-left (north-west) corner.
 */
public final class NowcastGridDataHelper {
    /**
     * Size of a grid cell in degrees (ASSUMED: the tree holds no grid definition; about 1 km).
     */
    public static final double CELL_SIZE = 0.01;

    public final Context context;

    public NowcastGridDataHelper(Context context) {
        this.context = context;
    }

    /**
     * The grid index of latLng, or defaultValue when it is null or outside the service area.
     */
    public int findNowcastGridId(@Nullable LatLng latLng, int defaultValue) {
        if (latLng == null || !NowcastUtils.isOnRainfallServiceArea(latLng)) {
            return defaultValue;
        }
        LatLng topLeft = NowcastUtils.RAINFALL_SERVICE_AREA_TOP_LEFT;
        LatLng bottomRight = NowcastUtils.RAINFALL_SERVICE_AREA_BOTTOM_RIGHT;
        int columns = (int) Math.ceil((bottomRight.longitude - topLeft.longitude) / CELL_SIZE);
        int column = Math.min((int) ((latLng.longitude - topLeft.longitude) / CELL_SIZE), columns - 1);
        int row = (int) ((topLeft.latitude - latLng.latitude) / CELL_SIZE);
        return row * columns + column;
    }
}
