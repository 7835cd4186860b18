/*
 * Shared helpers for heavy rain alerts. They decode the JSON payload, load the bundled district
 * GeoJSON, find the polygon that holds a point, gather a district's sub-district features and
 * records, and turn rainfall figures into alert levels and message text. Level matching scans the
 * payload's level list in its own order and takes the first level whose threshold the figure
 * reaches. The comparison is strict only for levels whose description has the '>n' form.
 * getRainMessage combines these pieces, and the canvas object uses the same helpers to build and
 * draw its view.
 */
package hko.rainfallnowcast;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

import common.CommonLogic;
import common.LatLngHelper;
import common.LocalResourceReader;
import common.MyLog;
import androidx.core.util.ObjectsCompat;
import common.ResourceHelper;
import common.preference.PreferenceControl;

import hko.vo.jsoncontent.JSONHRADistrictRecord;
import hko.vo.jsoncontent.JSONHeavyRainAlert;
import hko.vo.jsoncontent.JSONHeavyRainAlertLevel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.geojson.Feature;
import org.geojson.FeatureCollection;

public final class LocspcHeavyRainAlertUtils
{
    public static final String OUT_OF_18_DISTRICT = "N/A";
    
    @Deprecated
    @NonNull
    public static String getTitle(LocalResourceReader resReader,
                                  JSONHeavyRainAlert heavyRainAlert,
                                  List<JSONHRADistrictRecord> districtRecords)
    {
        // Takes the largest getMax over the records and skips any record whose getMax throws; with
        // no readable record, max stays null.
        Integer max = null;
        for (JSONHRADistrictRecord record : districtRecords)
        {
            try
            {
                if (max == null)
                {
                    max = record.getMax();
                }
                else if (record.getMax() > max)
                {
                    max = record.getMax();
                }
            }
            catch (Exception ignore)
            {
            }
        }
        
        if (max != null)
        {
            for (JSONHeavyRainAlertLevel level : heavyRainAlert.getLevelList())
            {
                if (isLargerThan(level))
                {
                    if (max > level.getThreshold())
                    {
                        return String.format(resReader.getResString("locspc_heavy_rain_more_than_n_mm_in_an_hour_"),
                                             String.valueOf(level.getThreshold()));
                    }
                }
                else
                {
                    if (max >= level.getThreshold())
                    {
                        return String.format(resReader.getResString("locspc_heavy_rain_equal_or_more_than_n_mm_in_an_hour_"),
                                             String.valueOf(level.getThreshold()));
                    }
                }
            }
        }
        
        // Reached when no level matches or no maximum was found; the figure itself is then put
        // into the message.
        return String.format(resReader.getResString("locspc_heavy_rain_equal_or_more_than_n_mm_in_an_hour_"),
                             String.valueOf(max));
    }
    
    public static boolean isInMaintenance(JSONHRADistrictRecord districtRecord)
    {
        // Null or invalid records count as under maintenance. A description that parses as a
        // double, such as '12.5', or an integer range such as ' 10 - 20 ', marks the record as
        // working; anything else, such as 'M' or '10-', keeps it in maintenance.
        // Double.parseDouble also accepts strings such as 'NaN' and 'Infinity'.
        boolean inMaintenance = true;
        if (districtRecord != null && districtRecord.isValid())
        {
            boolean isNumber = false;
            try
            {
                Double.parseDouble(districtRecord.getDesc());
                isNumber = true;
            }
            catch (Exception ignore)
            {
            }
            if (!isNumber)
            {
                Pattern pattern = Pattern.compile("^( *)(\\d+)( *)-( *)(\\d+)( *)$");
                Matcher matcher = pattern.matcher(districtRecord.getDesc());
                if (!matcher.find())
                {
                    return inMaintenance;
                }
            }
            // A number or a range is enough reason to conclude that system is not under maintenance.
            inMaintenance = false;
        }
       
        return inMaintenance;
    }
    
    /**
     * The whole description must be '>' followed by digits: '>70' matches, while '>=70', '> 70'
     * and ' >70' do not.
     */
    public static boolean isLargerThan(JSONHeavyRainAlertLevel level)
    {
        Pattern pattern = Pattern.compile(">\\d+");
        Matcher matcher = pattern.matcher(level.getDescription());
        return matcher.matches();
    }
    
