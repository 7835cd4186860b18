/*
 * Resolves a map position to a grid cell, and then to the GeoJSON feature for that cell.
 * lookupGridId parses a bundled grid asset and reads the id of the cell that contains or is
 * nearest to the position, or builds an id from tile coordinates when that fails. loadGridData
 * puts that id into a remotely configured URL template, downloads and parses the cell's GeoJSON,
 * and stores the matching feature in a NowcastLocation. findFeatureAt picks a feature by trying
 * containsPoint on each one first and calling findNearestFeature only when none matches. Each step
 * swallows its exceptions and returns whatever it had so far.
 */
package unnamed;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import hk.gov.nordatia.android.maps.model.LatLng;

import j$.util.Map$_EL;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import org.geojson.Feature;
import org.geojson.FeatureCollection;
import org.geojson.GeoJsonObject;
import org.geojson.GeometryCollection;
import org.geojson.LineString;
import org.geojson.LngLatAlt;
import org.geojson.MultiLineString;
import org.geojson.MultiPoint;
import org.geojson.MultiPolygon;
import org.geojson.Point;
import org.geojson.Polygon;

/**
 * Holds only the three collaborators below; the geometry searches are static and need no instance.
 */
public final class GridLocator2 {
    /**
     * Used only to read the bundled grid asset in lookupGridId.
     */
    public final Context context;
    /**
     * Supplies the grid data URL template stored under the key grid_data_geojson_link.
     */
    public final LocalizedStrings remoteConfig;
    /**
     * Downloads the per-cell GeoJSON text through its cached fetch.
     */
    public final HttpClientHelper fileDownloader;

    public GridLocator2(Context context,
                 LocalizedStrings remoteConfig,
                 HttpClientHelper fileDownloader) {
        this.context = context;
        this.remoteConfig = remoteConfig;
        this.fileDownloader = fileDownloader;
    }

    /**
     * Returns true when the position lies on or near any part of the geometry: within 0.1 of a
     * point, on a line, or on or inside a polygon ring. Nested geometry collections are walked
     * with an explicit stack instead of recursion, and any exception, such as a null coordinate
     * list in a loop, ends the search with false.
     */
    public static boolean containsPoint(GeoJsonObject g, LatLng position) {
        try {
            // push and pollFirst both work at the deque's head, so the walk is last-in first-out
            // and the members of a collection are examined in reverse order.
            Deque<GeoJsonObject> stack = new ArrayDeque<>();
            stack.push(g);
            while (!stack.isEmpty()) {
                // Caps the pending geometries: once 100 are queued, the walk stops and the method
                // returns false, even if a later geometry would have matched.
                if (stack.size() >= 100) {
                    String.format("Stack size should not be larger than %d.", 100);
                    break;
                }
                GeoJsonObject geo = stack.pollFirst();
                if (geo instanceof GeometryCollection collection) {
                    for (GeoJsonObject sub2 : collection.getGeometries()) {
                        stack.push(sub2);
                    }
                } else if (geo instanceof Point) {
                    LngLatAlt coords = ((Point) geo).getCoordinates();
                    // A point matches when Hashing.distanceToPoint puts it at most 0.1 from the
                    // position, so a distance of exactly 0.1 still counts.
                    if (Hashing.distanceToPoint(coords, position) <= 0.1) return true;
                } else if (geo instanceof LineString) {
                    List<LngLatAlt> coords = ((LineString) geo).getCoordinates();
                    // Lines are tested with the third flag false under both settings of the last
                    // flag, and either result is enough.
                    if (Hashing.isPointOnRing(position, coords, false, false) ||
                            Hashing.isPointOnRing(position, coords, false, true)) {
                        return true;
                    }
                } else if (geo instanceof MultiPoint mp) {
                    List<LngLatAlt> coordss = mp.getCoordinates();
                    for (LngLatAlt coord : coordss) {
                        if (Hashing.distanceToPoint(coord, position) <= 0.1) return true;
                    }
                } else if (geo instanceof Polygon) {
                    List<List<LngLatAlt>> coordss = ((Polygon) geo).getCoordinates();
                    // Each ring of the polygon, the first and any after it, goes through the same
                    // four tests, and a hit on any one of them returns true.
                    for (List<LngLatAlt> ring : coordss) {
                        if (Hashing.isPointOnRing(position, ring, true, false) ||
                                Hashing.isPointOnRing(position, ring, true, true) ||
                                Hashing.isInsideRing(position.latitude, position.longitude, ring, false) ||
                                Hashing.isInsideRing(position.latitude, position.longitude, ring, true)) {
                            return true;
                        }
                    }
                } else if (geo instanceof MultiLineString) {
                    List<List<LngLatAlt>> coordss = ((MultiLineString) geo).getCoordinates();
                    for (List<LngLatAlt> ring : coordss) {
                        if (Hashing.isPointOnRing(position, ring, false, false) ||
                                Hashing.isPointOnRing(position, ring, false, true)) {
                            return true;
                        }
                    }
                } else if (geo instanceof MultiPolygon) {
                    List<List<List<LngLatAlt>>> coordss = ((MultiPolygon) geo).getCoordinates();

                    // Applies the same four tests as a single polygon to every ring of every
                    // member polygon.
                    for (List<List<LngLatAlt>> subCoordss : coordss) {
                        for (List<LngLatAlt> ring : subCoordss) {
                            if (Hashing.isPointOnRing(position, ring, true, false) ||
                                    Hashing.isPointOnRing(position, ring, true, true) ||
                                    Hashing.isInsideRing(position.latitude, position.longitude, ring, false) ||
                                    Hashing.isInsideRing(position.latitude, position.longitude, ring, true)) {
                                return true;
                            }
                        }
                    }
                } else if (geo != null) {
                    geo.toString();
                }
            }
        } catch (Exception ignored) {
        }
        // Reached when the stack empties, when the cap is hit or after an exception has been
        // caught.
        return false;
    }

