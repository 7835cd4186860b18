/*
 * Helpers for the heavy rain alert. They load district boundary GeoJSON from assets, find the
 * feature whose polygon contains a point, and group features by district id. buildAlertMessage
 * uses getHighestRecord, isNonNumeric and isExceedLevel to turn district rainfall records and the
 * alert's levels into a localised sentence. It falls back to the data temporarily unavailable text
 * when levels or records are missing, or when every record is non-numeric.
 */
package unnamed;

import android.content.Context;

import hk.gov.nordatia.android.maps.model.LatLng;

import hko.CalleVo_v1_0.R;
import hko.vo.jsoncontent.JSONHRADistrictRecord;
import hko.vo.jsoncontent.JSONHeavyRainAlert;
import hko.vo.jsoncontent.JSONHeavyRainAlertLevel;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

import org.geojson.Feature;
import org.geojson.FeatureCollection;
import org.geojson.LngLatAlt;
import org.geojson.Polygon;

public abstract class HeavyRainAlertUtils {

    // 查找點所在行政區
    public static Feature findContainingFeature (FeatureCollection featureCollection,LatLng coordinate) {
        // One list is reused and cleared before each ring, so it holds only the ring being tested.
        LinkedList<LatLng> polygon = new LinkedList<>();
        for(Feature feature: featureCollection.getFeatures()){
            // Every feature's geometry must be a Polygon; any other geometry type makes this cast
            // throw ClassCastException.
            Polygon polygon1 = (Polygon)(feature.getGeometry());
            // Every ring is tested on its own, holes included, and the first ring containing the
            // point returns its feature.
            for(List<LngLatAlt> coordinates : polygon1.getCoordinates()){
                polygon.clear();
                for(LngLatAlt item:coordinates){
                    // GeoJSON positions store longitude before latitude; LatLng takes latitude
                    // first, so the order is swapped here.
                    polygon.add(new LatLng(item.getLatitude(), item.getLongitude()));
                }
                if(PolygonUtils.containsPoint(coordinate, polygon)){
                    return feature;
                }
            }
        }
        // Null means no ring of any feature contains the point.
        return null;
    }

    // 篩選與追蹤同行政區的其他區域
    public static HashMap getFeaturesByDistrict(String districtId, FeatureCollection featureCollection) {
        HashMap<String, Feature> map = new HashMap<>();
        for(Feature feature: featureCollection.getFeatures()){
            // Calling equals on districtId means a feature without a did property simply does not
            // match.
            if(districtId.equals(feature.getProperties().get("did"))){
                // Features are keyed by their id property; when two share an id, the later one
                // replaces the earlier.
                map.put((String)feature.getProperties().get("id"), feature);
            }
        }
        return map;
    }

    // 地圖多邊形geoJSON
    public static FeatureCollection loadDistrictGeoJson (Context context) {
        FeatureCollection district = null;
        try {
            String string = AssetReader.readAsset(context, "text/common/hk18district.json");
            district = JsonMapper2.mapper.readValue(string, FeatureCollection.class);
        } catch (Exception e) {

        }
        return district;
    }

    // 行政區內的最大值
    public static JSONHRADistrictRecord getHighestRecord(List<JSONHRADistrictRecord> districtRecords) {
        // An empty list yields null; a null list throws on size.
        if (districtRecords.size() <= 0) {
            return null;
        }
        JSONHRADistrictRecord max = districtRecords.get(0);

        for (JSONHRADistrictRecord row: districtRecords) {
            // The strict comparison keeps the first of tied maxima. Example: maxima 30, 50, 50
            // return the record at index 1.
            if (row.getMax() > max.getMax()) {
                max = row;
            }
        }
        return max;
    }

    // 組成文字
    public static String buildAlertMessage(Context context, JSONHeavyRainAlert alert, String district, List<JSONHRADistrictRecord> records) {
        if (alert.getLevelList() == null || alert.getLevelList().size() <= 0) {
            return context.getString(R.string.data_temporarily_unavailable);
        }
        if (records.size() <= 0) {
            return context.getString(R.string.data_temporarily_unavailable);
        }

        int nonNumericCount = 0;
        for (JSONHRADistrictRecord record: records) {
            if (isNonNumeric(record)) {
                nonNumericCount++;
            }
        }
        // Example: three records that are all invalid or whose descriptions are neither numbers
        // nor ranges give the unavailable text, even though the list is not empty.
        if (!records.isEmpty() && nonNumericCount == records.size()) {
            return context.getString(R.string.data_temporarily_unavailable);
        }

        // The maximum is taken over all records, including those isNonNumeric rejected.
        JSONHRADistrictRecord maxRecord = getHighestRecord(records);
        String description;
        // The last level's threshold is only used in the not more than message, when no level
        // matched.
        JSONHeavyRainAlertLevel highestLevel = alert.getLevelList().get(alert.getLevelList().size() - 1);
        JSONHeavyRainAlertLevel levelToDisplay = null;
        // Levels are checked in list order and the first match wins, so the order of the list
        // decides the result. Example: with levels >100 (threshold 100) and 50 (threshold 50), a
        // max of 120 gives the exceed 100 message, 100 gives equal or exceed 50, and 30 gives not
        // more than 50.
        for (JSONHeavyRainAlertLevel item: alert.getLevelList()) {
            // Exceed levels need a strictly greater max; other levels also match at the threshold
            // exactly.
            if (isExceedLevel(item)) {
                if (maxRecord.getMax() > item.getThreshold()) {
                    levelToDisplay = item;
                    break;
                }
            }
            else {
                if (maxRecord.getMax() >= item.getThreshold()) {
                    levelToDisplay = item;
                    break;
                }
            }
        }

        if (levelToDisplay == null) {
            description = context.getString(R.string.locspc_hra_msg_not_more, district, highestLevel.getThreshold());
        }
        else if (isExceedLevel(levelToDisplay)) {
            description = context.getString(R.string.locspc_hra_msg_exceed, district, levelToDisplay.getThreshold());
        }
        else {
            description = context.getString(R.string.locspc_hra_msg_equal_or_exceed, district, levelToDisplay.getThreshold());
        }
        return description;
    }


    /**
     * True for a null or invalid record. Otherwise false when the description parses as a double
     * or matches an integer range. Example: 12.5 and " 10 - 20 " give false, while text with no
     * digits gives true.
     */
    public static boolean isNonNumeric (JSONHRADistrictRecord districtRecord) {
        boolean nonNumeric = true;

        if (districtRecord != null && districtRecord.isValid()) {
            try {
                Double.parseDouble(districtRecord.getDesc());
                nonNumeric = false;
            } catch (Exception e) {
            }
            desc: {
                String rangeText = districtRecord.getDesc();
                // find with the anchors behaves as a whole-string match. The pattern takes two
                // whole numbers joined by a dash, with optional spaces around each part.
                if (!Pattern.compile("^( *)(\\d+)( *)-( *)(\\d+)( *)$").matcher(rangeText).find()) {
                    break desc;
                }
                nonNumeric = false;
            }
        }
        return nonNumeric;
    }

    public static boolean isExceedLevel (JSONHeavyRainAlertLevel districtAlertLevel) {
        // matches needs the whole description to be a greater-than sign followed directly by
        // digits. Example: >100 is true, but "> 100" and "100" are false.
        return Pattern.compile(">\\d+").matcher(districtAlertLevel.getDescription()).matches();
    }


}