    @Nullable
    public static Feature getCurrentDistrict(Context context, LatLng here)
    {
        FeatureCollection featureCollection = getHK18District(context);
        return featureCollection == null ? null : getCurrentDistrict(featureCollection, here);
    }
    
    /**
     * Returns the first feature, in collection order, whose polygon contains the point, or null
     * when none does.
     */
    @Nullable
    public static Feature getCurrentDistrict(FeatureCollection featureCollection, LatLng here)
    {
        LatLngHelper latLngHelper = new LatLngHelper();
    
        Feature currentDistrict = null;
        for (Feature feature : featureCollection.getFeatures())
        {
            boolean isInPolygon = latLngHelper.isLatLngInPolygon(feature, here);
            if (isInPolygon)
            {
                currentDistrict = feature;
                break;
            }
        }
        return currentDistrict;
    }
    
    /**
     * Matches features whose 'did' property equals the given id; when two features share an 'id',
     * only the last one read is kept.
     */
    @NonNull
    public static Map<String, Feature> getCurrentSubDistricts(FeatureCollection featureCollection, String did)
    {
        Map<String, Feature> subDistricts = new HashMap<>();
        for (Feature feature : featureCollection.getFeatures())
        {
            if (did.equals(feature.getProperties().get("did")))
            {
                subDistricts.put((String) feature.getProperties().get("id"), feature);
            }
        }
        return subDistricts;
    }
    
    @NonNull
    public static List<JSONHRADistrictRecord> getInForceRecords(JSONHeavyRainAlert heavyRainAlert,
                                                                String did)
    {
        // A district that is absent from the payload gives a new empty list instead of null.
        List<JSONHRADistrictRecord> results = heavyRainAlert.getRecordMap().get(did);
        return results != null ? results : new ArrayList<>();
    }
    
    @Nullable
    public static FeatureCollection getHK18District(Context context)
    {
        FeatureCollection featureCollection = null;
        try
        {
            // The GeoJSON is read from a bundled text resource and parsed with the shared JSON
            // mapper; any failure is logged and null is returned.
            String content = ResourceHelper.GetAllText(context, "text/common/hk18district");
            featureCollection = CommonLogic.JSON_MAPPER.readValue(content, FeatureCollection.class);
        }
        catch (Exception ex)
        {
            MyLog.e("HRA", "", ex);
        }
        return featureCollection;
    }
    
    @Nullable
    public static JSONHeavyRainAlert decodePayloadContent(String payloadString)
    {
        JSONHeavyRainAlert heavyRainAlert = null;
        try
        {
            // initialize runs right after parsing, before the object is returned; a parse failure
            // is logged and gives null.
            heavyRainAlert = CommonLogic.JSON_MAPPER.readValue(payloadString, JSONHeavyRainAlert.class);
            heavyRainAlert.initialize();
        }
        catch (Exception ex)
        {
            MyLog.e("HRA", "", ex);
        }
        
        return heavyRainAlert;
    }
    
    /**
     * Returns the level number of the first matching level, or 0 when the record is null or no
     * level matches. Say the list holds a '>70' level with threshold 70, then a level with
     * threshold 50 whose description is not of the '>n' form. A maximum of 70 skips the first
     * level, since 70 > 70 is false, and takes the second.
     */
    public static int getPushLevel(@Nullable JSONHRADistrictRecord districtRecord,
                                   @NonNull JSONHeavyRainAlert heavyRainAlert)
    {
        int pushLevel = 0;
        if (districtRecord != null)
        {
            List<JSONHeavyRainAlertLevel> levelList = heavyRainAlert.getLevelList();
        
            for (JSONHeavyRainAlertLevel level : levelList)
            {
                if (isLargerThan(level))
                {
                    if (districtRecord.getMax() > level.getThreshold())
                    {
                        pushLevel = level.getLevel();
                        break;
                    }
                }
                else
                {
                    if (districtRecord.getMax() >= level.getThreshold())
                    {
                        pushLevel = level.getLevel();
                        break;
                    }
                }
            }
        }
        return pushLevel;
    }
    
