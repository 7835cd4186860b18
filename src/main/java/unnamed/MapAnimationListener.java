/*
 * Rx consumer whose behaviour is fixed by mode. Mode 0 starts a marker bounce on the map fragment,
 * mode 1 clears the fragment's cameraMoving flag, and any other mode shows or hides the marker
 * from a Boolean value. Mode 0 also sets cameraMoving to true and stores the new animation in the
 * fragment's mapHelper, so those fields and the fragment's map and marker are shared with the
 * animation.
 */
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

    public final int mode;
    public final PositioningMapFragment fragment;

    public MapAnimationListener(PositioningMapFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object value) {
        switch (mode) {
            case 0:
                // The setup runs while holding the fragment's monitor. Any exception inside it
                // ends the call without posting the animation.
                synchronized (fragment) {
                    try {
                        Handler handler = new Handler();
                        long startTime = SystemClock.uptimeMillis();
                        Projection proj = fragment.gMap.getProjection();
                        LatLng markerLatLng = fragment.marker.getPosition();

                        Point startPoint = proj.toScreenLocation(markerLatLng);
                        // The start position is 100 screen pixels above the marker. It is
                        // converted back to map coordinates so the animation runs between two
                        // LatLng values.
                        startPoint.offset(0, -100);

                        LatLng startLatLng = proj.fromScreenLocation(startPoint);

                        BounceInterpolator bounceInterpolator = new BounceInterpolator();

                        fragment.marker.setVisible(true);
                        fragment.cameraMoving.set(true);

                        MarkerBounceAnimation bounceAnimation = fragment.mapHelper;
                        if (bounceAnimation != null)
                            handler.removeCallbacks(bounceAnimation);

                        bounceAnimation = new MarkerBounceAnimation(fragment, startLatLng, startTime, bounceInterpolator, markerLatLng, handler);
                        fragment.mapHelper = bounceAnimation;

                        handler.post(bounceAnimation);
                    } catch (Exception e) {
                    }
                }
                break;
            case 1:
                fragment.cameraMoving.set(false);
                break;
            default:
                // The value must be a Boolean here. A missing marker makes this branch do nothing.
                Boolean isShow = (Boolean) value;
                Marker marker = fragment.marker;
                if (marker != null) {
                    marker.setVisible(isShow);
                }
                break;
        }
    }
}
