/*
 * Copies the regional weather map view into an ARGB_8888 bitmap and writes it as JPEG to
 * regional_weather.jpg in internal storage. It then returns the uri that
 * AlertDialogBuilder.toDisplayUri gives for that file.
 */
package unnamed;

import android.graphics.Bitmap;

import common.StorageHelper;

import hko.regionalweather.RegionalWeatherActivity;

import java.io.File;

import java.util.concurrent.Callable;

/** Captures the regional weather map to a file and returns its display uri. */
public final class RegionalWeatherShareTask implements Callable {

    /** Object the task works on. */
    private final Object target;

    public RegionalWeatherShareTask(Object target) {
        this.target = target;
    }

    @Override
    public final Object call() {
        RegionalWeatherActivity self = (RegionalWeatherActivity) this.target;

        Object uri = null;
        // A failure in copying, writing or building the uri leaves uri null, which the call then
        // returns.
        try {
            Bitmap bitmap = AlertDialogBuilder.copyBitmap(self.binding.mapPanel.mapView, Bitmap.Config.ARGB_8888);
            uri = AlertDialogBuilder.toDisplayUri(self,
                    (File) new FileHandle(StorageHelper.INTERNAL.getFile(self, "regional_weather.jpg")).writeBitmap(bitmap, Bitmap.CompressFormat.JPEG).output);
        } catch (Exception e) {
        }
        return uri;
    }
}
