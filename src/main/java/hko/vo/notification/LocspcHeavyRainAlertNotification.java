/*
 * Decides whether to push a location-specific heavy rain alert and what it says. A constructor
 * decodes the payload and finds the district that contains the given location, using the feature
 * collection from getHK18District. It builds the content from the first alert level the district's
 * rainfall reaches. shouldSend finds the district again and builds a push record from its largest
 * rainfall record. It passes that record to shouldPush, which saves it as the new last record
 * before comparing it with the previous one. Sending also needs content other than "N/A" and the
 * base class's no-argument check.
 */
package hko.vo.notification;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;

import common.LocalResourceReader;
import common.preference.PreferenceControl;

import hko.rainfallnowcast.LocspcHeavyRainAlertUtils;
import hko.vo.LocspcHeavyRainPushRecord;
import hko.vo.jsoncontent.JSONHRADistrictRecord;
import hko.vo.jsoncontent.JSONHeavyRainAlert;
import hko.vo.jsoncontent.JSONHeavyRainAlertLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.geojson.Feature;
import org.geojson.FeatureCollection;

public final class LocspcHeavyRainAlertNotification extends HKONotification {

    private JSONHeavyRainAlert hra;
    private LatLng currentLocation;
    private Context context;
    /**
     * Null when the district collection cannot be loaded; getMessage then fails inside its try and
     * returns "N/A".
     */
    private Feature currentDistrict;

    public LocspcHeavyRainAlertNotification(Context context, String message, LatLng location) {
        // Starts as "" so that a failed resource lookup below leaves an empty title rather than
        // null.
        this.title = "";
        this.context = context;
        this.hra = LocspcHeavyRainAlertUtils.decodePayloadContent(message);
        this.currentLocation = location;

        FeatureCollection cache = LocspcHeavyRainAlertUtils.getHK18District(context);
        this.currentDistrict = cache == null ? null : LocspcHeavyRainAlertUtils.getCurrentDistrict(cache, location);

        try {
            this.title = new LocalResourceReader(context).getResString("notification_lhra_forecast_title_");
        }
        catch (Exception ignore) {}

        // The language comes from stored preferences.
        this.content = getMessage(new PreferenceControl(context).getLanguage());
    }

    /**
     * Takes preferences and the resource reader from the caller. Unlike the other constructor, a
     * failure in the title lookup is not caught here.
     */
    public LocspcHeavyRainAlertNotification(Context context, PreferenceControl sm, LocalResourceReader langMap, String message, LatLng location) {
        this.context = context;
        this.hra = LocspcHeavyRainAlertUtils.decodePayloadContent(message);
        this.currentLocation = location;

        FeatureCollection cache = LocspcHeavyRainAlertUtils.getHK18District(context);
        this.currentDistrict = cache == null ? null : LocspcHeavyRainAlertUtils.getCurrentDistrict(cache, location);

        this.title = langMap.getResString("notification_lhra_forecast_title_");

        this.content = getMessage(sm.getLanguage());
    }

    /**
     * Reads the district's name under the language key and its id under "did". It checks each of
     * that district's records against the levels in list order and takes the first matching
     * level's template. break leaves only the level loop, so a match from a later record
     * overwrites an earlier one. No match, a missing district or any exception gives "N/A".
     */
    private String getMessage(String lang) {
        String res = "N/A";

        try {
            String cDistrictName = (String) this.currentDistrict.getProperties().get(lang);
            String cDistrictId = (String) this.currentDistrict.getProperties().get("did");

            List<JSONHRADistrictRecord> records = this.hra.getRecordMap().get(cDistrictId);
            for (JSONHRADistrictRecord record : records) {
                List<JSONHeavyRainAlertLevel> levelList = this.hra.getLevelList();
                for (JSONHeavyRainAlertLevel level1 : levelList) {
                    // Strict comparison for levels marked larger-than, inclusive otherwise. With
                    // threshold 30, a max of 30 matches only the inclusive kind, while 31 matches
                    // both.
                    if (LocspcHeavyRainAlertUtils.isLargerThan(level1)) {
                        if (record.getMax() > level1.getThreshold()) {
                            res = (String) level1.getMessageTemplate().get(lang);
                            break;
                        }
                    }
                    else if (record.getMax() >= level1.getThreshold()) {
                        res = (String) level1.getMessageTemplate().get(lang);

                        break;
                    }
                }
            }

            if (!StringUtils.isEmpty(res) && !"N/A".equals(res)) {
                // Fills the %@ placeholder with the district name; for example, "Heavy rain in %@"
                // becomes "Heavy rain in Central".
                return res.replace("%@", cDistrictName);
            }
        }
        catch (Exception ignore) {
        }

        return "N/A";
    }

    /**
     * Keeps a single last record, overwriting any earlier one.
     */
    private void saveRecord(PreferenceControl sm, LocspcHeavyRainPushRecord pushRecord) {
        String strV = pushRecord.toJson();
        sm.setHeavyRainAlertLastRecordByDistrict(strV);
    }

