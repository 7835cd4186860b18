/*
 * One RxJava callback object for the satellite screen that can act as a Consumer, an Action or a
 * Function, with variant choosing the behaviour in each role. As a Consumer it shows a loaded
 * drawable, builds and starts a share intent for an image URI, or finishes a download by setting
 * up the seek bar and starting playback. As a Function it either loads the satellite index or
 * downloads images 1 up to currentImageIndex - 1, and returns the list it received. As an Action
 * it runs the activity's pre- or post-download step.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import hko.CalleVo_v1_0.R;
import hko.satellite.SatelliteActivity;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

public final class SatelliteCallbacks implements Consumer, Action, Function {

    /**
     * accept handles 0, 1 and a default; apply handles 3 and a default; run handles 2 and a
     * default.
     */
    public final int variant;
    public final SatelliteActivity activity;

    public SatelliteCallbacks(SatelliteActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public void accept(Object message) {
        SatelliteActivity satelliteActivity = this.activity;
        int hasDrawable = 0;
        switch (this.variant) {
            case 0:
                // If the wrapper's value is null, the current image stays as it is.
                ResponseWrapper wrapper = (ResponseWrapper) message;
                Drawable drawable = (Drawable) wrapper.value;
                if (drawable != null) {
                    hasDrawable = 1;
                }
                if (hasDrawable != 0) {
                    satelliteActivity.binding.imageView.setImageDrawable(drawable);
                    return;
                }
                return;
            case 1:
                Uri uri = (Uri) message;

                try {
                    // With a null URI no intent is sent and shareInProgress is cleared; on the
                    // intent path this method leaves the flag set.
                    if (uri != null) {
                        int region = satelliteActivity.preferenceControl.getSatelliteRegion();

                        int imageType = satelliteActivity.preferenceControl.getSatelliteImageType();
                        String caption = satelliteActivity.buildRegionOption(region) + " - " + satelliteActivity.buildImageTypeOption(region, imageType);
                        // English captions get a space before the base_satellite_image string,
                        // while other languages join it directly.
                        if ("en".equals(satelliteActivity.preferenceControl.getLanguage())) {
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append(caption).append(" ").append(satelliteActivity.getString(R.string.base_satellite_image));
                            caption = stringBuilder.toString();
                        } else {
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append(caption).append(satelliteActivity.getString(R.string.base_satellite_image));
                            caption = stringBuilder.toString();
                        }
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("image/*");
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        // Grants the receiving app read permission on the shared URI.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.putExtra(Intent.EXTRA_TEXT, caption);
                        // Starts the share with request code 1.
                        satelliteActivity.startActivityForResult(intent, 1);
                        return;
                    }
                    satelliteActivity.shareInProgress = false;
                    return;
                } catch (Exception e) {
                    // Any failure while building or starting the share is ignored, and
                    // shareInProgress keeps its previous value.
                    return;
                }
            default:
                List list = (List) message;
                try {
                    // The seek bar's maximum is currentImageIndex - 1, so an index of 10 gives a
                    // maximum of 9.
                    satelliteActivity.binding.seekBar.setMax(satelliteActivity.currentImageIndex - 1);
                    satelliteActivity.startPlayback();
                    // Share visibility turns on only when at least one image file exists.
                    if (satelliteActivity.imageFiles != null && satelliteActivity.imageFiles.length > 0) {
                        satelliteActivity.shareVisible = true;
                        return;
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
        }
    }

    @Override
    public Object apply(Object value) {
        SatelliteActivity satelliteActivity = this.activity;
        List list = (List) value;
        switch (this.variant) {
            case 3:
                // Variant 3 loads the index at 0 and returns the list unchanged.
                satelliteActivity.loadSatelliteIndex(0);
                return list;
            default:
                // Downloads indexes 1 through currentImageIndex - 1 in order; when
                // currentImageIndex is 1 or less, the loop does not run.
                for (int index = 1; index < satelliteActivity.currentImageIndex; index++) {
                    satelliteActivity.downloadImage(index, list);
                }
                return list;
        }
    }

    @Override
    public void run() {
        SatelliteActivity satelliteActivity = this.activity;
        switch (this.variant) {
            // Variant 2 shows the progress bar; any other variant hides it and refreshes the menu
            // (the share item shows once images exist).
            case 2:
                satelliteActivity.doPreDownloadProcess();
                return;
            default:
                satelliteActivity.doPostDownloadProcess();
                satelliteActivity.invalidateOptionsMenu();
                return;
        }
    }
}
