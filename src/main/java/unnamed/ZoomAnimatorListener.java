/*
 * Drives one map camera animation. On each frame the animated fraction interpolates zoom,
 * orientation and centre between their start and end values and pushes the results to the MapView,
 * and each part is applied only when its end value is non-null. onAnimationStart raises the view's
 * isAnimating flag. Both end and cancel lower it, clear the view's animation target and the
 * controller's zoomAnimator, and refresh.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;

import hk.gov.nordatia.android.maps.util.GeoPoint;
import hk.gov.nordatia.android.maps.views.MapView;

public final class ZoomAnimatorListener implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {
    /**
     * A single point that is refilled with the new centre on each frame that moves the centre.
     */
    public final GeoPoint scratchPoint = new GeoPoint(0.0d, 0.0d);
    public final Double startZoom;
    public final Double endZoom;
    public final GeoCoordinate startPoint;
    public final GeoCoordinate endPoint;
    public final Float endOrientation;
    public final MapControllerImpl mapHolder;
    public final Float startOrientation;

    /**
     * This constructor leaves both orientations null, and geoPoint becomes the start centre.
     */
    public ZoomAnimatorListener(MapControllerImpl mapHolder, Double startZoom, Double endZoom, GeoPoint geoPoint, GeoCoordinate endPoint, Float orientation) {
        super();
        this.mapHolder = mapHolder;
        this.startZoom = startZoom;
        this.endZoom = endZoom;
        this.startPoint = geoPoint;
        this.endPoint = endPoint;
        this.startOrientation = null;
        this.endOrientation = null;
    }

    /**
     * Cancellation does the same cleanup as a normal end, so a cancelled animation also clears the
     * flag and the references.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
        MapControllerImpl mapControllerImpl = this.mapHolder;
        MapView mapView = mapControllerImpl.mapView;
        mapView.isAnimating.set(false);
        mapView.animationTarget = null;
        mapControllerImpl.zoomAnimator = null;
        mapView.refresh();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        MapControllerImpl mapControllerImpl = this.mapHolder;
        MapView mapView = mapControllerImpl.mapView;
        mapView.isAnimating.set(false);
        mapView.animationTarget = null;
        mapControllerImpl.zoomAnimator = null;
        mapView.refresh();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Only the isAnimating flag is raised here.
        this.mapHolder.mapView.isAnimating.set(true);
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        double longitudeDelta;
        MapView mapView = this.mapHolder.mapView;
        // The animator must produce Float values; any other type throws ClassCastException here.
        float animatedValue = (Float) valueAnimator.getAnimatedValue();
        Double targetZoom = this.endZoom;
        if (targetZoom != null) {
            double doubleValue = this.startZoom.doubleValue();
            // Zoom changes linearly: going from 10 to 14, a fraction of 0.25 gives 11. startZoom
            // must be non-null whenever endZoom is set.
            mapView.applyZoomLevel((targetZoom.doubleValue() - this.startZoom.doubleValue()) * ((double) animatedValue) + doubleValue);
        }
        Float targetOrientation = this.endOrientation;
        if (targetOrientation != null) {
            mapView.setMapOrientation(this.startOrientation.floatValue() + (targetOrientation.floatValue() * animatedValue));
        }
        GeoCoordinate target = this.endPoint;
        if (target != null) {
            TileSystem tileSystem = MapView.getTileSystem();
            GeoPoint start = (GeoPoint) this.startPoint;
            tileSystem.getClass();
            // Both longitudes are wrapped first, so the meridian tests below compare values in the
            // same range.
            double startLongitude = TileSystem.wrapLongitude(start.longitude);
            GeoPoint end = (GeoPoint) target;
            double endLongitude = TileSystem.wrapLongitude(end.longitude);
            // Move the short way across the 180th meridian
            if (90.0d < startLongitude && startLongitude < 180.0d && -180.0d < endLongitude && endLongitude < -90.0d) {
                // A start east of 90 and an end west of -90 crosses eastward: 170 to -170 gives a
                // full delta of 10 - (-10) = 20, so a fraction of 0.5 reaches 180 instead of
                // sweeping back through 0.
                longitudeDelta = ((180.0d - startLongitude) - (-180.0d - endLongitude)) * ((double) animatedValue);
            } else if (!(90.0d < endLongitude) || !(endLongitude < 180.0d) || !(-180.0d < startLongitude) || !(startLongitude < -90.0d)) {
                // In all other cases the plain difference is used: 10 to 30 gives 20 times the
                // fraction.
                longitudeDelta = (endLongitude - startLongitude) * ((double) animatedValue);
            } else {
                // The mirror case crosses westward: -170 to 170 gives -20, heading west through
                // 180.
                longitudeDelta = (((180.0d - endLongitude) - (-180.0d - startLongitude)) * ((double) animatedValue)) * -1.0d;
            }
            // The sum can pass 180, so it is wrapped again.
            double newLongitude = TileSystem.wrapLongitude(startLongitude + longitudeDelta);
            // Latitudes are clamped to the Web Mercator limit of about ±85.0511, both before and
            // after interpolating.
            double startLatitude = TileSystem.clamp(start.latitude, -85.05112877980658d, 85.05112877980658d);
            double newLatitude = TileSystem.clamp(((TileSystem.clamp(end.latitude, -85.05112877980658d, 85.05112877980658d) - startLatitude) * ((double) animatedValue)) + startLatitude, -85.05112877980658d, 85.05112877980658d);
            GeoPoint point = this.scratchPoint;
            point.latitude = newLatitude;
            point.longitude = newLongitude;
            mapView.setExpectedCenter(point);
        }
        // The view is refreshed on every frame, even when no part of the camera changed.
        mapView.refresh();
    }
}
