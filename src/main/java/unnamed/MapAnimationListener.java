package unnamed;

import android.graphics.Point;
import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.BounceInterpolator;

import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import io.reactivex.functions.Consumer;

/**
 * 動畫監聽器
 */
public final class MapAnimationListener implements Consumer<Object> {

    /**
     * 0 starts a marker bounce, 1 clears the camera-moving flag, and any other value sets marker
     * visibility from a Boolean argument.
     */
    public final int mode;
    public final PositioningMapFragment fragment;

    public MapAnimationListener(PositioningMapFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o2) {
        switch (mode) {
            case 0:
                // Locks the fragment so two bounce starts cannot both replace mapHelper at once.
                synchronized (fragment) {
                    try {
                        // The Handler binds to the calling thread's looper, so this branch must
                        // run on a looper thread such as the main thread.
                        Handler localHandlerr = new Handler();
                        long startTime = SystemClock.uptimeMillis();
                        PositioningMapFragment fragment2 = fragment;
                        Projection proj = fragment2.gMap.getProjection();
                        LatLng markerLatLng = fragment2.marker.getPosition();

                        Point startPoint = proj.toScreenLocation(markerLatLng);
                        // The bounce starts 100 pixels above the marker's screen position and
                        // falls back to markerLatLng.
                        startPoint.offset(0, -100);

                        LatLng startLatLng = proj.fromScreenLocation(startPoint);

                        BounceInterpolator bounceInterpolator = new BounceInterpolator();

                        fragment2.marker.setVisible(true);
                        fragment2.cameraMoving.set(true);

                        MarkerBounceAnimation localBounceAnimation = fragment2.mapHelper;
                        if (localBounceAnimation != null)
                            localHandlerr.removeCallbacks(localBounceAnimation);

                        localBounceAnimation = new MarkerBounceAnimation(fragment2, startLatLng, startTime, bounceInterpolator, markerLatLng, localHandlerr);
                        fragment2.mapHelper = localBounceAnimation;

                        localHandlerr.post(localBounceAnimation);
                    } catch (Exception e) {
                    }
                }
                break;
            case 1:
                fragment.cameraMoving.set(false);
                break;
            default:
                // Throws ClassCastException if the argument is not a Boolean; a null Boolean would
                // fail on unboxing.
                Boolean isShow = (Boolean) o2;
                Marker localMarker2 = fragment.marker;
                if (localMarker2 != null) {
                    localMarker2.setVisible(isShow);
                }
                break;
        }
    }
}
