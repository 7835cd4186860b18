/*
 * Tests whether a point lies inside a GeoJSON feature's area. The feature's geometry is split into
 * polygons, and each polygon's rings are turned into LatLng lists and checked with PolyUtil, the
 * first ring as the outer edge and any later rings as holes.
 */
package common;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;

import java.util.ArrayList;
import java.util.List;

import org.geojson.Feature;
import org.geojson.GeoJsonObject;
import org.geojson.LngLatAlt;
import org.geojson.MultiPolygon;
import org.geojson.Polygon;

/**
 * Point-in-area tests on GeoJSON features.
 */
public final class LatLngHelper {

    /**
     * Whether the point lies in the feature's polygon (or one of its polygons), outside its holes;
     * other geometries contain no point.
     */
    public boolean isLatLngInPolygon(Feature feature, LatLng latLng) {
        GeoJsonObject geometry = feature.getGeometry();
        if (geometry instanceof Polygon) {
            return isInRings(((Polygon) geometry).getCoordinates(), latLng);
        }
        if (geometry instanceof MultiPolygon) {
            // Each polygon is tested on its own, and the first one that contains the point ends
            // the search.
            for (List<List<LngLatAlt>> rings : ((MultiPolygon) geometry).getCoordinates()) {
                if (isInRings(rings, latLng)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isInRings(List<List<LngLatAlt>> rings, LatLng latLng) {
        // A null or empty ring list counts as outside, and the point must lie within the outer
        // ring before any hole is checked.
        if (rings == null || rings.isEmpty() || !PolyUtil.containsLocation(latLng, toLatLngList(rings.get(0)), false)) {
            return false;
        }
        // The loop starts at 1 to skip the outer ring. A point inside any later ring sits in a
        // hole, so the polygon does not contain it.
        for (int i = 1; i < rings.size(); i++) {
            if (PolyUtil.containsLocation(latLng, toLatLngList(rings.get(i)), false)) {
                return false;
            }
        }
        return true;
    }

    private static List<LatLng> toLatLngList(List<LngLatAlt> ring) {
        List<LatLng> list = new ArrayList<>(ring.size());
        for (LngLatAlt point : ring) {
            // GeoJSON keeps longitude first, while LatLng takes latitude first, so the two values
            // swap places here.
            list.add(new LatLng(point.getLatitude(), point.getLongitude()));
        }
        return list;
    }
}