    /**
     * Returns the feature whose geometry has the smallest measured distance to the position, or
     * null when the collection is empty or no feature yields a finite distance. Lines and polygons
     * are measured only at their vertices through Hashing.distanceToVertex, while points use
     * Hashing.distanceToPoint.
     */
    public static Feature findNearestFeature(FeatureCollection featureCollection, LatLng position) {
        double minDistance = Double.POSITIVE_INFINITY;
        Feature closestFeature = null;

        for (Feature feature : featureCollection.getFeatures()) {
            GeoJsonObject g = feature.getGeometry();
            // Starts at infinity so that the first finite distance found for this feature replaces
            // it.
            double distance = Double.POSITIVE_INFINITY;

            try {
                Deque<GeoJsonObject> stack = new ArrayDeque<>();
                stack.push(g);

                while (!stack.isEmpty()) {
                    // Same 100-entry cap as in containsPoint; hitting it keeps whatever distance
                    // has been found so far for this feature.
                    if (stack.size() >= 100) {
                        String.format("Stack size should not be larger than %d.",
                                100);
                        break;
                    }

                    GeoJsonObject geo = stack.pollFirst();
                    double closestDistanceToFeature;
                    if (geo instanceof GeometryCollection) {
                        for (GeoJsonObject sub : ((GeometryCollection) geo).getGeometries()) {
                            stack.push(sub);
                        }
                    } else if (geo instanceof Point) {
                        LngLatAlt coords = ((Point) geo).getCoordinates();
                        closestDistanceToFeature = Hashing.distanceToPoint(coords, position);
                        if (closestDistanceToFeature < distance) {
                            distance = closestDistanceToFeature;
                        }
                    } else if (geo instanceof LineString) {
                        List<LngLatAlt> coords = ((LineString) geo).getCoordinates();
                        for (LngLatAlt coord : coords) {
                            closestDistanceToFeature = Hashing.distanceToVertex(position, coord);
                            if (closestDistanceToFeature < distance) {
                                distance = closestDistanceToFeature;
                            }
                        }
                    } else if (geo instanceof MultiPoint) {
                        List<LngLatAlt> coordss = ((MultiPoint) geo).getCoordinates();
                        for (LngLatAlt coord : coordss) {
                            closestDistanceToFeature = Hashing.distanceToPoint(coord, position);
                            if (closestDistanceToFeature < distance) {
                                distance = closestDistanceToFeature;
                            }
                        }
                    } else if (geo instanceof Polygon) {
                        for (List<LngLatAlt> ring : ((Polygon) geo).getCoordinates()) {
                            // 1.0 / 0.0 is positive infinity, the starting value for each ring's
                            // minimum; an empty ring leaves it infinite and changes nothing.
                            double closestDistanceToRing = 1.0 / 0.0;
                            for (LngLatAlt coord : ring) {
                                double distanceToVertex = Hashing.distanceToVertex(position, coord);
                                if (distanceToVertex < closestDistanceToRing) {
                                    closestDistanceToRing = distanceToVertex;
                                }
                            }

                            // Folding each ring's minimum into the feature's distance gives the
                            // minimum over all vertices of all rings.
                            if (closestDistanceToRing < distance) {
                                distance = closestDistanceToRing;
                            }
                        }
                    } else if (geo instanceof MultiLineString) {
                        List<List<LngLatAlt>> coordss = ((MultiLineString) geo).getCoordinates();

                        for (List<LngLatAlt> coords : coordss) {
                            for (LngLatAlt coord : coords) {
                                closestDistanceToFeature = Hashing.distanceToVertex(position, coord);
                                if (closestDistanceToFeature < distance) {
                                    distance = closestDistanceToFeature;
                                }
                            }
                        }
                    } else if (geo instanceof MultiPolygon) {
                        for (List<List<LngLatAlt>> polygon : ((MultiPolygon) geo).getCoordinates()) {
                            for (List<LngLatAlt> ring : polygon) {
                                double closestDistanceToRing = 1.0 / 0.0;

                                for (LngLatAlt coord : ring) {
                                    double distanceToVertex = Hashing.distanceToVertex(position, coord);
                                    if (distanceToVertex < closestDistanceToRing) {
                                        closestDistanceToRing = distanceToVertex;
                                    }
                                }

                                if (closestDistanceToRing < distance) {
                                    distance = closestDistanceToRing;
                                }
                            }
                        }
                    } else if (geo != null) {
                        geo.toString();
                    }
                }
            } catch (Exception ignored) {
            }

            // The strict less-than means a tie keeps the earlier feature, and a feature still at
            // infinity is never chosen; for example, distances 2.0, 0.5 and 0.5 select the second
            // feature.
            if (distance < minDistance) {
                minDistance = distance;
                closestFeature = feature;
            }
        }

        return closestFeature;
    }

