/*
 * Mutable description of a map polyline. Points keep their insertion order, and the stroke starts
 * black at width 2.0 with alpha 0.1. It is neither geodesic nor visible until set.
 */
package unnamed;

import android.graphics.Color;

import hk.gov.nordatia.android.maps.model.LatLng;

import java.util.LinkedList;

public final class PolylineStyle {
    public boolean geodesic;
    public final LinkedList points = new LinkedList();
    public int strokeColor = Color.parseColor("#000000");
    public float strokeWidth = 2.0f;
    public float alpha = 0.1f;
    public boolean visible;

    public PolylineStyle() {
    }

    public final void addPoint(LatLng latLng) {
        this.points.add(latLng);
    }
}
