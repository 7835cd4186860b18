package actions;

import hko.earthquake.EarthquakeMapFragment;

import io.reactivex.functions.Action;

/**
 * Kind 1: one tick of the red border blink; the frame index runs up to
 * EarthquakeMapFragment.MAX_ZOOMING_VAL - 1, then back down to 0, and so on.
 */
public final class ZoomingTickAction implements Action {
    public final EarthquakeMapFragment fragment;
    public final int kind;

    public ZoomingTickAction(EarthquakeMapFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        EarthquakeMapFragment f = fragment;
        if (f.isZoomUpward) {
            f.curZoomingVal++;
            if (f.curZoomingVal >= EarthquakeMapFragment.MAX_ZOOMING_VAL - 1) {
                f.isZoomUpward = false;
            }
        } else {
            f.curZoomingVal--;
            if (f.curZoomingVal <= 0) {
                f.isZoomUpward = true;
            }
        }
        f.zoomMarker(f.curZoomingVal);
    }
}