    /**
     * Returns false for a null record, for level 0 or below, or on any exception. Otherwise it
     * returns true when there is no previous record, when at least 3600000 ms (one hour) separate
     * the issue times, or when the district or level differs. For example, a previous record at
     * time T with level 2 and a new one at T+1800000 for the same district and level gives false.
     */
    private boolean shouldPush(PreferenceControl sm, LocspcHeavyRainPushRecord cRecord) {
        if (cRecord == null) return false;

        try {
            String cDisId = cRecord.getDistrictId();
            String tagFormat = "Your location is %s";
            String.format(tagFormat, cDisId);

            // Must be read before saveRecord below, or the comparison would be against the record
            // being saved.
            LocspcHeavyRainPushRecord dumpOldRecord = LocspcHeavyRainPushRecord.getInstance(sm.getHeavyRainAlertLastRecordByDistrict());

            // Save record first
            saveRecord(sm, cRecord);

            if (cRecord.getLevel() <= 0) {
                tagFormat = "Your location (%s)'s max rainfall (%dmm) does not exceed the heavy rain alert threshold. Abort to send.";
                String.format(Locale.ENGLISH, tagFormat, cDisId, cRecord.getMax());
            }
            else if (dumpOldRecord == null) {
                return true;
            }
            else if (cRecord.getIssueTime() - dumpOldRecord.getIssueTime() >= 3600000L) {
                tagFormat = "The old record is expired (%d s ago), start to send notification.";
                String.format(Locale.ENGLISH, tagFormat, (cRecord.getIssueTime() - dumpOldRecord.getIssueTime()) / 1000L);

                return true;
            }
            else {
                tagFormat = "The old record is not expired (%d s ago), check if district changed.";
                String.format(Locale.ENGLISH, tagFormat, (cRecord.getIssueTime() - dumpOldRecord.getIssueTime()) / 1000L);

                if (dumpOldRecord.getDistrictId().equals(cRecord.getDistrictId())) {
                    tagFormat = "District id is not changed (from %s to %s), check if level changed.";
                    String.format(tagFormat, dumpOldRecord.getDistrictId(), cRecord.getDistrictId());

                    if (dumpOldRecord.getLevel() != cRecord.getLevel()) {
                        tagFormat = "The level is changed (from %s to %s), start to send notification.";
                        String.format(tagFormat, dumpOldRecord.getLevel(), cRecord.getLevel());

                        return true;
                    }
                    else {
                        tagFormat = "The level is not changed (from %s to %s), abort to send.";
                        String.format(tagFormat, dumpOldRecord.getLevel(), cRecord.getLevel());
                    }
                }
                else {
                    tagFormat = "District id is changed (from %s to %s), start to send notification.";
                    String.format(tagFormat, dumpOldRecord.getDistrictId(), cRecord.getDistrictId());

                    return true;
                }
            }
        }
        catch (Exception ignore) {
        }

        return false;
    }

    @Override
    public boolean shouldSend(PreferenceControl sm) {
        boolean rt = false;

        try {
            // Unsubscribed users return here, before any record is saved.
            if (!sm.isSubscribeLocspcHRA()) {
                return false;
            }

            if (this.hra == null) {
                // This and the throw below are caught at the end, leaving rt false.
                throw new Exception("Argument cannot be converted to object");
            }

            FeatureCollection localCache = LocspcHeavyRainAlertUtils.getHK18District(this.context);
            if (localCache == null) {
                throw new NullPointerException("FeatureCollection cannot be imported from local file.");
            }

            // Extract push by currentLocation
            List<JSONHRADistrictRecord> records;
            Feature cDistrict = LocspcHeavyRainAlertUtils.getCurrentDistrict((FeatureCollection) localCache, this.currentLocation);
            // A location outside every district means no push and no saved record.
            if (cDistrict == null) return false;
            String cDistrictId = (String) Objects.requireNonNull(cDistrict.getProperties().get("did"));

            records = this.hra.getRecordMap().get(cDistrictId);
            // A district with no entry in the alert gets an empty list, so getMaxRecord never
            // receives null.
            records = (records == null) ? new ArrayList<>() : records;
            JSONHRADistrictRecord cRecord = LocspcHeavyRainAlertUtils.getMaxRecord(records);

            LocspcHeavyRainPushRecord rec = new LocspcHeavyRainPushRecord(cDistrictId, cRecord, this.hra);
            // Besides deciding, this call stores rec as the new last record.
            rt = shouldPush(sm, rec);
        }
        catch (Exception e) {
            // Do nothing.
        }

        // "N/A" content means getMessage found no level or template, so no alert goes out even
        // when shouldPush agreed.
        return rt && !"N/A".equals(content) && super.shouldSend();
    }

}
