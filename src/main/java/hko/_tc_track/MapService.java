/*
 * Turns KML coordinate text into LatLng lists and wraps point lists into Google Maps polyline and
 * polygon options. Each string overload parses the text first and then delegates to its list
 * overload. setupPlacemarkStyle links each placemark of a NavigationDataSet to its style by name.
 */
package hko._tc_track;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Builds map shapes from point lists or from boundary texts given as KML coordinates:
 * "lng,lat[,alt]" tuples separated by white space.
 */
public final class MapService {

    /**
     * Private constructor, since the class offers only static helpers.
     */
    private MapService() {
    }

    public static List<LatLng> parseCoordinates(String coordinates) {
        List<LatLng> points = new ArrayList<>();
        // Null, empty or white-space-only text yields an empty list, so any shape built from it
        // has no points.
        if (StringUtils.isBlank(coordinates)) {
            return points;
        }
        // Trimming first stops a leading space from producing an empty first token; for example "
        // 114.1,22.3,0  114.2,22.4" gives two tuples.
        for (String tuple : coordinates.trim().split("\\s+")) {
            String[] parts = tuple.split(",");
            if (parts.length >= 2) {
                // KML puts longitude first while LatLng takes latitude first, so "114.1,22.3,0"
                // becomes LatLng(22.3, 114.1). A tuple with a single number is skipped, while a
                // non-numeric part throws NumberFormatException.
                points.add(new LatLng(Double.parseDouble(parts[1]), Double.parseDouble(parts[0])));
            }
        }
        return points;
    }

    public static PolylineOptions getPolylineOptions(List<LatLng> points, int color, int width) {
        return new PolylineOptions().addAll(points).color(color).width(width);
    }

    public static PolylineOptions getPolylineOptions(String coordinates, int color, int width) {
        return getPolylineOptions(parseCoordinates(coordinates), color, width);
    }

    public static PolygonOptions getPolygonOptions(List<LatLng> points, int fillColor, int strokeWidth) {
        return new PolygonOptions().addAll(points).fillColor(fillColor).strokeWidth(strokeWidth);
    }

    public static PolygonOptions getPolygonOptions(String coordinates, int fillColor, int strokeWidth) {
        return getPolygonOptions(parseCoordinates(coordinates), fillColor, strokeWidth);
    }

    /**
     * Gives each placemark the style its styleUrl ("#name") names.
     */
    public static void setupPlacemarkStyle(NavigationDataSet dataSet) {
        if (dataSet == null) {
            return;
        }
        for (Placemark placemark : dataSet.getPlacemarks()) {
            // removeStart strips only a leading "#"; a null styleName stays null and then matches
            // no style.
            String styleName = StringUtils.removeStart(placemark.getStyleName(), "#");
            for (KMLStyle style : dataSet.getKmlStyleList()) {
                if (style.getName() != null && style.getName().equals(styleName)) {
                    placemark.setKmlStyle(style);
                    // The first style with a matching name wins; a placemark with no match keeps
                    // whatever style it had.
                    break;
                }
            }
        }
    }
}
