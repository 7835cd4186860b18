/*
 * Runnable that moves a fragment's marker from a start position toward an end position over 2000
 * ms, easing with a BounceInterpolator. It reposts itself through the handler every 16 ms while
 * the conditions in run hold. The fragment's cameraMoving and mapLoaded flags decide whether a
 * step runs and whether another one is scheduled.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.BounceInterpolator;

import com.google.android.gms.maps.model.LatLng;

public final class MarkerBounceAnimation implements Runnable {

    public final PositioningMapFragment owner;
    public final LatLng startPosition;
    public final long startTime;
    public final BounceInterpolator interpolator;
    public final LatLng endPosition;
    public final Handler handler;

    public MarkerBounceAnimation(
            PositioningMapFragment owner,
            LatLng startPosition,
            long startTime,
            BounceInterpolator interpolator,
            LatLng endPosition,
            Handler handler
    ) {
        super();
        this.owner = owner;
        this.startPosition = startPosition;
        this.startTime = startTime;
        this.interpolator = interpolator;
        this.endPosition = endPosition;
        this.handler = handler;
    }

    @Override
    public final void run() {
        LatLng start = this.startPosition;
        PositioningMapFragment fragment = this.owner;

        // Any exception ends the animation quietly, without reposting.
        try {
            // When cameraMoving is false, the run leaves at once without moving the marker or
            // scheduling another step.
            if (!fragment.cameraMoving.get()) return;
            // Time elapsed since the animation started
            long duration = SystemClock.uptimeMillis() - this.startTime;
            // Interpolated fraction of the 2 second animation
            float interpolationDuration = this.interpolator.getInterpolation((float)duration / 2000.0F);
            // Elapsed time over 2000 is the interpolator's input; for example, 1000 ms after the
            // start the input is 0.5, and the interpolator turns it into the eased fraction used
            // below.
            double fraction = (double)interpolationDuration;
            LatLng end = this.endPosition;
            // Linear blend by the eased fraction: at 0 the marker sits at the start, at 1 at the
            // end. For example, 0.25 between longitudes 114.0 and 114.4 gives 114.1.
            double longitude = fraction * end.longitude + (double) (1.0F - interpolationDuration) * start.longitude;
            double latitude = fraction * end.latitude + (double) (1.0F - interpolationDuration) * start.latitude;
            LatLng updatePosition = new LatLng(latitude, longitude);
            fragment.marker.setPosition(updatePosition);
            // Schedules another step 16 ms later only while the fraction is below 1 and mapLoaded
            // is false; otherwise this run is the last.
            if (fraction < 1.0) {
                if (!fragment.mapLoaded.get()) {
                    this.handler.postDelayed(this, 16L);
                }
            }
        } catch(Exception e) {

        }
    }

}