    /**
     * Uses the same scan as getPushLevel but returns the level itself, or null when none matches.
     */
    @Nullable
    public static JSONHeavyRainAlertLevel getPushAlertLevel(@NonNull JSONHRADistrictRecord districtRecord,
                                                        @NonNull JSONHeavyRainAlert heavyRainAlert)
    {
        List<JSONHeavyRainAlertLevel> levelList = heavyRainAlert.getLevelList();
        JSONHeavyRainAlertLevel pushLevel = null;
        for (JSONHeavyRainAlertLevel level : levelList)
        {
            if (isLargerThan(level))
            {
                if (districtRecord.getMax() > level.getThreshold())
                {
                    pushLevel = level;
                    break;
                }
            }
            else
            {
                if (districtRecord.getMax() >= level.getThreshold())
                {
                    pushLevel = level;
                    break;
                }
            }
        }
        return pushLevel;
    }
    
    /**
     * On a tie the earlier record is kept, because only a strictly larger maximum replaces it; an
     * empty list gives null.
     */
    @Nullable
    public static JSONHRADistrictRecord getMaxRecord(@NonNull List<JSONHRADistrictRecord> districtRecords)
    {
        if (districtRecords.size() > 0)
        {
            JSONHRADistrictRecord maxRec = districtRecords.get(0);
            for (JSONHRADistrictRecord districtRecord : districtRecords)
            {
                if (districtRecord.getMax() > maxRec.getMax())
                {
                    maxRec = districtRecord;
                }
            }
            return maxRec;
        }
        return null;
    }
    
    @NonNull
    public static String getRainMessage(@NonNull Context context,
                                        @NonNull LocalResourceReader resReader,
                                        @NonNull JSONHeavyRainAlert heavyRainAlert,
                                        @NonNull String districtName,
                                        @Nullable List<JSONHRADistrictRecord> inForceRecords)
    {
        // The unavailable message is returned when the payload has no levels, the district has no
        // records, or every record is under maintenance.
        if (heavyRainAlert.getLevelList() == null || heavyRainAlert.getLevelList().size() <= 0)
        {
            return resReader.getResString("data_temporarily_unavailable_");
        }
        
        if (inForceRecords == null || inForceRecords.size() <= 0)
        {
            return resReader.getResString("data_temporarily_unavailable_");
        }
    
        boolean allUnderMaintenance = true;
        for (JSONHRADistrictRecord record : inForceRecords)
        {
            if (!isInMaintenance(record))
            {
                allUnderMaintenance = false;
                break;
            }
        }
        if (inForceRecords.size() > 0 && allUnderMaintenance)
        {
            return resReader.getResString("data_temporarily_unavailable_");
        }
        
        // The last level in the list is treated as the highest; it supplies the threshold for the
        // not-exceeded message.
        JSONHeavyRainAlertLevel highestLevel = heavyRainAlert.getLevelList().get(heavyRainAlert.getLevelList().size() - 1);
    
        // The list is not empty at this point, so getMaxRecord cannot return null here.
        JSONHRADistrictRecord maxRec = ObjectsCompat.requireNonNull(getMaxRecord(inForceRecords));
        JSONHeavyRainAlertLevel pushLevel = getPushAlertLevel(maxRec, heavyRainAlert);
        // The language setting decides argument order: for 'tc' and 'sc' the district name comes
        // before the threshold, and for other languages it comes after.
        String tc_sc_en = new PreferenceControl(context).getLanguage();
    
        // No matching level gives the not-exceeded message, a '>n' level gives the exceed message,
        // and any other level gives the equal-or-exceed message.
        if (pushLevel == null)
        {
            if ("tc".equals(tc_sc_en) || "sc".equals(tc_sc_en))
            {
                return String.format(resReader.getResString("locspc_hra_msg_not_more_"), districtName, highestLevel.getThreshold());
            }
            else
            {
                return String.format(resReader.getResString("locspc_hra_msg_not_more_"), highestLevel.getThreshold(), districtName);
            }
        }
        else if (isLargerThan(pushLevel))
        {
            if (("tc".equals(tc_sc_en) || "sc".equals(tc_sc_en)))
            {
                return String.format(resReader.getResString("locspc_hra_msg_exceed_"), districtName, pushLevel.getThreshold());
            }
            else
            {
                return String.format(resReader.getResString("locspc_hra_msg_exceed_"), pushLevel.getThreshold(), districtName);
            }
        }
        else
        {
            if (("tc".equals(tc_sc_en) || "sc".equals(tc_sc_en)))
            {
                return String.format(resReader.getResString("locspc_hra_msg_equal_or_exceed_"), districtName, pushLevel.getThreshold());
            }
            else
            {
                return String.format(resReader.getResString("locspc_hra_msg_equal_or_exceed_"), pushLevel.getThreshold(), districtName);
            }
        }
    }
}
