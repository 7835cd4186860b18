/*
 * Maps a latitude and longitude to a grid cell number using GeoJSON polygon files read as bundled
 * text, and looks up resources by qualified name. resolveGridIndex works in two passes. First it
 * picks the block whose polygon in the top-level grid file contains the point. That block's dataID
 * names a second file, whose containing cell supplies rfIndex and lgIndex. A point outside the
 * service box, a missing or unparsable file, or no matching polygon all yield -1.
 */
package unnamed;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.maps.android.PolyUtil;

import common.ResourceHelper;

import hk.gov.nordatia.android.maps.model.LatLng;

import java.util.LinkedList;
import java.util.List;

import org.geojson.Feature;
import org.geojson.FeatureCollection;
import org.geojson.LngLatAlt;
import org.geojson.Polygon;

public final class GridLocator {
    public final Context context;

    public GridLocator(Context context) {
        this.context = context;
    }

    /**
     * The comparisons are strict, so a point exactly on an edge, such as latitude 22.1333333,
     * counts as inside the service area.
     */
    public static boolean isOutOfServiceArea(double lat, double lon) {
        return lat < 22.1333333 || lat > 22.5733333 || lon < 113.81666666 || lon > 114.53666666;
    }

    /**
     * Returns lgIndex * 14653 + rfIndex for the cell containing the location, or -1 for a null
     * location, a point out of area, or any failed lookup.
     */
    public int resolveGridIndex(LatLng location) {
        if (location == null) {
            return -1;
        }
        if (isOutOfServiceArea(location.latitude, location.longitude)) {
            return -1;
        }
        // gridBlock stays null unless some block polygon contains the point, and a null block
        // skips the second pass entirely.
        String gridBlock = null;
        com.google.android.gms.maps.model.LatLng point = new com.google.android.gms.maps.model.LatLng(location.latitude, location.longitude);

        // Phase 1: find the block containing the location
        if (!isOutOfServiceArea(location.latitude, location.longitude)) {
            try {
                String blockData = ResourceHelper.GetAllText(context, "geojson/grid/grid.geojson");
                if (StringUtils.isNotEmpty(blockData)) {
                    ObjectMapper mapper = new ObjectMapper();
                    FeatureCollection collection = (FeatureCollection) mapper.readValue(blockData, FeatureCollection.class);
                    // One list is reused for every ring and cleared before each fill, since
                    // containsLocation only reads it.
                    LinkedList<com.google.android.gms.maps.model.LatLng> ring = new LinkedList<>();
                    BLOCK_SEARCH: for (Feature feature : collection.getFeatures()) {
                        // Each coordinate ring of the polygon is tested on its own, and the first
                        // ring that contains the point decides the match.
                        for (List<LngLatAlt> polygonRing : ((Polygon) feature.getGeometry()).getCoordinates()) {
                            ring.clear();
                            for (LngLatAlt coord : polygonRing) {
                                ring.add(new com.google.android.gms.maps.model.LatLng(coord.getLatitude(), coord.getLongitude()));
                            }
                            // The false argument makes containsLocation treat polygon edges as
                            // straight lines rather than geodesic arcs.
                            if (PolyUtil.containsLocation(point, ring, false)) {
                                gridBlock = (String) feature.getProperties().get("dataID");
                                // The labelled break leaves both loops at the first match, so if
                                // block polygons overlap, the earliest feature in the file wins.
                                break BLOCK_SEARCH;
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }

        // Phase 2: find the cell within the resolved block
        if (gridBlock != null) {
            try {
                String cellData = ResourceHelper.GetAllText(context, "geojson/grid/" + gridBlock + ".geojson");
                if (StringUtils.isNotEmpty(cellData)) {
                    ObjectMapper mapper = new ObjectMapper();
                    FeatureCollection collection = (FeatureCollection) mapper.readValue(cellData, FeatureCollection.class);
                    LinkedList<com.google.android.gms.maps.model.LatLng> ring = new LinkedList<>();
                    for (Feature feature : collection.getFeatures()) {
                        // This per-feature try means a malformed cell, such as a non-polygon
                        // geometry or a missing index, is skipped and the search goes on.
                        try {
                            for (List<LngLatAlt> polygonRing : ((Polygon) feature.getGeometry()).getCoordinates()) {
                                ring.clear();
                                for (LngLatAlt coord : polygonRing) {
                                    ring.add(new com.google.android.gms.maps.model.LatLng(coord.getLatitude(), coord.getLongitude()));
                                }
                                if (PolyUtil.containsLocation(point, ring, false)) {
                                    Object rfValue = feature.getProperties().get("rfIndex");
                                    // getClass throws a NullPointerException when the property is
                                    // absent, and the per-feature catch absorbs it.
                                    rfValue.getClass();
                                    int rf = ((Integer) rfValue).intValue();
                                    Object lgValue = feature.getProperties().get("lgIndex");
                                    lgValue.getClass();
                                    int lg = ((Integer) lgValue).intValue();
                                    // Example: lgIndex 2 and rfIndex 5 give 2 * 14653 + 5 = 29311;
                                    // distinct pairs give distinct numbers only while rfIndex
                                    // stays below 14653.
                                    return (lg * 14653) + rf;
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            } catch (Exception e) {
            }
        }

        return -1;
    }

    public int getResourceId(String type, String name) {
        try {
            // For type "drawable" and name "icon" this looks up "hko.CalleVo_v1_0:drawable/icon".
            // getIdentifier returns 0 for an unknown name, so -1 comes only from an exception.
            return context.getResources().getIdentifier("hko.CalleVo_v1_0:" + type + "/" + name, null, null);
        } catch (Exception e) {
            return -1;
        }
    }

    public String getStringResource(String key) {
        try {
            // An unknown key gives id 0, getString then throws Resources.NotFoundException, and
            // the catch turns that into an empty string.
            return context.getResources().getString(
                context.getResources().getIdentifier("hko.CalleVo_v1_0:string/" + key, null, null));
        } catch (Exception e) {
            return "";
        }
    }

    public String[] getStringArrayResource(String key) {
        try {
            // Does the same lookup for a string array, and a failure yields an empty array rather
            // than null.
            return context.getResources().getStringArray(
                context.getResources().getIdentifier("hko.CalleVo_v1_0:array/".concat(key), null, null));
        } catch (Exception e) {
            return new String[0];
        }
    }
}
