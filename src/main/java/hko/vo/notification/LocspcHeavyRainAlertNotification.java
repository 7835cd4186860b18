package hko.vo.notification;

import android.content.Context;

import appconfig.Language;

import heavyrain.HeavyRainUtils;

import hko.vo.LocspcHeavyRainPushRecord;
import hko.vo.jsoncontent.JSONHRADistrictRecord;
import hko.vo.jsoncontent.JSONHRALevel;
import hko.vo.jsoncontent.JSONHeavyRainAlert;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import maps.LatLng;

import org.geojson.Feature;
import org.geojson.FeatureCollection;

import prefs.PreferenceAccess;

import settings.SettingsManager;

import text.StringUtils;

import util.AppUtils;
import util.StringProvider;

/**
 * Builds a heavy rain alert message for the district that contains the given location.
 */
public final class LocspcHeavyRainAlertNotification extends HKONotification {

    private JSONHeavyRainAlert hra;
    private LatLng currentLocation;
    private Context context;
    private Feature currentDistrict;

    public LocspcHeavyRainAlertNotification(Context context, String message, LatLng location) {
        this.title = "";
        this.context = context;
        Language language = AppUtils.getLanguage(context);
        this.hra = HeavyRainUtils.parseHeavyRainAlert(message);
        this.currentLocation = location;

        FeatureCollection cache = HeavyRainUtils.loadDistrictBoundaries(context);
        this.currentDistrict = cache == null ? null : HeavyRainUtils.findDistrict(cache, location);

        try {
            // The title is looked up by a resource name built from the language suffix; if lookup
            // fails the title stays "".
            int length = context.getResources().getIdentifier("hko.CalleVo_v1_0:string/notification_lhra_forecast_title_" + AppUtils.getLanguageSuffix(language), null, null);
            this.title = context.getResources().getString(length);
        }
        catch (Exception ignore) {}

        // The language comes from stored preferences and defaults to "en".
        this.content = getMessage(PreferenceAccess.open(context, "calleVo_v1.0", "getString", "lang").getString("query_value", "en"));
    }

    public LocspcHeavyRainAlertNotification(Context context, SettingsManager sm, StringProvider langMap, String message, LatLng location) {
        this.context = context;
        this.hra = HeavyRainUtils.parseHeavyRainAlert(message);
        this.currentLocation = location;

        FeatureCollection cache = HeavyRainUtils.loadDistrictBoundaries(context);
        this.currentDistrict = cache == null ? null : HeavyRainUtils.findDistrict(cache, location);

        this.title = langMap.getString("notification_lhra_forecast_title_");

        this.content = getMessage(sm.getLanguageCode());
    }

    /**
     * Scans each record of the district against the levels in list order and keeps the message of
     * the last record that matched, then puts the district name in place of "%@". Any failure, or
     * no match, gives "N/A".
     */
    private String getMessage(String lang) {
        String res = "N/A";

        try {
            String cDistrictName = (String) this.currentDistrict.getProperties().get(lang);
            String cDistrictId = (String) this.currentDistrict.getProperties().get("did");

            List<JSONHRADistrictRecord> records = (List) this.hra.getRecordMap().get(cDistrictId);
            for (JSONHRADistrictRecord record : records) {
                List<JSONHRALevel> levelList = this.hra.getLevelList();
                for (JSONHRALevel level1 : levelList) {
                    // An exclusive level needs rainfall strictly above its threshold; other levels
                    // also match when rainfall equals it.
                    if (HeavyRainUtils.isExclusiveLevel(level1)) {
                        if (record.getMax() > level1.getThreshold()) {
                            res = (String) level1.getMessages().get(lang);
                            break;
                        }
                    }
                    else if (record.getMax() >= level1.getThreshold()) {
                        res = (String) level1.getMessages().get(lang);

                        break;
                    }
                }
            }

            if (!StringUtils.isEmpty(res) && !"N/A".equals(res)) {
                return res.replace("%@", cDistrictName);
            }
        }
        catch (Exception ignore) {
        }

        return "N/A";
    }

    private void saveRecord(SettingsManager sm, LocspcHeavyRainPushRecord pushRecord) {
        final String key = "hra.last_record_by_district";
        String strV = pushRecord.toJson();
        sm.preferences.putString(key, strV);
    }

    /**
     * Throttles pushes per device. The new record is saved before the decision, so every call
     * replaces the stored last record, even one that is not sent.
     */
    private boolean shouldPush(SettingsManager sm, LocspcHeavyRainPushRecord cRecord) {
        if (cRecord == null) return false;

        try {
            String cDisId = cRecord.getDistrictId();
            String tagFormat = "Your location is %s";
            String.format(tagFormat, cDisId);

            LocspcHeavyRainPushRecord dumpOldRecord = LocspcHeavyRainPushRecord.getInstance(sm.preferences.getString("hra.last_record_by_district", null));

            // Save record first
            saveRecord(sm, cRecord);

            // A level of 0 or less never pushes, but it still replaces the saved record.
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

                // Within the hour, a push goes out only when the district or the alert level has
                // changed.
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
    public boolean shouldSend(SettingsManager sm) {
        boolean rt = false;

        try {
            if (!sm.isHeavyRainAlertPushEnabled()) {
                return false;
            }

            if (this.hra == null) {
                throw new Exception("Argument cannot be converted to object");
            }

            FeatureCollection localCache = HeavyRainUtils.loadDistrictBoundaries(this.context);
            if (localCache == null) {
                throw new NullPointerException("FeatureCollection cannot be imported from local file.");
            }

            // Extract push by currentLocation
            List<JSONHRADistrictRecord> records;
            Feature cDistrict = HeavyRainUtils.findDistrict((FeatureCollection) localCache, this.currentLocation);
            if (cDistrict == null) return false;
            // A district without a "did" property throws here, which makes the method return
            // false.
            String cDistrictId = (String) Objects.requireNonNull(cDistrict.getProperties().get("did"));

            records = (List) this.hra.getRecordMap().get(cDistrictId);
            records = (records == null) ? new ArrayList<>() : records;
            JSONHRADistrictRecord cRecord = HeavyRainUtils.getMaxRecord(records);

            LocspcHeavyRainPushRecord rec = new LocspcHeavyRainPushRecord(cDistrictId, cRecord, this.hra);
            rt = shouldPush(sm, rec);
        }
        catch (Exception e) {
            // Do nothing.
        }

        // Content of "N/A" means no message could be built, so nothing is sent even if the
        // throttle allows it.
        return rt && !"N/A".equals(content) && super.shouldSend();
    }

}
