// Stands for Google Maps (play-services-maps), not served for this host.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/** Web Mercator: the world is 256 dp wide at zoom 0, twice as wide at each zoom step; the camera target is the view's centre. */
public final class Projection {
    private final double scale, centreX, centreY;
    private final int width, height;

    Projection(CameraPosition camera, int width, int height, float density) {
        this.scale = 256 * density * Math.pow(2, camera.zoom);
        this.centreX = x(camera.target);
        this.centreY = y(camera.target);
        this.width = width;
        this.height = height;
    }

    static double x(LatLng p) {
        return (p.longitude + 180) / 360;
    }

    static double y(LatLng p) {
        double sin = Math.sin(Math.toRadians(p.latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static LatLng latLng(double x, double y) {
        return new LatLng(Math.toDegrees(2 * Math.atan(Math.exp((0.5 - y) * 2 * Math.PI))) - 90, x * 360 - 180);
    }

    public Point toScreenLocation(LatLng p) {
        return new Point((int) Math.round((x(p) - centreX) * scale + width / 2.0), (int) Math.round((y(p) - centreY) * scale + height / 2.0));
    }

    public LatLng fromScreenLocation(Point p) {
        return latLng((p.x - width / 2.0) / scale + centreX, (p.y - height / 2.0) / scale + centreY);
    }

    public VisibleRegion getVisibleRegion() {
        return new VisibleRegion(new LatLngBounds(fromScreenLocation(new Point(0, height)), fromScreenLocation(new Point(width, 0))));
    }
}