    /**
     * Prefers the first feature, in collection order, that contains the location; only when none
     * does is the nearest feature by vertex distance used. An exception during the scan returns
     * whatever was found before it, which may be null.
     */
    public static Feature findFeatureAt(FeatureCollection gridInfo, LatLng location) {
        Feature feature = null;
        try {
            for (Feature childFeature : gridInfo.getFeatures()) {
                if (containsPoint(childFeature.getGeometry(), location)) {
                    feature = childFeature;
                    break;
                }
            }
            if (feature == null) {
                feature = findNearestFeature(gridInfo, location);
                double distance = location.latitude;
            }
        } catch (Exception ignored) {
        }
        return feature;
    }

    /**
     * Always returns a NowcastLocation; its feature is set only when a grid id was found, the
     * downloaded text was non-empty and parsing succeeded.
     */
    public final NowcastLocation loadGridData(LatLng location) {
        NowcastLocation gridData = new NowcastLocation();
        try {
            String grid = this.lookupGridId(location);
            if (StringUtils.isNotEmpty(grid)) {
                // Every [ij] token in the configured link is replaced by the grid id, so the
                // template must contain that token for the id to reach the URL.
                String url = this.remoteConfig.source.getString("grid_data_geojson_link").replace("[ij]", grid);
                String json = this.fileDownloader.fetchTextCached(url, true);
                if (StringUtils.isNotEmpty(json)) {
                    // A fresh ObjectMapper parses the text as a GeoJSON FeatureCollection; a
                    // malformed body throws and leaves gridData without a feature.
                    ObjectMapper objectMapper = new ObjectMapper();
                    FeatureCollection featureCollection = objectMapper.readValue(json, FeatureCollection.class);
                    Feature feature = findFeatureAt(featureCollection, location);
                    gridData.setFeature(feature);
                }
            }
        } catch (Exception ignored) {
        }
        return gridData;
    }

    /**
     * Looks up the cell id in the bundled grid asset first and, when that gives no id, derives one
     * from tile coordinates; the result is whatever the last successful stage produced, which can
     * be null.
     */
    public final String lookupGridId(LatLng location) {
        String gridId = null;
        try {
            // The whole grid asset is read and parsed again on every call, because nothing is
            // cached here.
            String json = AssetTextReader.readAssetText(this.context, "geojson/grid/grid.geojson");
            if (StringUtils.isNotEmpty(json)) {
                ObjectMapper objectMapper = new ObjectMapper();
                FeatureCollection featureCollection = objectMapper.readValue(json, FeatureCollection.class);
                Feature feature = findFeatureAt(featureCollection, location);
                if (feature != null) {
                    // The dataID property is trimmed and every G character is removed, so a value
                    // such as G0512 becomes 0512.
                    gridId = StringUtils.trimToEmpty((String) Map$_EL.getOrDefault(feature.getProperties(), "dataID", null));
                    gridId = gridId.replace("G", "");
                }
            }
        } catch (Exception ignored) {
        }
        try {
            // Runs whenever the asset stage left no id, including when that stage threw.
            if (StringUtils.isEmpty(gridId)) {
                // Tile coordinates are made 1-based before padding, and x is placed before y; for
                // tile coordinates (4, 11), the strings built from 5 and 12 are each padded with 0
                // by StringUtils.padStart and then joined.
                int[] xy = AlertDialogBuilder.toTileCoords(location);
                String x = StringUtils.padStart(Integer.toString(xy[0] + 1), "0");
                String y = StringUtils.padStart(Integer.toString(xy[1] + 1), "0");
                gridId = x + y;
            }
        } catch (Exception ignored) {
        }
        return gridId;
    }
}
