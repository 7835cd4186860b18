/*
 * Static map settings: zoom range, tile spec, bounds, an HTTP-date formatter, and cache budgets
 * sized by Android version. The directory getters are synchronized, lazily create their folders
 * and remember them. The maps folder lives under app files and the tiles folder under app cache.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import hk.gov.nordatia.android.maps.model.LatLng;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class MapCacheConfig {
    public static File mapsDir;
    public static File tilesDir;
    public static final int minZoom = Math.max(8, 0);
    /**
     * Evaluates to 15, and minZoom to 8, so the zoom range is 8 to 15.
     */
    public static final int maxZoom = Math.min(17, 15);
    public static final SizeSpec tileSpec = new SizeSpec(5, 3);
    /**
     * ±85.0511 is the Web Mercator latitude limit, where the projected world map becomes square.
     */
    public static final GeoBounds worldBounds = new GeoBounds(new LatLng(-85.05112877980658d, -180.0d), new LatLng(85.05112877980658d, 180.0d));
    public static final GeoBounds hongKongBounds = new GeoBounds(new LatLng(21.9d, 113.73046875d), new LatLng(22.755920681486d, 114.609375d));
    /**
     * Locale.US keeps day and month names in English, as HTTP date headers require.
     */
    public static final SimpleDateFormat httpDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
    public static final long diskCacheBytes;
    public static final long tileCacheBytes;

    static {
        // Cache budgets in MB, smaller on older Android versions.
        int sdk = Build.VERSION.SDK_INT;
        long diskMb = 50L;
        long tileMb = 30L;
        // This reduces to sdk < 29, so API 29 and later keep 50 MB disk and 30 MB tiles.
        if (sdk < 30 && sdk < 29) {
            // This reduces to sdk >= 26, so API 26–28 get 40/20 MB and older versions get 30/15
            // MB.
            if (sdk >= 28 || sdk >= 26) {
                tileMb = 20L;
                diskMb = 40L;
            } else {
                diskMb = 30L;
                tileMb = 15L;
            }
        }
        // For example, 50 MB becomes 52,428,800 bytes.
        diskCacheBytes = diskMb * 1048576L;
        tileCacheBytes = tileMb * 1048576L;
    }

    public static synchronized File getMapsDir(Context context) {
        try {
            // If getFilesDir throws, the field stays null, null is returned, and the next call
            // tries again. A failed mkdirs is not checked, and the path is still cached.
            if (mapsDir == null) {
                File absoluteFile = new File(context.getFilesDir(), "maps").getAbsoluteFile();
                mapsDir = absoluteFile;
                absoluteFile.mkdirs();
            }
        } catch (Exception ignored) {
        }
        return mapsDir;
    }

    public static synchronized File getTilesDir(Context context) {
        try {
            if (tilesDir == null) {
                // The result is cache/maps/tiles, separate from files/maps, so the system can
                // clear tiles while saved maps remain.
                File file2 = new File(context.getCacheDir(), "maps");
                File tiles = new File(file2.getAbsolutePath(), "tiles");
                tilesDir = tiles;
                tiles.mkdirs();
            }
        } catch (Exception ignored) {
        }
        return tilesDir;
    }
}
