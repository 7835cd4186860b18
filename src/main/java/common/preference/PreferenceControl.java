/*
 * Maps each app setting, flag and downloaded text to a fixed string key in one of two
 * PreferenceProviderInterface stores, both opened in the constructor from the same Context. Nearly
 * every method is a one-line typed read with a default, paired with a setter that writes the same
 * key, so a getter and its setter must keep identical key text. A few accessors derive values
 * instead: string-encoded booleans compared with "true", '@'- and '#'-joined id lists, a clamped
 * housekeeping day, an icon prefix mapping and a time offset applied to device time. The location
 * accessors build a new MyLocationManager on each call and pass this instance back to it. Writes
 * go through set, and commit flushes only the main store.
 */
package common.preference;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.UrlBuilder;

import com.google.android.gms.maps.model.LatLng;

import common.LocalResourceReader;
import androidx.core.util.ObjectsCompat;
import common.location.MyLocationManager;
import common.preference.core.PreferenceProviderInterface;

import hko.my_weather_observation.common.model.WxCount;
import hko.vo.jsonconfig.JSONMenuItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Facade over two named preference stores: "calleVo_v1.0" holds settings and downloaded
 * data, and "calleVo_cache" holds a few session and cache values. Each accessor is bound to
 * one store, so moving a key to the other store loses its saved value.
 */
public final class PreferenceControl {
    /**
     * Tag string for this class; nothing in the class itself reads it.
     */
    public static final String TAG = "PreferenceControl";

    /**
     * Store opened under the name "calleVo_cache"; it holds the session event record and
     * timestamp, the Facebook post count, the first-install flag and the thunderstorm warning
     * value, and it is the store removeCache deletes from.
     */
    public final PreferenceProviderInterface cachePreferences;
    /**
     * Context passed in at construction; besides opening both stores, it is handed to each
     * MyLocationManager and LocalResourceReader that the location accessors create.
     */
    public final Context context;
    /**
     * Store opened under "calleVo_v1.0"; every accessor not listed for cachePreferences reads and
     * writes here, and only this store is flushed by commit.
     */
    public final PreferenceProviderInterface mainPreferences;

    /**
     * Opens both stores eagerly, so each PreferenceControl instance holds its own pair of provider
     * objects over the same two named stores.
     */
    public PreferenceControl(Context context) {
        this.context = context;
        this.mainPreferences = new PreferenceProviderInterface(context, "calleVo_v1.0");
        this.cachePreferences = new PreferenceProviderInterface(context, "calleVo_cache");
    }

    /**
     * Adds id to the string set kept under geofence_request_id_set, the same key that
     * containsGeofenceIds, getGeofenceIds and removeGeofenceIds use.
     */
    public void addGeofenceIds(String id) {
        this.mainPreferences.addSet("geofence_request_id_set", id);
    }

    /**
     * Appends id to the '@'-joined shortcut list and returns the list now stored. The size check
     * uses the count before de-duplication, so once six ids are stored the call writes nothing and
     * returns the old string, even if id is already in it. Example: stored "radar@satellite" plus
     * "uv" gives 2 + 1 <= 6, so "radar@satellite@uv" is stored and returned.
     */
    public String addMainMenuShortCut(String id) {
        // An unset or empty value reads as "", which splits into one empty element.
        String currentShortcut = getMainMenuShortCut("");
        String[] ids = currentShortcut.split("@");
        // Five stored ids is the most that still allow an addition, so a list grows to six ids at
        // most through this method.
        if (ids.length + 1 <= 6) {
            // LinkedHashSet keeps the stored order and drops a repeat of id or of any stored
            // entry, so adding an id already present rewrites the list in its existing order.
            LinkedHashSet<String> set = new LinkedHashSet<>(Arrays.asList(ids));
            set.add(id);
            String newShortcut = "";
            for (String s : set) {
                // The separator goes in only once newShortcut is non-empty, so no '@' lands before
                // the first id.
                if (!StringUtils.isEmpty(newShortcut)) {
                    newShortcut = UrlBuilder.append(newShortcut,"@");
                }
                newShortcut = UrlBuilder.append(newShortcut,s);
            }
            // The new string is written before it is returned, so the return value matches what
            // getMainMenuShortCut reads next.
            setMainMenuShortCut(newShortcut);
            currentShortcut = newShortcut;
        }
        return currentShortcut;
    }

    /**
     * Read-add-write on the cache store: the event ids are added to the current set and the whole
     * set is written back through the setter. A HashSet holds each id once, so {"a"} plus ("a",
     * "b") stores {"a", "b"}.
     */
    public void addSessionBasedEventRecord(String... eventIds) {
        HashSet<String> events = getSessionBasedEventRecord();
        Collections.addAll(events, eventIds);
        setSessionBasedEventRecord(events);
    }

    /**
     * Same read-add-write step as addSessionBasedEventRecord, but on the user_based_event_record
     * set in mainPreferences, so these ids are not cleared by resetSessionBasedEventRecord.
     */
    public void addUsedBasedEventRecord(String... eventIds) {
        HashSet<String> events = getUsedBasedEventRecord();
        Collections.addAll(events, eventIds);
        setUsedBasedEventRecord(events);
    }

    /**
     * Returns the result of committing mainPreferences only; no method in this class commits
     * cachePreferences.
     */
    public boolean commit() {
        return this.mainPreferences.commit();
    }

    /**
     * Membership test on the same set that addGeofenceIds and removeGeofenceIds edit.
     */
    public boolean containsGeofenceIds(String id) {
        return this.mainPreferences.getStringHashSet("geofence_request_id_set").contains(id);
    }

    /**
     * Raw seven-day forecast download text; this getter passes no default.
     */
    public String get7DaysDownloadString() {
        return this.mainPreferences.getString("mainAppSevenDays");
    }

    /**
     * Empty string until setAHKOReadTimeStamp has stored a value under the same key.
     */
    public String getAHKOReadTimeStamp() {
        return this.mainPreferences.getString("ahko_read_timpstamp", "");
    }

    /**
     * May return null; pairs with setAppAutoLatLng, which stores the coordinates as one string.
     */
    @Nullable
    public String getAppAutoLatLng() {
        return this.mainPreferences.getString("app_auto_latlng");
    }

    /**
     * Auto and manual positioning each keep a lat-lng string and a location result string under
     * separate app_auto_ and app_manual_ keys.
     */
    public String getAppAutoLocationResult() {
        return this.mainPreferences.getString("app_auto_location_result");
    }

    /**
     * Disclaimer acceptance is kept as three keys under the calleVo.disclaimer_ prefix: this flag,
     * the version number and the version name, each with its own getter and setter.
     */
    public boolean getAppDisclaimerAgreementIsAccepted() {
        return this.mainPreferences.getBoolean("calleVo.disclaimer_version_is_accepted");
    }

    /**
     * 0 until a disclaimer version number is stored.
     */
    public int getAppDisclaimerAgreementNbr() {
        return this.mainPreferences.getInt("calleVo.disclaimer_version_number", 0);
    }

    public String getAppDisclaimerAgreementVersionName() {
        return this.mainPreferences.getString("calleVo.disclaimer_version_name", "");
    }

    /**
     * 0 when no initial config number is stored.
     */
    public int getAppInitialConfigNumber() {
        return this.mainPreferences.getInt("app_initial_config_number", 0);
    }

    @Nullable
    public String getAppManualLatLng() {
        return this.mainPreferences.getString("app_manual_latlng");
    }

    public String getAppManualLocationResult() {
        return this.mainPreferences.getString("app_manual_location_result");
    }

    /**
     * Privacy acceptance mirrors the disclaimer trio: flag, number and name under the
     * calleVo.privacy_ prefix.
     */
    public boolean getAppPrivacyAgreementIsAccepted() {
        return this.mainPreferences.getBoolean("calleVo.privacy_version_is_accepted");
    }

    public int getAppPrivacyAgreementNbr() {
        return this.mainPreferences.getInt("calleVo.privacy_version_number", 0);
    }

    public String getAppPrivacyAgreementVersionName() {
        return this.mainPreferences.getString("calleVo.privacy_version_name", "");
    }

    public int getAppTheme() {
        return 0;
    }

    /**
     * Index of the chosen tide chart, 0 when unset; the error text and the chart type sit under
     * separate keys.
     */
    public int getAstroTideChoiceTideChart() {
        return this.mainPreferences.getInt("astroTideChoiceTideChart", 0);
    }

    @NonNull
    public String getAstroTideChoiceTideChartError() {
        return this.mainPreferences.getString("astroTideChoiceTideChartErr", "");
    }

    public int getAstroTideCurrentTideChartType() {
        return this.mainPreferences.getInt("currentTideChartType", 0);
    }

    /**
     * Tide data text, "" when unset.
     */
    @NonNull
    public String getAstroTideData() {
        return this.mainPreferences.getString("astroTideTideData", "");
    }

    /**
     * Auto positioning is kept as the text "true" or "false", not as a boolean; with nothing
     * stored this overload returns "true".
     */
    public String getAutoPositionInd() {
        return this.mainPreferences.getString("autoLocationKey", "true");
    }

    /**
     * Same key with a caller-chosen default, which isAutoPosition passes as "true".
     */
    public String getAutoPositionInd(String defaultValue) {
        return this.mainPreferences.getString("autoLocationKey", defaultValue);
    }

    /**
     * 0 until a disclosure number is stored.
     */
    public int getBackgroundLocationDisclosureNbr() {
        return this.mainPreferences.getInt("background_location_disclosure_number", 0);
    }

    /**
     * Agreement numbers such as this default to 0, so a stored number of 0 and no record at all
     * look the same to callers.
     */
    public int getCWOSAgreementNbr() {
        return this.mainPreferences.getInt("my_weather_observation_agreement_nbr", 0);
    }

    /**
     * The CWOS auto-location flag uses the plain key is_auto_location, separate from
     * autoLocationKey used by isAutoPosition.
     */
    public boolean getCWOSAutoLocation() {
        return this.mainPreferences.getBoolean("is_auto_location", false);
    }

    /**
     * Stored as a long, 0 when unset.
     */
    public long getCWOSBlockUntil() {
        return this.mainPreferences.getLong("my_weather_observation_block_until", 0);
    }

    /**
     * Display mode 0 when unset.
     */
    public int getCWOSDisplayMode() {
        return this.mainPreferences.getInt("my_weather_observation_display_mode", 0);
    }

    /**
     * Defaults to true, while the HKO and TD options default to false.
     */
    public boolean getCWOSDisplayOption() {
        return this.mainPreferences.getBoolean("my_weather_observation_cwos_display_option", true);
    }

    /**
     * 6 when no range has been stored.
     */
    public int getCWOSDisplayRange() {
        return this.mainPreferences.getInt("my_weather_observation_display_range", 6);
    }

    /**
     * The default comes from the caller, not from this class.
     */
    public int getCWOSFBInterval(int defaultValue) {
        return this.mainPreferences.getInt("cwos_facebook_check_interval", defaultValue);
    }

    public int getCWOSFacebookAgreementNbr() {
        return this.mainPreferences.getInt("my_weather_observation.facebook_version_number", 0);
    }

    /**
     * Facebook group check marker, 0 when unset; its interval is read through getCWOSFBInterval.
     */
    public long getCWOSFbGroupCheckMarker() {
        return this.mainPreferences.getLong("cwos_fb_group_check_marker", 0);
    }

    public boolean getCWOSHkoOption() {
        return this.mainPreferences.getBoolean("my_weather_observation_hko_option", false);
    }

    /**
     * Housekeeping day count: 3 when unset, and any stored value below 1 is raised to 1. Example:
     * a stored 0 or -2 returns 1, a stored 5 returns 5.
     */
    public int getCWOSHouseKeepingDay() {
        int day = this.mainPreferences.getInt("cwos_housekeeping_report_day", 3);
        return day < 1 ? 1 : day;
    }

    public int getCWOSInfoCollectionStatementNbr() {
        return this.mainPreferences.getInt("my_weather_observation.info_coll_stmt_version_number", 0);
    }

    /**
     * Both submit flags default to true, so submission is allowed until a setter stores false.
     */
    public boolean getCWOSIsAllowFB() {
        return this.mainPreferences.getBoolean("cwos_allow_fb_submit", true);
    }

    public boolean getCWOSIsAllowReport() {
        return this.mainPreferences.getBoolean("cwos_allow_report_submit", true);
    }

    /**
     * Login history text, "" when unset.
     */
    public String getCWOSLoginHistory() {
        return this.mainPreferences.getString("my_weather_observation_login_history", "");
    }

    /**
     * User code and token are plain strings, "" until stored.
     */
    public String getCWOSNormalUserCode() {
        return this.mainPreferences.getString("my_weather_observation_normal_user_code", "");
    }

    public String getCWOSNormalUserToken() {
        return this.mainPreferences.getString("my_weather_observation_normal_user_token", "");
    }

    public boolean getCWOSObsoletedReport() {
        return this.mainPreferences.getBoolean("cwos_obsolete_report", false);
    }

    public int getCWOSPostMediaAgreementNbr() {
        return this.mainPreferences.getInt("my_weather_observation.post_media_version_number", 0);
    }

    /**
     * The key contains a space after "processing"; setCWOSProcessingVideoList writes the identical
     * key, and altering either spelling alone would orphan the saved list.
     */
    public String getCWOSProcessingVideoList() {
        return this.mainPreferences.getString("my_weather_observation_processing _video");
    }

    /**
     * Quota config text, "" when unset.
     */
    public String getCWOSQuotaConfig() {
        return this.mainPreferences.getString("cwos_quota_config", "");
    }

    /**
     * Holds the JSON text produced by WxCount.toJson in setCWOSQuotaCount, or "" when nothing was
     * stored; parsing is left to the caller.
     */
    public String getCWOSQuotaCount() {
        return this.mainPreferences.getString("my_weather_observation_cwos_non_member_wx_quota", "");
    }

    /**
     * Defaults to true, so the red dot shows until setCWOSRedDot(false) is stored.
     */
    public boolean getCWOSRedDot() {
        return this.mainPreferences.getBoolean("is_cwos_red_dot", true);
    }

    /**
     * Reports text, "" when unset; the submit report key is separate and is read with no default.
     */
    public String getCWOSReports() {
        return this.mainPreferences.getString("my_weather_observation_reports", "");
    }

    /**
     * Session check marker and interval are separate keys; the marker is a long (0 when unset) and
     * the interval an int with a caller default.
     */
    public long getCWOSSessionCheckMarker() {
        return this.mainPreferences.getLong("cwos_session_check_marker", 0);
    }

    public int getCWOSSessionInterval(int defaultValue) {
        return this.mainPreferences.getInt("cwos_session_check_interval", defaultValue);
    }

    public String getCWOSSubmitReport() {
        return this.mainPreferences.getString("my_weather_observation_submit_report");
    }

    public boolean getCWOSTDOption() {
        return this.mainPreferences.getBoolean("my_weather_observation_td_option", false);
    }

    public String getChanceOfRainForecast() {
        return this.mainPreferences.getString("chanceOfRainForecast");
    }

    /**
     * Returns -1 for each axis until a position is saved.
     */
    public int getChatbotDrTinPositionX() {
        return this.mainPreferences.getInt("chatbot_dr_tin_position_x", -1);
    }

    public int getChatbotDrTinPositionY() {
        return this.mainPreferences.getInt("chatbot_dr_tin_position_y", -1);
    }

    /**
     * Connection status is stored as the text "true" or "false"; a missing value, or any other
     * text, yields false. The result is boxed but never null.
     */
    public Boolean getConnectionStatus() {
        return "true".equals(this.mainPreferences.getString("connection"));
    }

    public Context getContext() {
        return this.context;
    }

    @Deprecated
    public String getCurrentSubsSWTTopic() {
        return this.mainPreferences.getString("gcm_current_subscribe_topic", "");
    }

    /**
     * Current weather photo id, distinct from the per-location keys of getWeatherPhotoString.
     */
    public String getCurrentWeatherPhotoId() {
        return this.mainPreferences.getString("mainAppLocspcWxPhoto");
    }

    /**
     * Same string-encoded boolean scheme as getConnectionStatus: false unless the stored text is
     * exactly "true".
     */
    public Boolean getDeveloperMode() {
        return "true".equals(this.mainPreferences.getString("developerMode"));
    }

    /**
     * The DND window is four int keys; the defaults give 23:00 to 06:00, so a start later than the
     * end is a normal stored state.
     */
    public int getDndEndingTimeHour() {
        return this.mainPreferences.getInt("DND_ending_time_hour", 6);
    }

    public int getDndEndingTimeMinute() {
        return this.mainPreferences.getInt("DND_ending_time_minute", 0);
    }

    public int getDndStartingTimeHour() {
        return this.mainPreferences.getInt("DND_starting_time_hour", 23);
    }

    public int getDndStartingTimeMinute() {
        return this.mainPreferences.getInt("DND_starting_time_minute", 0);
    }

    /**
     * Reads DND_values_of_week_summary, the key setDndValuesOfWeekSummary writes; "" when unset.
     */
    public String getDndValuesOfWeekSummary() {
        return this.mainPreferences.getString("DND_values_of_week_summary", "");
    }

    public String getEQDayRangeFilterMode() {
        return this.mainPreferences.getString("eq_day_range_mode");
    }

    /**
     * Earth weather background is an int (0 when unset), while its HK-only and MSLP settings are
     * stored as strings.
     */
    public int getEarthWeatherBackground() {
        return this.mainPreferences.getInt("earth_weather_background", 0);
    }

    public String getEarthWeatherHKOnly() {
        return this.mainPreferences.getString("earth_weather_hk_only");
    }

    public String getEarthWeatherMslp() {
        return this.mainPreferences.getString("earth_weather_mslp_overlay");
    }

    public int getEarthquakeAgreementNbr() {
        return this.mainPreferences.getInt("earthquakeAgreementNbr", 0);
    }

    /**
     * The day range is stored as a long and wrapped back into a BigDecimal, so it never carries a
     * fraction; see setEarthquakeDayRange.
     */
    public BigDecimal getEarthquakeDayRange() {
        return new BigDecimal(this.mainPreferences.getLong("eq_day_range"));
    }

    /**
     * Distance follows the same long-backed round trip as the day range.
     */
    public BigDecimal getEarthquakeDistance() {
        return new BigDecimal(this.mainPreferences.getLong("eq_distance"));
    }

    public String getEarthquakeMagnitude() {
        return this.mainPreferences.getString("eq_magnutude");
    }

    /**
     * 0 when no sort option is stored.
     */
    public int getEarthquakeSortingOption() {
        return this.mainPreferences.getInt("eq_sort_option", 0);
    }

    /**
     * Read from cachePreferences with a default of true, so it reports a first install until
     * setFCMIsFirstInstall(false) is written there.
     */
    @Deprecated
    public boolean getFCMIsFirstInstall() {
        return this.cachePreferences.getBoolean("GCM_is_first_install", true);
    }

    /**
     * Filled by setFCMToken(token, true) when the token changes, or directly by setFCMOldToken.
     */
    public String getFCMOldToken() {
        return this.mainPreferences.getString("gcm_old_token");
    }

    /**
     * Current token under GCM_Token; setFCMToken(token, true) moves a changed value to
     * gcm_old_token before overwriting it.
     */
    public String getFCMToken() {
        return this.mainPreferences.getString("GCM_Token");
    }

    /**
     * The push registration step still to be done ("" when none).
     */
    public String getGcmPendingAction() {
        return this.mainPreferences.getString("gcm.pending_action", "");
    }

    /**
     * Push registration bookkeeping lives under the gcm. prefix: pending action, last success
     * time, action and token, next action time and retry count; the numbers default to 0.
     */
    public long getGcmLastSuccessTimestamp() {
        return this.mainPreferences.getLong("gcm.last_success_timestamp", 0);
    }

    /**
     * 0 when unset, like the other gcm. numbers.
     */
    public long getGcmNextActionTime() {
        return this.mainPreferences.getLong("gcm.next_action_time", 0);
    }

    public int getGcmRetryCount() {
        return this.mainPreferences.getInt("gcm.retry_count", 0);
    }

    /**
     * Kept in cachePreferences; getHomepageFacebookUnread treats any count above 0 as unread.
     */
    public int getFacebookPostsCount() {
        return this.cachePreferences.getInt("facebook_posts_count", 0);
    }

    /**
     * The read timestamp lives in mainPreferences while the post count lives in cachePreferences.
     */
    public long getFacebookPostsReadTimestamp() {
        return this.mainPreferences.getLong("facebook_posts_read_timestamp", 0);
    }

    /**
     * Facebook shortcut tips default to true, TC track tips to false.
     */
    public boolean getFacebookShortcutTips() {
        return this.mainPreferences.getBoolean("facebook_shortcut_tips", true);
    }

    /**
     * "Normal" when no font size is stored.
     */
    public String getFontSize() {
        return this.mainPreferences.getString("fontsize", "Normal");
    }

    @NonNull
    public String getForecasterBlogId() {
        return this.mainPreferences.getString("forecaster_blog_id", "");
    }

    /**
     * Reads the key named showAlert, the one setFriendlyReminderRead writes; "" when unset.
     */
    @NonNull
    public String getFriendlyReminderRead() {
        return this.mainPreferences.getString("showAlert", "");
    }

    /**
     * "1" when unset.
     */
    public String getFrontPageFontColor() {
        return this.mainPreferences.getString("frontPageFontColor", "1");
    }

    public String getGcmRawData() {
        return this.mainPreferences.getString("gcm_raw_data", "");
    }

    /**
     * 0 when unset.
     */
    public int getGcmRequestCode() {
        return this.mainPreferences.getInt("GCM_request_code", 0);
    }

    /**
     * Returns the set held under geofence_request_id_set; addGeofenceIds and removeGeofenceIds are
     * the methods that change the stored set.
     */
    public HashSet<String> getGeofenceIds() {
        return this.mainPreferences.getStringHashSet("geofence_request_id_set");
    }

    public boolean getGeofenceIdsIsEnabled() {
        return this.mainPreferences.getBoolean("geofence_request_id_set", false);
    }

    /**
     * "" when unset.
     */
    @NonNull
    public String getGeofenceLocation() {
        return this.mainPreferences.getString("geofence_location", "");
    }

    /**
     * Map type index 0 when unset.
     */
    public int getGoogleMapTypeIndex() {
        return this.mainPreferences.getInt("map_setting_map_type", 0);
    }

    /**
     * Starts from the device calendar and moves it to getHKODate, which applies the stored time
     * difference.
     */
    public Calendar getHKOCalendar() {
        Calendar calendar = Calendar.getInstance();
        Date date = getHKODate();
        if (date != null) {
            calendar.setTime(date);
        }
        return calendar;
    }

    /**
     * Device time minus the stored difference. Example: with time_different 5000 and a device
     * clock at 1,000,000 ms, the date is 995,000 ms; with nothing stored the offset is 0 and the
     * device time is used.
     */
    public Date getHKODate() {
        return new Date(System.currentTimeMillis() - getTimeDifference().longValue());
    }

    /**
     * "" when unset.
     */
    public String getHKONewsMessageId() {
        return this.mainPreferences.getString("hko_news_last_message_id", "");
    }

    public String getHKONewsRawData() {
        return this.mainPreferences.getString("hko_news_raw_data");
    }

    /**
     * Null when no record was stored, unlike most string keys here, which default to "".
     */
    public String getHeavyRainAlertLastRecordByDistrict() {
        return this.mainPreferences.getString("hra.last_record_by_district", null);
    }

    /**
     * Builds a new MyLocationManager on each call, passing this instance back in, and names its
     * current location in the language from getLanguage; the stored MainAppLocationName key is not
     * consulted.
     */
    public String getHomePageLocationName() {
        return new MyLocationManager(this.context, this, new LocalResourceReader(this.context)).getLocation().getLocationName(getLanguage());
    }

    /**
     * Raw text form of the refresh flag; isHomePageRefreshDataInd compares the same key with
     * "true".
     */
    public String getHomePageRefreshDataInd() {
        return this.mainPreferences.getString("refreshData");
    }

    /**
     * The UI refresh indicator uses the key widget.refresh, shared with isHomePageRefreshUIInd and
     * setHomePageRefreshUIInd.
     */
    public String getHomePageRefreshUIInd() {
        return this.mainPreferences.getString("widget.refresh");
    }

    /**
     * TC track and YouTube shortcut indicators are strings, while the CWOS and Facebook ones are
     * booleans defaulting to true and false.
     */
    public String getHomePageTcTrackShortcutInd() {
        return this.mainPreferences.getString("mainAppTCTrackOnOff");
    }

    public boolean getHomePageWidgetShortcut() {
        return this.mainPreferences.getBoolean("homepage_widget_shortcut", true);
    }

    public String getHomePageYoutubeShortcutInd() {
        return this.mainPreferences.getString("mainAppYouTubeOnOff");
    }

    /**
     * 0 when unset.
     */
    public int getHomepageBottomSheetType() {
        return this.mainPreferences.getInt("homepage_bottom_sheet_type", 0);
    }

    public boolean getHomepageCWOSShortcutKey() {
        return this.mainPreferences.getBoolean("mainAppCwosOnOff", true);
    }

    /**
     * Page index 1 is the default when none is stored.
     */
    public int getHomepageDefaultPageIndex() {
        return this.mainPreferences.getInt("homepageselecteddefaultindex", 1);
    }

    public boolean getHomepageFacebookShortcutKey() {
        return this.mainPreferences.getBoolean("mainAppFacebookOnOff", false);
    }

    /**
     * Derived, not stored: true when the cached Facebook post count is above 0, so 0 or a missing
     * count gives false.
     */
    public boolean getHomepageFacebookUnread() {
        return getFacebookPostsCount() > 0;
    }

    /**
     * Eight-digit hex colour text, opaque white (#ffffffff) by default.
     */
    public String getHomepageFontColor() {
        return this.mainPreferences.getString("homepageFontColor", "#ffffffff");
    }

    @Nullable
    public String getHomepageIconConfig() {
        return this.mainPreferences.getString("homepage_icon_config");
    }

    /**
     * Tab 1 when unset.
     */
    public int getHomepagePageZeroLastTab() {
        return this.mainPreferences.getInt("homepage_page_0_last_tab", 1);
    }

    public String getHomepageRadarLastRead() {
        return this.mainPreferences.getString("homepage_radar_last_read", "");
    }

    /**
     * Parses the '#'-joined station list. An empty or missing value gives the two defaults "wohk"
     * and "Current"; otherwise the split pieces are returned in stored order. Example:
     * "wohk#Current#s1" gives [wohk, Current, s1].
     */
    @NonNull
    public List<String> getHomepageSelectedStationList() {
        List<String> selectedStationList = new ArrayList();
        // StringUtils.isEmpty is true for null and for "", so both fall to the defaults.
        if (StringUtils.isEmpty(this.mainPreferences.getString("homepageselectedstationlist"))) {
            selectedStationList.add("wohk");
            selectedStationList.add("Current");
        } else {
            // Any exception from reading or splitting is caught and dropped, leaving the list
            // empty rather than failing the caller.
            try {
                selectedStationList.addAll(Arrays.asList(this.mainPreferences.getString("homepageselectedstationlist", "").split("#")));
            } catch (Exception e) {
            }
        }
        return selectedStationList;
    }

    /**
     * With excludeDefault, drops every "wohk" and "Current" entry and returns the rest in order;
     * the empty-value defaults of the other overload are not applied. Example:
     * "wohk#Current#s1#s2" gives [s1, s2]. Without the flag it delegates to the no-argument
     * overload.
     */
    public List<String> getHomepageSelectedStationList(boolean excludeDefault) {
        if (excludeDefault) {
            String[] stations = this.mainPreferences.getString("homepageselectedstationlist", "").split("#");
            List<String> selectedStationList = new ArrayList<>();
            for (String station : stations) {
                if (!"wohk".equals(station) && !"Current".equals(station)) {
                    selectedStationList.add(station);
                }
            }
            return selectedStationList;
        }
        return getHomepageSelectedStationList();
    }

    /**
     * Writes json under homepage_selected_location_list, the key the no-argument overload reads
     * back.
     */
    public void getHomepageStationList(String json) {
        this.mainPreferences.set("homepage_selected_location_list", json);
    }

    public String getHomepageStationList() {
        return this.mainPreferences.getString("homepage_selected_location_list");
    }

    /**
     * "VERSION_3" when no theme is stored; the numeric theme version is a separate key.
     */
    public String getHomepageTheme() {
        return this.mainPreferences.getString("homepage_theme", "VERSION_3");
    }

    public int getHomepageThemeVersion() {
        return this.mainPreferences.getInt("homepage_theme_version", 0);
    }

    /**
     * 0 when unset; setHomepageUILastUpdateTime unboxes its Long argument.
     */
    public long getHomepageUILastUpdateTime() {
        return this.mainPreferences.getLong("homepage_last_update_ui_datetime", 0);
    }

    /**
     * Index 2 when unset.
     */
    public int getIndexOfOngoingNotificationSetting() {
        return this.mainPreferences.getInt("index_of_ongoing_notification_setting", 2);
    }

    public String getInstantWeatherData() {
        return this.mainPreferences.getString("instant_weather_data");
    }

    @Deprecated
    public String getInstantWeatherLocationResult() {
        return this.mainPreferences.getString("instant_weather_location_result");
    }

    /**
     * DND is off until setIsDndOn(true) is stored.
     */
    public boolean getIsDndOn() {
        return this.mainPreferences.getBoolean("is_DND_on", false);
    }

    /**
     * True until setIsFirstRun(false) is stored.
     */
    public boolean getIsFirstRun() {
        return this.mainPreferences.getBoolean("is_first_run", true);
    }

    public boolean getIsHideHkLocationKey() {
        return this.mainPreferences.getBoolean("calleVo.tc_is_show_hk_location", false);
    }

    public boolean getIsHidePotentialTrackAreaKey() {
        return this.mainPreferences.getBoolean("calleVo.tc_is_show_potential_track_area", false);
    }

    public boolean getIsHideServiceBoundaryKey() {
        return this.mainPreferences.getBoolean("calleVo.tc_is_show_service_boundary", false);
    }

    @Deprecated
    public boolean getIsScbscribeNotificaionDr() {
        return false;
    }

    public boolean getIsSelfOnlyMode() {
        return this.mainPreferences.getBoolean("my_weather_observation_self_only_mode", false);
    }

    /**
     * CWOS and special TC subscriptions default to on, HKO news to off.
     */
    public boolean getIsSubscribeCWOS() {
        return this.mainPreferences.getBoolean("is_subscribe_notification_cwos", true);
    }

    public boolean getIsSubscribeHKONews() {
        return this.mainPreferences.getBoolean("is_subscribe_notification_hko_news", false);
    }

    public boolean getIsSubscribeSpecialTCNews() {
        return this.mainPreferences.getBoolean("is_subscribe_notification_special_tc_news", true);
    }

    /**
     * "en" when unset; getMainMenuDefaultShortCut checks it for "tc" and "sc", and
     * getHomePageLocationName passes it to the location lookup.
     */
    public String getLanguage() {
        return this.mainPreferences.getString("lang", "en");
    }

    @Deprecated
    public String getLastUpdateTimeForOngoingNotification() {
        return this.mainPreferences.getString("last_update_time_for_ongoing_notification");
    }

    /**
     * Like getHomePageLocationName, creates a fresh MyLocationManager and returns its location as
     * a LatLng; nothing here caches the result.
     */
    public LatLng getLatLng() {
        return new MyLocationManager(this.context, this, new LocalResourceReader(this.context)).getLocation().getGoogleLatLng();
    }

    /**
     * "" when unset.
     */
    public String getLatLngResult() {
        return this.mainPreferences.getString("latlngResult", "");
    }

    public String getLightningC2C() {
        return this.mainPreferences.getString("Lightingc2cData");
    }

    public String getLightningC2G() {
        return this.mainPreferences.getString("Lightingc2gData");
    }

    /**
     * Selects which of the two lightning data keys is current; "c2g" when unset.
     */
    public String getLightningSelectedType() {
        return this.mainPreferences.getString("LightingType", "c2g");
    }

    public String getLocalWeatherForecastDownLoadString() {
        return this.mainPreferences.getString("mainAppLocalWeatherForecast");
    }

    @Deprecated
    public String getLocalWeatherForecastDownloadRawStringKeyForOngoingNotification() {
        return this.mainPreferences.getString("local_weather_forecast_download_raw_string_key_for_ongoing_notification", "");
    }

    public String getLocationServiceInd() {
        return this.mainPreferences.getString("isLocationServiceCheck");
    }

    /**
     * The key is the prefix with locspc appended directly, with no separator. Example: locspc
     * "abc" reads locspc_current_weather_prefixabc.
     */
    public String getLocspcCurrentWeather(String locspc) {
        return this.mainPreferences.getString("locspc_current_weather_prefix" + locspc);
    }

    public String getLunarDateString() {
        return this.mainPreferences.getString("lunar_date_json_string");
    }

    /**
     * Language-dependent default of six ids, the same count addMainMenuShortCut caps a list at;
     * for "tc" and "sc" the last id is facebook, otherwise rainfallnowcast. It is computed on each
     * call, never stored.
     */
    public String getMainMenuDefaultShortCut() {
        if ("tc".equals(getLanguage()) || "sc".equals(getLanguage())) {
            return "radar@satellite@weatherphoto@regionalweather@weathertips@facebook";
        }
        return "radar@satellite@weatherphoto@regionalweather@weathertips@rainfallnowcast";
    }

    /**
     * Key built with String.format: id "radar" reads main_menu_item_radar; "" when unset.
     */
    public String getMainMenuItem(String id) {
        return this.mainPreferences.getString(String.format("main_menu_item_%s", id), "");
    }

    /**
     * Null when no shortcut list is stored.
     */
    @Nullable
    public String getMainMenuShortCut() {
        return this.mainPreferences.getString("mainMenuShortcutContent", null);
    }

    /**
     * Treats a stored empty string like a missing one and returns defaultValue for both.
     */
    @NonNull
    public String getMainMenuShortCut(String defaultValue) {
        String mainMenuShortCutIds = this.mainPreferences.getString("mainMenuShortcutContent");
        return StringUtils.isEmpty(mainMenuShortCutIds) ? defaultValue : mainMenuShortCutIds;
    }

    /**
     * Maps the stored ids, in stored order, to the first item in mainMenuItems with the same id.
     * Ids with no matching item are skipped, so the result can be shorter than the id list.
     * Example: stored "radar@uv" with items [satellite, radar] gives [radar]. The cost is ids
     * times items comparisons.
     */
    public List<JSONMenuItem> getMainMenuShortcut(List<JSONMenuItem> mainMenuItems) {
        List<JSONMenuItem> shortCuts = new ArrayList();
        // With nothing stored, "" splits to one empty id, which matches an item only if that
        // item's id is also empty.
        for (String shortcutId : getMainMenuShortCut("").split("@")) {
            for (JSONMenuItem item : mainMenuItems) {
                if (shortcutId.equals(item.getId())) {
                    shortCuts.add(item);
                    break;
                }
            }
        }
        return shortCuts;
    }

    public int getMarineForecastAgreementNumber() {
        return this.mainPreferences.getInt("marineForecastAgreementNbr", 0);
    }

    @Deprecated
    public String getMaxTempeature() {
        return this.mainPreferences.getString("MainAppMaxTemp");
    }

    public String getMaxTemperatureAroundToOdd() {
        return this.mainPreferences.getString("max_temperature_around_to_odd");
    }

    @Deprecated
    public String getMinTempeature() {
        return this.mainPreferences.getString("mainAppMinTemp");
    }

    public String getMinTemperatureAroundToOdd() {
        return this.mainPreferences.getString("min_temperature_around_to_odd");
    }

    public String getNDaysDownloadString() {
        return this.mainPreferences.getString("ndaysforcastwithgensit");
    }

    public String getNextDocType() {
        return this.mainPreferences.getString("SettingAboutContent");
    }

    /**
     * 0 when unset; the tide event getters cover up to eight slots.
     */
    public int getNoOfTideEvent() {
        return this.mainPreferences.getInt("noOfTideEvent", 0);
    }

    /**
     * The default is supplied by the caller.
     */
    public int getNotiAlarmFirstInterval(int defaultValue) {
        return this.mainPreferences.getInt("warning_notification.alarm_first_interval", defaultValue);
    }

    /**
     * Display modes for the LHRA, WTS and rainfall nowcast notifications all default to
     * "show_last_one".
     */
    public String getNotiLHRADisplayType() {
        return this.mainPreferences.getString("warning_notification.lhra_notify_mode", "show_last_one");
    }

    /**
     * Null means no ringtone URI has been stored.
     */
    @Nullable
    public String getNotiRingtoneUri() {
        return this.mainPreferences.getString("warning_notification.ringtone.uri", null);
    }

    public String getNotiWTSDisplayType() {
        return this.mainPreferences.getString("warning_notification.wts_notify_mode", "show_last_one");
    }

    /**
     * Reads the stored option first, but on devices below Android N (API 24) always returns
     * "do_not_stack", whatever is stored; from API 24 up it returns the stored value or "default".
     */
    public String getNotificationStackingOption() {
        String option = this.mainPreferences.getString("notification.stacking.options", "default");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return "do_not_stack";
        }
        return option;
    }

    /**
     * 0 until an agreement number is stored.
     */
    public int getNowcastAgreementNbr() {
        return this.mainPreferences.getInt("nowcast_agreement_version_number", 0);
    }

    /**
     * The info panel is hidden by default, while the lightning and rainfall layers show.
     */
    public boolean getNowcastInfoShow() {
        return this.mainPreferences.getBoolean("nowcast_is_info_show", false);
    }

    public boolean getNowcastIsLightningShow() {
        return this.mainPreferences.getBoolean("nowcast_is_lightning_show", true);
    }

    public boolean getNowcastIsRainfallShow() {
        return this.mainPreferences.getBoolean("nowcast_is_rainfall_show", true);
    }

    /**
     * Null when no location has been stored.
     */
    @Nullable
    public String getNowcastLastUpdateLocation() {
        return this.mainPreferences.getString("nowcast_last_update_location", null);
    }

    /**
     * 800 when unset, the same default as the radar, radar lightning and satellite playing speeds.
     */
    public int getNowcastPlayingSpeed() {
        return this.mainPreferences.getInt("nowcast_playing_speed", 800);
    }

    /**
     * Polling interval 10, report interval 30 and check distance 0 are the defaults when nothing
     * is stored; their units are not fixed by this class.
     */
    public int getNowcastPollingInterval() {
        return this.mainPreferences.getInt("rainfall_nowcast.check_interval", 10);
    }

    public int getNowcastPositionAccuracy() {
        return this.mainPreferences.getInt("rainfall_nowcast.check_distance", 0);
    }

    public int getNowcastUpdateFrequency() {
        return this.mainPreferences.getInt("rainfall_nowcast.report_interval", 30);
    }

    public String getNuclearAlertDownloadString() {
        return this.mainPreferences.getString("headline_nea");
    }

    /**
     * Blog list and details are "" when unset, never null.
     */
    @NonNull
    public String getObservatoryBlogDetails() {
        return this.mainPreferences.getString("mainAppDirectorBlogDetails", "");
    }

    @NonNull
    public String getObservatoryBlogList() {
        return this.mainPreferences.getString("mainAppDirectorBlogList", "");
    }

    /**
     * Per-index flag stored as text: "true" once setObservatoryBlogSelected(index) has run for
     * that index, "false" otherwise. Example: index 3 reads mainAppDirectorBlogSelected3.
     */
    @NonNull
    public String getObservatoryBlogSelected(int index) {
        return this.mainPreferences.getString("mainAppDirectorBlogSelected" + index, "false");
    }

    /**
     * Reads the key setHomePageLocationName writes.
     */
    @Deprecated
    public String getOldHomePageLocationName() {
        return this.mainPreferences.getString("MainAppLocationName", "");
    }

    /**
     * Rebuilds a LatLng from the "lat" and "lon" text keys written by setLatLng. A missing key
     * makes requireNonNull throw and malformed text makes parseDouble throw; either is caught and
     * null is returned.
     */
    @Deprecated
    @Nullable
    public LatLng getOldLatLng() {
        LatLng latLng = null;
        try {
            latLng = new LatLng(Double.parseDouble(ObjectsCompat.requireNonNull(this.mainPreferences.getString("lat"))), Double.parseDouble(ObjectsCompat.requireNonNull(this.mainPreferences.getString("lon"))));
        } catch (Exception e) {
        }
        return latLng;
    }

    public boolean getOngoingNotificationKey() {
        return this.mainPreferences.getBoolean("ongoing_notification_on_off", false);
    }

    /**
     * Permission reminders default to true, so each one shows until its setter stores false.
     */
    public boolean getPermissionExternalStorageReminder() {
        return this.mainPreferences.getBoolean("permission_external_storage_reminder", true);
    }

    public boolean getPermissionLocationReminder() {
        return this.mainPreferences.getBoolean("permission_location_reminder", true);
    }

    public boolean getPermissionPhoneReminder() {
        return this.mainPreferences.getBoolean("permission_phone", true);
    }

    public int getPositioningAgreementNumber() {
        return this.mainPreferences.getInt("positioningAgreementNbr", 0);
    }

    @Deprecated
    public long getPositioningLatestTimestamp() {
        return this.mainPreferences.getLong("positioning_latest_timestamp", 0);
    }

    public String getPostOfTheDayCurrentId() {
        return this.mainPreferences.getString("post_of_the_day_current_id", "");
    }

    /**
     * Sun and moon times are raw strings under the plain keys moonrise, moonset, sunrise and
     * sunset.
     */
    public String getPreferenceMoonrise() {
        return this.mainPreferences.getString("moonrise");
    }

    public String getPreferenceMoonset() {
        return this.mainPreferences.getString("moonset");
    }

    public String getPreferenceSunrise() {
        return this.mainPreferences.getString("sunrise");
    }

    public String getPreferenceSunset() {
        return this.mainPreferences.getString("sunset");
    }

    /**
     * These four slots use the keys tideEventHeightN and tideEventTimeN; the getTideEventHeightN
     * and getTideEventTimeN getters below use tideEventRecordHeightN and tideEventRecordTimeN
     * instead, so the two families never share data.
     */
    public String getPreferenceTideEventHeight1() {
        return this.mainPreferences.getString("tideEventHeight1");
    }

    public String getPreferenceTideEventHeight2() {
        return this.mainPreferences.getString("tideEventHeight2");
    }

    public String getPreferenceTideEventHeight3() {
        return this.mainPreferences.getString("tideEventHeight3");
    }

    public String getPreferenceTideEventHeight4() {
        return this.mainPreferences.getString("tideEventHeight4");
    }

    public String getPreferenceTideEventTime1() {
        return this.mainPreferences.getString("tideEventTime1");
    }

    public String getPreferenceTideEventTime2() {
        return this.mainPreferences.getString("tideEventTime2");
    }

    public String getPreferenceTideEventTime3() {
        return this.mainPreferences.getString("tideEventTime3");
    }

    public String getPreferenceTideEventTime4() {
        return this.mainPreferences.getString("tideEventTime4");
    }

    public String getRH() {
        return this.mainPreferences.getString("mainAppLocspcRH");
    }

    public int getRadarLightningPlayingSpeed() {
        return this.mainPreferences.getInt("radar_lightning_playing_speed", 800);
    }

    /**
     * Boxed int, 0 when unset.
     */
    public Integer getRadarMapTerrainType() {
        return Integer.valueOf(this.mainPreferences.getInt("radar_map_terrain_type", 0));
    }

    public int getRadarPlayingSpeed() {
        return this.mainPreferences.getInt("radar_playing_speed", 800);
    }

    public String getRadiationSelectedAWSID() {
        return this.mainPreferences.getString("RadiationAws");
    }

    public int getRainForecastPositioningAgreementNumber() {
        return this.mainPreferences.getInt("rainfall_nowcast_positioning_agreement_nbr", 0);
    }

    public String getRainfall() {
        return this.mainPreferences.getString("mainAppRainfall");
    }

    /**
     * Null when unset; setRainfallNowcastData accepts null as well.
     */
    @Nullable
    public String getRainfallNowcastData() {
        return this.mainPreferences.getString("rainfall_nowcast.data", null);
    }

    /**
     * The last check position is two float keys, 0.0 when unset.
     */
    public float getRainfallNowcastLastCheckLat() {
        return this.mainPreferences.getFloat("rainfall_nowcast.last_check_lat", 0.0f);
    }

    public float getRainfallNowcastLastCheckLon() {
        return this.mainPreferences.getFloat("rainfall_nowcast.last_check_lon", 0.0f);
    }

    public long getRainfallNowcastLastCheckTime() {
        return this.mainPreferences.getLong("rainfall_nowcast.last_check_time", 0);
    }

    public String getRainfallNowcastNotiDisplay() {
        return this.mainPreferences.getString("rainfall_nowcast.notify_mode", "show_last_one");
    }

    /**
     * Combines the two float keys; with nothing stored it yields 22.30225, 114.17415, the defaults
     * of the two getters.
     */
    public LatLng getRainfallNowcastNotiFixedLocation() {
        return new LatLng(getRainfallNowcastNotiFixedLocationLatitude(), getRainfallNowcastNotiFixedLocationLongitude());
    }

    /**
     * Float storage keeps about seven significant digits, so coordinates saved by
     * setRainfallNowcastNotiFixedLocation come back slightly rounded.
     */
    public float getRainfallNowcastNotiFixedLocationLatitude() {
        return this.mainPreferences.getFloat("rainfall_nowcast.user_location_lat", 22.30225f);
    }

    public float getRainfallNowcastNotiFixedLocationLongitude() {
        return this.mainPreferences.getFloat("rainfall_nowcast.user_location_lng", 114.17415f);
    }

    @Nullable
    public String getRainfallNowcastNotiFixedLocationName() {
        // Null until a fixed location name is stored.
        return this.mainPreferences.getString("rainfall_nowcast.location_name", null);
    }

    public int getRainfallNowcastNotificationAgreementNumber() {
        return this.mainPreferences.getInt("rainfall_nowcast.agreement_number", 0);
    }

    @Nullable
    public String getRainfallNowcastRingtoneUri() {
        return this.mainPreferences.getString("rainfall_nowcast.ringtone.uri", null);
    }

    /**
     * Of the six regional heavy rain thunderstorm flags, lntg and wts default to false and the
     * other four to true.
     */
    public boolean getRegionalHeavyRainThunderstormAlhr() {
        return this.mainPreferences.getBoolean("regional_heavy_rain_thunderstorm_alhr", true);
    }

    public boolean getRegionalHeavyRainThunderstormDname() {
        return this.mainPreferences.getBoolean("regional_heavy_rain_thunderstorm_dname", true);
    }

    public boolean getRegionalHeavyRainThunderstormLntg() {
        return this.mainPreferences.getBoolean("regional_heavy_rain_thunderstorm_lntg", false);
    }

    public boolean getRegionalHeavyRainThunderstormRf() {
        return this.mainPreferences.getBoolean("regional_heavy_rain_thunderstorm_rf", true);
    }

    public boolean getRegionalHeavyRainThunderstormSafnnt() {
        return this.mainPreferences.getBoolean("regional_heavy_rain_thunderstorm_safnnt", true);
    }

    public boolean getRegionalHeavyRainThunderstormWts() {
        return this.mainPreferences.getBoolean("regional_heavy_rain_thunderstorm_wts", false);
    }

    /**
     * Regional weather, SCCW and marine forecast agreement numbers all default to 0.
     */
    public int getRegionalWeatherAgreementNumber() {
        return this.mainPreferences.getInt("regional_weather.version_number", 0);
    }

    public int getRegionalWeatherLastAccess() {
        return this.mainPreferences.getInt("regional_weather_last_access", 0);
    }

    public int getSCCWAgreementNumber() {
        return this.mainPreferences.getInt("sccw.version_number", 0);
    }

    public void getSWTPrefOn(String type, boolean defaultValue) {
        this.mainPreferences.getBoolean("warning_notification.swt." + type, defaultValue);
    }

    /**
     * Satellite image type 0 and playing speed 800 when unset.
     */
    public int getSatelliteImageType() {
        return this.mainPreferences.getInt("satellite_image_type", 0);
    }

    public int getSatellitePlayingSpeed() {
        return this.mainPreferences.getInt("satellite_playing_speed", 800);
    }

    public String getSatelliteRefreshTime() {
        return this.mainPreferences.getString("satellite_refresh_time");
    }

    /**
     * Region 2 and time interval 1 are the defaults when unset.
     */
    public int getSatelliteRegion() {
        return this.mainPreferences.getInt("satellite_region", 2);
    }

    public int getSatelliteTimeInterval() {
        return this.mainPreferences.getInt("satellite_time_interval", 1);
    }

    public int getSelectedIconIndex() {
        return this.mainPreferences.getInt("warningSelected");
    }

    /**
     * 0 when unset.
     */
    public int getSelectedIconResId() {
        return this.mainPreferences.getInt("warningSelectedIcon", 0);
    }

    /**
     * Read from cachePreferences; addSessionBasedEventRecord and resetSessionBasedEventRecord
     * write back through setSessionBasedEventRecord.
     */
    public HashSet<String> getSessionBasedEventRecord() {
        return this.cachePreferences.getStringHashSet("session_based_event_record");
    }

    public long getSessionBasedEventTimestamp() {
        return this.cachePreferences.getLong("session_based_event_timestamp", 0);
    }

    public String getSharingContentInGcm() {
        return this.mainPreferences.getString("sharing_content_in_GCM");
    }

    public String getSharingPhotoUrl() {
        return this.mainPreferences.getString("sharing_photo_url");
    }

    public String getSwtString() {
        return this.mainPreferences.getString("SWTString");
    }

    @Deprecated
    public int getTCTrackLastAccess() {
        return this.mainPreferences.getInt("tc_track_last_access", 0);
    }

    public boolean getTCTrackTips() {
        return this.mainPreferences.getBoolean("tc_track_tips", false);
    }

    /**
     * Counters for the two TLS dialogs, 0 when unset.
     */
    public int getTLSNotSupportErrorDialog() {
        return this.mainPreferences.getInt("tls_not_support_error_dialog", 0);
    }

    public int getTLSNotSupportNoticeDialog() {
        return this.mainPreferences.getInt("tls_not_support_notice_dialog", 0);
    }

    public String getTemperature() {
        return this.mainPreferences.getString("mainAppLocspcTemp");
    }

    @Deprecated
    public String getTemperatureAroundToOdd() {
        return this.mainPreferences.getString("temperature_around_to_odd");
    }

    /**
     * Kept in cachePreferences, unlike the other warning strings in this class.
     */
    public String getThunderstormWarning() {
        return this.cachePreferences.getString("thunderstorm_warning");
    }

    /**
     * Eight tide event slots, tideEvent1 to tideEvent8, each a raw string with its own setter.
     */
    public String getTideEvent1() {
        return this.mainPreferences.getString("tideEvent1");
    }

    public String getTideEvent2() {
        return this.mainPreferences.getString("tideEvent2");
    }

    public String getTideEvent3() {
        return this.mainPreferences.getString("tideEvent3");
    }

    public String getTideEvent4() {
        return this.mainPreferences.getString("tideEvent4");
    }

    public String getTideEvent5() {
        return this.mainPreferences.getString("tideEvent5");
    }

    public String getTideEvent6() {
        return this.mainPreferences.getString("tideEvent6");
    }

    public String getTideEvent7() {
        return this.mainPreferences.getString("tideEvent7");
    }

    public String getTideEvent8() {
        return this.mainPreferences.getString("tideEvent8");
    }

    /**
     * tideEventRecordHeightN keys, distinct from the tideEventHeightN keys read by
     * getPreferenceTideEventHeightN.
     */
    public String getTideEventHeight1() {
        return this.mainPreferences.getString("tideEventRecordHeight1");
    }

    public String getTideEventHeight2() {
        return this.mainPreferences.getString("tideEventRecordHeight2");
    }

    public String getTideEventHeight3() {
        return this.mainPreferences.getString("tideEventRecordHeight3");
    }

    public String getTideEventHeight4() {
        return this.mainPreferences.getString("tideEventRecordHeight4");
    }

    public String getTideEventHeight5() {
        return this.mainPreferences.getString("tideEventRecordHeight5");
    }

    public String getTideEventHeight6() {
        return this.mainPreferences.getString("tideEventRecordHeight6");
    }

    public String getTideEventHeight7() {
        return this.mainPreferences.getString("tideEventRecordHeight7");
    }

    public String getTideEventHeight8() {
        return this.mainPreferences.getString("tideEventRecordHeight8");
    }

    public String getTideEventTime1() {
        return this.mainPreferences.getString("tideEventRecordTime1");
    }

    public String getTideEventTime2() {
        return this.mainPreferences.getString("tideEventRecordTime2");
    }

    public String getTideEventTime3() {
        return this.mainPreferences.getString("tideEventRecordTime3");
    }

    public String getTideEventTime4() {
        return this.mainPreferences.getString("tideEventRecordTime4");
    }

    public String getTideEventTime5() {
        return this.mainPreferences.getString("tideEventRecordTime5");
    }

    public String getTideEventTime6() {
        return this.mainPreferences.getString("tideEventRecordTime6");
    }

    public String getTideEventTime7() {
        return this.mainPreferences.getString("tideEventRecordTime7");
    }

    public String getTideEventTime8() {
        return this.mainPreferences.getString("tideEventRecordTime8");
    }

    /**
     * Null when unset.
     */
    public String getTideEventsJson() {
        return this.mainPreferences.getString("tideEventsJson", null);
    }

    public String getTideStartingdate() {
        return this.mainPreferences.getString("TideStartingDate");
    }

    /**
     * Offset subtracted from System.currentTimeMillis in getHKODate, so it is in milliseconds; 0
     * when unset.
     */
    public Long getTimeDifference() {
        return Long.valueOf(this.mainPreferences.getLong("time_different", 0));
    }

    /**
     * Both update timestamps are longs, 0 when unset.
     */
    public long getTimeStampOfUdpateWidget() {
        return this.mainPreferences.getLong("time_stamp_of_update_widget", 0);
    }

    public long getTimeStampOfUpdatingOngoingNotification() {
        return this.mainPreferences.getLong("time_stamp_ofUpdate_for_ongoing_notification", 0);
    }

    /**
     * "" until setUUID stores one; nothing in this class generates it.
     */
    public String getUUID() {
        return this.mainPreferences.getString("uuid", "");
    }

    public String getUV() {
        return this.mainPreferences.getString("mainAppUV");
    }

    public String getUVDesc() {
        return this.mainPreferences.getString("mainAppUVDesc");
    }

    @Deprecated
    public String getUpdateDateTime() {
        return this.mainPreferences.getString("mainAppLocspcUpdateTime");
    }

    /**
     * 0 when unset.
     */
    public int getUpgradeVersionNumber() {
        return this.mainPreferences.getInt("upgrade_version_number", 0);
    }

    /**
     * Lives in mainPreferences, so unlike the session set it is not cleared by
     * resetSessionBasedEventRecord.
     */
    public HashSet<String> getUsedBasedEventRecord() {
        return this.mainPreferences.getStringHashSet("user_based_event_record");
    }

    /**
     * "" when unset, never null.
     */
    @NonNull
    public String getWarningDownloadString() {
        return this.mainPreferences.getString("mainAppWarning", "");
    }

    public String getWarningInformData() {
        return this.mainPreferences.getString("warninginformData");
    }

    public void getWarningPrefOn(String type, boolean defaultValue) {
        this.mainPreferences.getBoolean("warning_notification." + type, defaultValue);
    }

    /**
     * Tab 0 when unset.
     */
    public int getWeatherForecastLastTab() {
        return this.mainPreferences.getInt("weather_forecast_last_tab", 0);
    }

    /**
     * Maps the stored prefix to one of two values: "wxicon_pic" is returned as is, while "pic", an
     * unset value and any other text all give "wxicon3_dark_pic".
     */
    public String getWeatherIconPrefix() {
        String iconPrefix = this.mainPreferences.getString("weather_icon_prefix", "wxicon3_dark_pic");
        if ("pic".equals(iconPrefix)) {
            return "wxicon3_dark_pic";
        }
        if ("wxicon_pic".equals(iconPrefix)) {
            return "wxicon_pic";
        }
        return "wxicon3_dark_pic";
    }

    /**
     * The key is weather_photo_prefix followed directly by locspc, the same form setWeatherPhoto
     * writes.
     */
    public String getWeatherPhotoString(String locspc) {
        return this.mainPreferences.getString("weather_photo_prefix" + locspc);
    }

    /**
     * The widget size string itself is the key, so the caller must pass the same size to this and
     * to setWidgetBackgroundColor; "blue" when unset.
     */
    @NonNull
    public String getWidgetBackgroundColor(String widgetSize) {
        return this.mainPreferences.getString(widgetSize, "blue");
    }

    public int getWidgetChangeForecastInfoFlag() {
        return this.mainPreferences.getInt("widget_change_forecast_info_flag", 0);
    }

    @Nullable
    public String getWidgetData() {
        return this.mainPreferences.getString("widget_data", "");
    }

    /**
     * Widget display flags all default to true, so each item shows until turned off.
     */
    public boolean getWidgetIsDisplayRH() {
        return this.mainPreferences.getBoolean("widget_is_display_rh", true);
    }

    public boolean getWidgetIsDisplayRainfall() {
        return this.mainPreferences.getBoolean("widget_is_display_rainfall", true);
    }

    public boolean getWidgetIsDisplayTemp() {
        return this.mainPreferences.getBoolean("widget_is_display_temp", true);
    }

    public boolean getWidgetIsDisplayWind() {
        return this.mainPreferences.getBoolean("widget_is_display_wind", true);
    }

    public boolean getWidgetIsDisplayWxphoto() {
        return this.mainPreferences.getBoolean("widget_is_display_wxphoto", true);
    }

    /**
     * Defaults to true.
     */
    public boolean getWidgetIsDownloadAvailable() {
        return this.mainPreferences.getBoolean("widget_is_download_available", true);
    }

    /**
     * The initialize and refreshing flags default to false.
     */
    public boolean getWidgetIsInitialize() {
        return this.mainPreferences.getBoolean("widget_is_initialize", false);
    }

    public boolean getWidgetIsRefreshing() {
        return this.mainPreferences.getBoolean("widget_is_refreshing", false);
    }

    public String getWidgetLastTimeOfDownload() {
        return this.mainPreferences.getString("widget_last_time_of_download");
    }

    public int getWidgetNoOfDownload() {
        return this.mainPreferences.getInt("widget_no_of_download");
    }

    @Deprecated
    public String getWidgetUpdateDominate() {
        return this.mainPreferences.getString("widget_update_dominate");
    }

    /**
     * 30 when unset; a negative value is what getWidgetManuallyUpdateOnly checks for.
     */
    public int getWidgetUpdateInterval() {
        return this.mainPreferences.getInt("widget_update_interval", 30);
    }

    /**
     * Whether the widgets refresh only when tapped: a negative update interval (as the widget
     * settings screen shows it).
     */
    public boolean getWidgetManuallyUpdateOnly() {
        return getWidgetUpdateInterval() < 0;
    }

    public String getWindDirection() {
        return this.mainPreferences.getString("mainAppLocspcWindDir");
    }

    public String getWindGust() {
        return this.mainPreferences.getString("mainAppLocspcWindGust");
    }

    public String getWindSpeed() {
        return this.mainPreferences.getString("mainAppLocspcWindSpeed");
    }

    public String getpRainstormReminder() {
        return this.mainPreferences.getString("p_rainstorm_reminder", "");
    }

    /**
     * False until setHasDisplayedPostOfTheDayReminder(true) is stored.
     */
    public boolean hasDisplayedPostOfTheDayReminder() {
        return this.mainPreferences.getBoolean("has_displayed_post_of_the_day_reminder", false);
    }

    public boolean isAnalyticsEnabled() {
        return false;
    }

    /**
     * True only when the stored request value equals the argument exactly; with nothing stored the
     * stored side is "", so a non-empty argument gives false.
     */
    public boolean isAnalyticsPollingWarningRequested(@NonNull String analyticsSettingValue) {
        return analyticsSettingValue.equals(this.mainPreferences.getString("analytics_polling_warning_request", ""));
    }

    public boolean isAnalyticsRainfallNowcastRequested(@NonNull String analyticsSettingValue) {
        return analyticsSettingValue.equals(this.mainPreferences.getString("analytics_rainfall_nowcast_request", ""));
    }

    /**
     * Passes "true" as the default, so an unset indicator counts as auto positioning; only the
     * exact text "true" counts, so "TRUE" or "1" mean manual.
     */
    public boolean isAutoPosition() {
        return "true".equals(getAutoPositionInd("true"));
    }

    public boolean isCWOSBlock() {
        return this.mainPreferences.getBoolean("my_weather_observation_is_block", false);
    }

    public boolean isCWOSGrantedPublish() {
        return this.mainPreferences.getBoolean("my_weather_observation_is_granted_permission", false);
    }

    public boolean isCWOSMember() {
        return this.mainPreferences.getBoolean("my_weather_observation_is_cwos_member", false);
    }

    public boolean isCWOSMetTalent() {
        return this.mainPreferences.getBoolean("my_weather_observation_is_met_talent", false);
    }

    public boolean isCWOSNormalLogin() {
        return this.mainPreferences.getBoolean("my_weather_observation_is_normal_login", false);
    }

    /**
     * Prefill defaults to true, while the other CWOS status flags default to false.
     */
    public boolean isCWOSPrefillUserCode() {
        return this.mainPreferences.getBoolean("my_weather_observation_normal_user_prefill_code", true);
    }

    public boolean isCWOSShowMyReportOnly() {
        return this.mainPreferences.getBoolean("my_weather_observation_show_my_report_only", false);
    }

    /**
     * On by default.
     */
    public boolean isChatbotDrTinOn() {
        return this.mainPreferences.getBoolean("chatbot_dr_tin_on", true);
    }

    /**
     * Boxed from a getBoolean call with no default argument.
     */
    public Boolean isDataFromBackupSite() {
        return Boolean.valueOf(this.mainPreferences.getBoolean("backupSiteBoolean"));
    }

    public boolean isEQShowHK() {
        return this.mainPreferences.getBoolean("eq_show_HK");
    }

    public boolean isHKONewsNotiCopyTxt() {
        return this.mainPreferences.getBoolean("is_hko_news_noti_copy_text", false);
    }

    /**
     * True only for the exact stored text "true"; setHomePageRefreshDataInd(boolean) writes that
     * text.
     */
    public boolean isHomePageRefreshDataInd() {
        return "true".equals(this.mainPreferences.getString("refreshData"));
    }

    public boolean isHomePageRefreshUIInd() {
        return "true".equals(this.mainPreferences.getString("widget.refresh"));
    }

    public boolean isHomepageAhkoExpand() {
        return this.mainPreferences.getBoolean("homepage_is_ahko_expand", false);
    }

    /**
     * Display CWOS and both gensit flags default to true, while the expand flags default to false.
     */
    public boolean isHomepageDisplayCwos() {
        return this.mainPreferences.getBoolean("homepage_is_display_cwos", true);
    }

    public boolean isHomepageFlwDisplayGensit() {
        return this.mainPreferences.getBoolean("homepage_is_flw_display_gensit", true);
    }

    public boolean isHomepageFndDisplayGensit() {
        return this.mainPreferences.getBoolean("homepage_is_fnd_display_gensit", true);
    }

    /**
     * Same text scheme: true only when setHomepageInstructionAlreadyRead(true) has written "true".
     */
    public boolean isHomepageInstructionAlreadyRead() {
        return "true".equals(this.mainPreferences.getString("homepageInstructionAlreadyRead"));
    }

    public boolean isHomepageLocallyFeltEqExpand() {
        return this.mainPreferences.getBoolean("homepage_is_locally_felt_eq_expand", false);
    }

    public boolean isHomepageTCExpand() {
        return this.mainPreferences.getBoolean("homepage_is_tc_expand", false);
    }

    public boolean isHomepageTsunamiInfoExpand() {
        return this.mainPreferences.getBoolean("homepage_is_tsunami_info_expand", false);
    }

    /**
     * Shown by default.
     */
    public boolean isLunarCalenderShow() {
        return this.mainPreferences.getBoolean("home_islunar_cal_show", true);
    }

    /**
     * Plain negation of isAutoPosition, so any stored text other than "true" means manual.
     */
    public boolean isManualPosition() {
        return !isAutoPosition();
    }

    /**
     * True when unset.
     */
    public boolean isMarineForecastShowHK() {
        return this.mainPreferences.getBoolean("mfIsShowHK", true);
    }

    @Deprecated
    public Boolean isNotiCopyTextEnable() {
        return Boolean.valueOf(false);
    }

    /**
     * Sound and vibrate default to true; isWarningTypePrefOn("sound") and
     * isWarningTypePrefOn("vibrate") reach these same keys.
     */
    public Boolean isNotiSoundEnable() {
        return this.mainPreferences.getBoolean("warning_notification.sound", true);
    }

    public Boolean isNotiVibrateEnable() {
        return this.mainPreferences.getBoolean("warning_notification.vibrate", true);
    }

    public boolean isNowcastHRANotificationOn() {
        return this.mainPreferences.getBoolean("nowcast_hra_noti_key", true);
    }

    public boolean isOutsideHK() {
        return new MyLocationManager(this.context, this, new LocalResourceReader(this.context)).getLocation().isOutsideHK();
    }

    public boolean isRainfallNowcastNotiAutoPositioning() {
        return this.mainPreferences.getBoolean("rainfall_nowcast.use_mobile_location", true);
    }

    /**
     * An unset service flag falls back to isNowcastHRANotificationOn, which itself defaults to
     * true; once the service key is stored, its value decides.
     */
    public boolean isRainfallNowcastNotificationOn() {
        return this.mainPreferences.getBoolean("rainfall_nowcast.service_started", isNowcastHRANotificationOn());
    }

    public boolean isRainfallNowcastReady() {
        return this.mainPreferences.getBoolean("rainfall_nowcast.ready", true);
    }

    public boolean isRainfallNowcastSoundOn() {
        return this.mainPreferences.getBoolean("rainfall_nowcast.sound", true);
    }

    public boolean isRainfallNowcastVibrate() {
        return this.mainPreferences.getBoolean("rainfall_nowcast.vibrate", true);
    }

    /**
     * Boxed from a getBoolean with default true.
     */
    public Boolean isShowARWFOnly() {
        return Boolean.valueOf(this.mainPreferences.getBoolean("homepage_show_arwf_only", true));
    }

    /**
     * Same fallback as isRainfallNowcastNotificationOn: an unset HRA flag takes the nowcast HRA
     * notification setting. The key equals isWarningTypePrefOn("HRA"), but that overload defaults
     * to false instead.
     */
    public boolean isSubscribeLocspcHRA() {
        return this.mainPreferences.getBoolean("warning_notification.HRA", isNowcastHRANotificationOn());
    }

    /**
     * Same key as isWarningTypePrefOn("swt.SWT_ALL") and setSWTPrefOn("SWT_ALL", ...).
     */
    public boolean isSubscribeNotificationSwt() {
        return this.mainPreferences.getBoolean("warning_notification.swt.SWT_ALL", false);
    }

    /**
     * Same key as isWarningTypePrefOn("TCPRE8UP").
     */
    public boolean isSubscribeWarningNotiPre8() {
        return this.mainPreferences.getBoolean("warning_notification.TCPRE8UP", false);
    }

    public boolean isTCTrackNavBarShown() {
        return this.mainPreferences.getBoolean("calleVo.tc_is_show_navigation_bar", false);
    }

    /**
     * String-encoded flag, false unless the stored text is exactly "true"; setVibrate writes it.
     */
    public Boolean isVibrateOn() {
        return "true".equals(this.mainPreferences.getString("vibrateMode"));
    }

    /**
     * Defaults to true.
     */
    public boolean isWarningNotificationOn() {
        return this.mainPreferences.getBoolean("warning_notification.alarm_started", true);
    }

    /**
     * Builds the key by prefixing "warning_notification." to type, so the dedicated warning
     * getters and this method can read one key with different defaults.
     */
    public boolean isWarningTypePrefOn(String type, boolean defaultValue) {
        return this.mainPreferences.getBoolean("warning_notification." + type, defaultValue);
    }

    /**
     * Defaults to false, which differs from dedicated getters on the same keys, such as
     * isNotiSoundEnable, whose default is true.
     */
    public boolean isWarningTypePrefOn(String type) {
        return isWarningTypePrefOn(type, false);
    }

    /**
     * Removes key from cachePreferences only; removePref is the mainPreferences counterpart.
     */
    public void removeCache(String key) {
        this.cachePreferences.remove(key);
    }

    public void removeGeofenceIds(String id) {
        this.mainPreferences.removeSet("geofence_request_id_set", id);
    }

    public void removePref(String key) {
        this.mainPreferences.remove(key);
    }

    /**
     * Clears the session record by writing an empty set in its place rather than removing the key.
     */
    public void resetSessionBasedEventRecord() {
        setSessionBasedEventRecord(new HashSet());
    }

    public void set7DaysDownloadString(String string) {
        this.mainPreferences.set("mainAppSevenDays", string);
    }

    public void setAHKOReadTimeStamp(String timeStamp) {
        this.mainPreferences.set("ahko_read_timpstamp", timeStamp);
    }

    public void setAnalyticsEnabled(boolean analyticsEnabled) {
        this.mainPreferences.set("analytics", analyticsEnabled);
    }

    public void setAnalyticsPollingWarningRequested(@NonNull String analyticsSettingValue) {
        this.mainPreferences.set("analytics_polling_warning_request", analyticsSettingValue);
    }

    public void setAnalyticsRainfallNowcastRequested(@NonNull String analyticsSettingValue) {
        this.mainPreferences.set("analytics_rainfall_nowcast_request", analyticsSettingValue);
    }

    public void setAppAutoLatLng(String latlng) {
        this.mainPreferences.set("app_auto_latlng", latlng);
    }

    public void setAppAutoLocationResult(String locationResult) {
        this.mainPreferences.set("app_auto_location_result", locationResult);
    }

    public void setAppDisclaimerAgreementIsAccepted(boolean isAccepted) {
        this.mainPreferences.set("calleVo.disclaimer_version_is_accepted", isAccepted);
    }

    public void setAppDisclaimerAgreementNbr(int disclaimerAgreementNbr) {
        this.mainPreferences.set("calleVo.disclaimer_version_number", disclaimerAgreementNbr);
    }

    public void setAppDisclaimerAgreementVersionName(String versionName) {
        this.mainPreferences.set("calleVo.disclaimer_version_name", versionName);
    }

    public void setAppInitialConfigNumber(int configNbr) {
        this.mainPreferences.set("app_initial_config_number", configNbr);
    }

    public void setAppManualLatLng(String latlng) {
        this.mainPreferences.set("app_manual_latlng", latlng);
    }

    public void setAppManualLocationResult(String locationResult) {
        this.mainPreferences.set("app_manual_location_result", locationResult);
    }

    public void setAppPrivacyAgreementIsAccepted(boolean isAccepted) {
        this.mainPreferences.set("calleVo.privacy_version_is_accepted", isAccepted);
    }

    public void setAppPrivacyAgreementNbr(int privacyAgreementNbr) {
        this.mainPreferences.set("calleVo.privacy_version_number", privacyAgreementNbr);
    }

    public void setAppPrivacyAgreementVersionName(String versionName) {
        this.mainPreferences.set("calleVo.privacy_version_name", versionName);
    }

    public void setAppTheme(int theme) {
        this.mainPreferences.set("app_theme", theme);
    }

    public void setAstroTideChoiceTideChart(int index) {
        this.mainPreferences.set("astroTideChoiceTideChart", index);
    }

    public void setAstroTideChoiceTideChartError(@NonNull String choiceTideChartError) {
        this.mainPreferences.set("astroTideChoiceTideChartErr", choiceTideChartError);
    }

    public void setAstroTideCurrentTideChartType(int type) {
        this.mainPreferences.set("currentTideChartType", type);
    }

    public void setAstroTideData(@NonNull String astroTide) {
        this.mainPreferences.set("astroTideTideData", astroTide);
    }

    /**
     * Stores the text as given; only "true" later reads as auto positioning.
     */
    public void setAutoPositionInd(String ind) {
        this.mainPreferences.set("autoLocationKey", ind);
    }

    /**
     * Writes the text "true" or "false", the form isAutoPosition compares against.
     */
    public void setAutoPositionInd(boolean autoPositionInd) {
        this.mainPreferences.set("autoLocationKey", autoPositionInd ? "true" : "false");
    }

    public void setBackgroundLocationDisclosureNbr(int backgroundLocationDisclosureNbr) {
        this.mainPreferences.set("background_location_disclosure_number", backgroundLocationDisclosureNbr);
    }

    public void setCWOSAgreementNbr(int agreementNbr) {
        this.mainPreferences.set("my_weather_observation_agreement_nbr", agreementNbr);
    }

    public void setCWOSAutoLocation(boolean isAutoLocation) {
        this.mainPreferences.set("is_auto_location", isAutoLocation);
    }

    public void setCWOSBlockUntil(long timeStamp) {
        this.mainPreferences.set("my_weather_observation_block_until", timeStamp);
    }

    public void setCWOSDisplayMode(int index) {
        this.mainPreferences.set("my_weather_observation_display_mode", index);
    }

    public void setCWOSDisplayOption(boolean onOff) {
        this.mainPreferences.set("my_weather_observation_cwos_display_option", onOff);
    }

    public void setCWOSDisplayRange(int range) {
        this.mainPreferences.set("my_weather_observation_display_range", range);
    }

    public void setCWOSFBInterval(int interval) {
        this.mainPreferences.set("cwos_facebook_check_interval", interval);
    }

    public void setCWOSFacebookAgreementNbr(int facebookAgreementNbr) {
        this.mainPreferences.set("my_weather_observation.facebook_version_number", facebookAgreementNbr);
    }

    public void setCWOSFbGroupCheckMarker(long timestamp) {
        this.mainPreferences.set("cwos_fb_group_check_marker", timestamp);
    }

    public void setCWOSGrantedPublish(boolean isGrantedPublish) {
        this.mainPreferences.set("my_weather_observation_is_granted_permission", isGrantedPublish);
    }

    public void setCWOSHkoOption(boolean onOff) {
        this.mainPreferences.set("my_weather_observation_hko_option", onOff);
    }

    /**
     * Any value may be stored, but getCWOSHouseKeepingDay reads back at least 1.
     */
    public void setCWOSHouseKeepingDay(int day) {
        this.mainPreferences.set("cwos_housekeeping_report_day", day);
    }

    public void setCWOSInfoCollectionStatementNbr(int infoCollectionStatementNbr) {
        this.mainPreferences.set("my_weather_observation.info_coll_stmt_version_number", infoCollectionStatementNbr);
    }

    public void setCWOSIsAllowFB(boolean isAllowFB) {
        this.mainPreferences.set("cwos_allow_fb_submit", isAllowFB);
    }

    public void setCWOSIsAllowReport(boolean isAllowReport) {
        this.mainPreferences.set("cwos_allow_report_submit", isAllowReport);
    }

    public void setCWOSLoginHistory(String record) {
        this.mainPreferences.set("my_weather_observation_login_history", record);
    }

    public void setCWOSNormalUserCode(String code) {
        this.mainPreferences.set("my_weather_observation_normal_user_code", code);
    }

    public void setCWOSNormalUserToken(String token) {
        this.mainPreferences.set("my_weather_observation_normal_user_token", token);
    }

    public void setCWOSObsoletedReport(boolean flag) {
        this.mainPreferences.set("cwos_obsolete_report", flag);
    }

    public void setCWOSPostMediaAgreementNbr(int postMediaAgreementNbr) {
        this.mainPreferences.set("my_weather_observation.post_media_version_number", postMediaAgreementNbr);
    }

    public void setCWOSPrefillUserCode(boolean prefill) {
        this.mainPreferences.set("my_weather_observation_normal_user_prefill_code", prefill);
    }

    public void setCWOSProcessingVideoList(String processingVideoList) {
        this.mainPreferences.set("my_weather_observation_processing _video", processingVideoList);
    }

    public void setCWOSQuotaConfig(String config) {
        this.mainPreferences.set("cwos_quota_config", config);
    }

    /**
     * Stores the JSON text from quotaCount.toJson(); a null quotaCount throws NullPointerException
     * here.
     */
    public void setCWOSQuotaCount(WxCount quotaCount) {
        this.mainPreferences.set("my_weather_observation_cwos_non_member_wx_quota", quotaCount.toJson());
    }

    public void setCWOSRedDot(boolean onOff) {
        this.mainPreferences.set("is_cwos_red_dot", onOff);
    }

    public void setCWOSReports(String reports) {
        this.mainPreferences.set("my_weather_observation_reports", reports);
    }

    public void setCWOSSessionCheckMarker(long timestamp) {
        this.mainPreferences.set("cwos_session_check_marker", timestamp);
    }

    public void setCWOSSessionInterval(int interval) {
        this.mainPreferences.set("cwos_session_check_interval", interval);
    }

    public void setCWOSSubmitReport(String submitReport) {
        this.mainPreferences.set("my_weather_observation_submit_report", submitReport);
    }

    public void setCWOSTDOption(boolean onOff) {
        this.mainPreferences.set("my_weather_observation_td_option", onOff);
    }

    public void setChanceOfRainForecast(String forecast) {
        this.mainPreferences.set("chanceOfRainForecast", forecast);
    }

    public void setChatbotDrTinOn(boolean active) {
        this.mainPreferences.set("chatbot_dr_tin_on", active);
    }

    public void setChatbotDrTinPositionX(int position) {
        this.mainPreferences.set("chatbot_dr_tin_position_x", position);
    }

    public void setChatbotDrTinPositionY(int position) {
        this.mainPreferences.set("chatbot_dr_tin_position_y", position);
    }

    /**
     * Encodes the flag as text for getConnectionStatus.
     */
    public void setConnectionStatus(boolean isConnect) {
        this.mainPreferences.set("connection", isConnect ? "true" : "false");
    }

    @Deprecated
    public void setCurrentSubsSWTTopic(String swtTopic) {
        this.mainPreferences.set("gcm_current_subscribe_topic", swtTopic);
    }

    public void setCurrentWeatherPhotoId(String weatherphotoId) {
        this.mainPreferences.set("mainAppLocspcWxPhoto", weatherphotoId);
    }

    /**
     * Unboxes its argument, so null throws NullPointerException.
     */
    public void setDataFromBackupSite(Boolean dataFromBackupSite) {
        this.mainPreferences.set("backupSiteBoolean", dataFromBackupSite.booleanValue());
    }

    /**
     * Unboxes its argument, so null throws; writes the text that getDeveloperMode compares with
     * "true".
     */
    public void setDeveloperMode(Boolean developerMode) {
        this.mainPreferences.set("developerMode", developerMode.booleanValue() ? "true" : "false");
    }

    public void setDndDaysOfWeekSummary(String summary) {
        this.mainPreferences.set("DND_days_of_week_summary", summary);
    }

    public void setDndEndingTimeHour(int hour) {
        this.mainPreferences.set("DND_ending_time_hour", hour);
    }

    public void setDndEndingTimeMinute(int minute) {
        this.mainPreferences.set("DND_ending_time_minute", minute);
    }

    public void setDndStartingTimeHour(int hour) {
        this.mainPreferences.set("DND_starting_time_hour", hour);
    }

    public void setDndStartingTimeMinute(int minute) {
        this.mainPreferences.set("DND_starting_time_minute", minute);
    }

    public void setDndValuesOfWeekSummary(String summary) {
        this.mainPreferences.set("DND_values_of_week_summary", summary);
    }

    public void setEQDayRangeFilterMode(String mode) {
        this.mainPreferences.set("eq_day_range_mode", mode);
    }

    public void setEQShowHK(boolean isShow) {
        this.mainPreferences.set("eq_show_HK", isShow);
    }

    public void setEarthWeatherBackground(int background) {
        this.mainPreferences.set("earth_weather_background", background);
    }

    public void setEarthWeatherHKOnly(String isHKOnly) {
        this.mainPreferences.set("earth_weather_hk_only", isHKOnly);
    }

    public void setEarthWeatherMslp(String mslp) {
        this.mainPreferences.set("earth_weather_mslp_overlay", mslp);
    }

    public void setEarthquakeAgreementNbr(int earthquakeAgreementNbr) {
        this.mainPreferences.set("earthquakeAgreementNbr", earthquakeAgreementNbr);
    }

    /**
     * Keeps only the integer part via BigDecimal.longValue: 2.7 is stored as 2 and -2.7 as -2, and
     * the getter returns 2 as a BigDecimal.
     */
    public void setEarthquakeDayRange(BigDecimal dayRange) {
        this.mainPreferences.set("eq_day_range", dayRange.longValue());
    }

    /**
     * Same truncation to a long as setEarthquakeDayRange.
     */
    public void setEarthquakeDistance(BigDecimal distance) {
        this.mainPreferences.set("eq_distance", distance.longValue());
    }

    public void setEarthquakeMagnitude(String magnutude) {
        this.mainPreferences.set("eq_magnutude", magnutude);
    }

    public void setEarthquakeSortingOption(int option) {
        this.mainPreferences.set("eq_sort_option", option);
    }

    @Deprecated
    public void setFCMIsFirstInstall(boolean isFirstInstall) {
        this.cachePreferences.set("GCM_is_first_install", isFirstInstall);
    }

    /**
     * Direct write; setFCMToken(token, true) also writes here when the token changes.
     */
    public void setFCMOldToken(String oldToken) {
        this.mainPreferences.set("gcm_old_token", oldToken);
    }

    public void setFCMToken(String token) {
        this.mainPreferences.set("GCM_Token", token);
    }

    /**
     * Null is stored as "", which getGcmPendingAction treats as no pending action.
     */
    public void setGcmPendingAction(String action) {
        this.mainPreferences.set("gcm.pending_action", action == null ? "" : action);
    }

    public void setGcmLastSuccessTimestamp(long timestamp) {
        this.mainPreferences.set("gcm.last_success_timestamp", timestamp);
    }

    public void setGcmLastSuccessAction(String action) {
        this.mainPreferences.set("gcm.last_success_action", action);
    }

    public void setGcmLastSuccessToken(String token) {
        this.mainPreferences.set("gcm.last_success_token", token);
    }

    public void setGcmNextActionTime(long time) {
        this.mainPreferences.set("gcm.next_action_time", time);
    }

    public void setGcmRetryCount(int count) {
        this.mainPreferences.set("gcm.retry_count", count);
    }

    /**
     * Reads the old token before overwriting it, since after the write the old value is gone. It
     * is copied to the old-token key only when backup is asked for, an old token existed and it
     * differs from the new one. Example: old "A", new "B" with backup true stores "B" and keeps
     * "A" as old; writing "A" over "A" leaves the old-token key untouched.
     */
    public void setFCMToken(String token, boolean backupOldToken) {
        String oldToken = getFCMToken();
        setFCMToken(token);
        if (backupOldToken && oldToken != null && !oldToken.equals(token)) {
            setFCMOldToken(oldToken);
        }
    }

    /**
     * Written to cachePreferences, the store getHomepageFacebookUnread reads through
     * getFacebookPostsCount.
     */
    public void setFacebookPostsCount(int facebookPostsCount) {
        this.cachePreferences.set("facebook_posts_count", facebookPostsCount);
    }

    public void setFacebookPostsReadTimestamp(long facebookPostsReadTimestamp) {
        this.mainPreferences.set("facebook_posts_read_timestamp", facebookPostsReadTimestamp);
    }

    public void setFacebookShortcutTips(boolean tip) {
        this.mainPreferences.set("facebook_shortcut_tips", tip);
    }

    public void setFontSize(String fontSize) {
        this.mainPreferences.set("fontsize", fontSize);
    }

    public void setForecasterBlogId(@NonNull String blogId) {
        this.mainPreferences.set("forecaster_blog_id", blogId);
    }

    public void setFriendlyReminderRead(String key) {
        this.mainPreferences.set("showAlert", key);
    }

    public void setFrontPageFontColor(String fontColor) {
        this.mainPreferences.set("frontPageFontColor", fontColor);
    }

    public void setGcmRawData(String gcmRawData) {
        this.mainPreferences.set("gcm_raw_data", gcmRawData);
    }

    public void setGcmRequestCode(int requestCode) {
        this.mainPreferences.set("GCM_request_code", requestCode);
    }

    public void setIsDrDownloadImgSuccess(boolean isSuccess) {
        this.mainPreferences.set("IsDrDownloadImgSuccess", isSuccess);
    }

    public void setIsScreenOnWhenReceiveDr(boolean isScreenOn) {
        this.mainPreferences.set("IsScreenOnWhenReceiveDr", isScreenOn);
    }

    public void setGeofenceLocation(String location) {
        this.mainPreferences.set("geofence_location", location);
    }

    public void setGoogleMapTypeIndex(int googleMapTypeIndex) {
        this.mainPreferences.set("map_setting_map_type", googleMapTypeIndex);
    }

    public void setHKONewsMessageId(String id) {
        this.mainPreferences.set("hko_news_last_message_id", id);
    }

    public void setHKONewsNotiCopyTxt(boolean isCopy) {
        this.mainPreferences.set("is_hko_news_noti_copy_text", isCopy);
    }

    public void setHKONewsRawData(String hkoNewsRawData) {
        this.mainPreferences.set("hko_news_raw_data", hkoNewsRawData);
    }

    public void setHasDisplayedPostOfTheDayReminder(boolean hasDisplayedPostOfTheDayReminder) {
        this.mainPreferences.set("has_displayed_post_of_the_day_reminder", hasDisplayedPostOfTheDayReminder);
    }

    public void setHeavyRainAlertLastRecordByDistrict(String lastRecord) {
        this.mainPreferences.set("hra.last_record_by_district", lastRecord);
    }

    /**
     * Writes MainAppLocationName, which getOldHomePageLocationName reads; getHomePageLocationName
     * does not.
     */
    @Deprecated
    public void setHomePageLocationName(String homePageLocationName) {
        this.mainPreferences.set("MainAppLocationName", homePageLocationName);
    }

    public void setHomePageLocationNameForOngoingNotification(String value) {
        this.mainPreferences.set("MainAppLocationName_for_ongoing_notification", value);
    }

    public void setHomePageRefreshDataInd(String ind) {
        this.mainPreferences.set("refreshData", ind);
    }

    /**
     * Writes "true" or "false", the text isHomePageRefreshDataInd compares.
     */
    public void setHomePageRefreshDataInd(boolean isRefresh) {
        this.mainPreferences.set("refreshData", isRefresh ? "true" : "false");
    }

    public void setHomePageRefreshUIInd(String ind) {
        this.mainPreferences.set("widget.refresh", ind);
    }

    public void setHomePageTcTrackShortcutInd(String ind) {
        this.mainPreferences.set("mainAppTCTrackOnOff", ind);
    }

    public void setHomePageWidgetShortcut(boolean onOff) {
        this.mainPreferences.set("homepage_widget_shortcut", onOff);
    }

    public void setHomePageYoutubeShortcutInd(String toggleInd) {
        this.mainPreferences.set("mainAppYouTubeOnOff", toggleInd);
    }

    public void setHomepageAhkoExpand(boolean isExpand) {
        this.mainPreferences.set("homepage_is_ahko_expand", isExpand);
    }

    public void setHomepageBottomSheetType(int type) {
        this.mainPreferences.set("homepage_bottom_sheet_type", type);
    }

    public void setHomepageCWOSShortcutKey(boolean toggleInd) {
        this.mainPreferences.set("mainAppCwosOnOff", toggleInd);
    }

    public void setHomepageDefaultPageIndex(int index) {
        this.mainPreferences.set("homepageselecteddefaultindex", index);
    }

    public void setHomepageDisplayCwos(boolean display) {
        this.mainPreferences.set("homepage_is_display_cwos", display);
    }

    public void setHomepageFacebookShortcutKey(boolean toggleInd) {
        this.mainPreferences.set("mainAppFacebookOnOff", toggleInd);
    }

    public void setHomepageFlwDisplayGensit(boolean isDisplay) {
        this.mainPreferences.set("homepage_is_flw_display_gensit", isDisplay);
    }

    public void setHomepageFndDisplayGensit(boolean isDisplay) {
        this.mainPreferences.set("homepage_is_fnd_display_gensit", isDisplay);
    }

    public void setHomepageFontColor(String fontColor) {
        this.mainPreferences.set("homepageFontColor", fontColor);
    }

    public void setHomepageIconConfig(String config) {
        this.mainPreferences.set("homepage_icon_config", config);
    }

    /**
     * Writes the text that isHomepageInstructionAlreadyRead compares with "true".
     */
    public void setHomepageInstructionAlreadyRead(boolean isAlreadyRead) {
        this.mainPreferences.set("homepageInstructionAlreadyRead", isAlreadyRead ? "true" : "false");
    }

    public void setHomepageLocallyFeltEqExpand(boolean isExpand) {
        this.mainPreferences.set("homepage_is_locally_felt_eq_expand", isExpand);
    }

    public void setHomepagePageZeroLastTab(int lastTab) {
        this.mainPreferences.set("homepage_page_0_last_tab", lastTab);
    }

    public void setHomepageRadarLastRead(String homepageRadarLastRead) {
        this.mainPreferences.set("homepage_radar_last_read", homepageRadarLastRead);
    }

    /**
     * Joins entries with '#', the separator getHomepageSelectedStationList splits on; a separator
     * is added only once the text built so far is non-empty, and an empty list stores "". Example:
     * [wohk, Current, s1] stores "wohk#Current#s1".
     */
    public void setHomepageSelectedStationList(List<String> selectedStationList) {
        String context = "";
        for (String station : selectedStationList) {
            if (!StringUtils.isEmpty(context)) {
                context = UrlBuilder.append(context,"#");
            }
            context = UrlBuilder.append(context,station);
        }
        this.mainPreferences.set("homepageselectedstationlist", context);
    }

    /**
     * With hasDefault, puts "wohk" and "Current" ahead of the given entries before joining;
     * otherwise stores the list as given.
     */
    public void setHomepageSelectedStationList(List<String> selectedStationList, boolean hasDefault) {
        if (hasDefault) {
            List<String> defaultSelected = new ArrayList();
            defaultSelected.add("wohk");
            defaultSelected.add("Current");
            defaultSelected.addAll(selectedStationList);
            setHomepageSelectedStationList(defaultSelected);
            return;
        }
        setHomepageSelectedStationList(selectedStationList);
    }

    public void setHomepageTCExpand(boolean isExpand) {
        this.mainPreferences.set("homepage_is_tc_expand", isExpand);
    }

    public void setHomepageTheme(String type) {
        this.mainPreferences.set("homepage_theme", type);
    }

    public void setHomepageThemeVersion(int version) {
        this.mainPreferences.set("homepage_theme_version", version);
    }

    public void setHomepageTsunamiInfoExpand(boolean isExpand) {
        this.mainPreferences.set("homepage_is_tsunami_info_expand", isExpand);
    }

    /**
     * Unboxes time, so a null argument throws NullPointerException.
     */
    public void setHomepageUILastUpdateTime(Long time) {
        this.mainPreferences.set("homepage_last_update_ui_datetime", time.longValue());
    }

    public void setIndexOfOngoingNotificationSetting(int index) {
        this.mainPreferences.set("index_of_ongoing_notification_setting", index);
    }

    public void setInstantWeatherData(String instantWeatherData) {
        this.mainPreferences.set("instant_weather_data", instantWeatherData);
    }

    @Deprecated
    public void setInstantWeatherLocationResult(String instantWeatherResult) {
        this.mainPreferences.set("instant_weather_location_result", instantWeatherResult);
    }

    public void setIsCWOSBlock(boolean isCWOSBlock) {
        this.mainPreferences.set("my_weather_observation_is_block", isCWOSBlock);
    }

    public void setIsCWOSMember(boolean isCWOSMember) {
        this.mainPreferences.set("my_weather_observation_is_cwos_member", isCWOSMember);
    }

    public void setIsCWOSMetTalent(boolean isTalent) {
        this.mainPreferences.set("my_weather_observation_is_met_talent", isTalent);
    }

    public void setIsCWOSNormalLogin(boolean isCWOSNormalLogin) {
        this.mainPreferences.set("my_weather_observation_is_normal_login", isCWOSNormalLogin);
    }

    public void setIsCWOSShowMyReportOnly(boolean isMyReportOnly) {
        this.mainPreferences.set("my_weather_observation_show_my_report_only", isMyReportOnly);
    }

    public void setIsDndOn(boolean isOn) {
        this.mainPreferences.set("is_DND_on", isOn);
    }

    public void setIsFirstRun(boolean isFirstRun) {
        this.mainPreferences.set("is_first_run", isFirstRun);
    }

    public void setIsHideHkLocationKey(boolean isHideHkLocationKey) {
        this.mainPreferences.set("calleVo.tc_is_show_hk_location", isHideHkLocationKey);
    }

    public void setIsHidePotentialTrackAreaKey(boolean isHidePotentialTrackAreaKey) {
        this.mainPreferences.set("calleVo.tc_is_show_potential_track_area", isHidePotentialTrackAreaKey);
    }

    public void setIsHideServiceBoundaryKey(boolean isHideServiceBoundaryKey) {
        this.mainPreferences.set("calleVo.tc_is_show_service_boundary", isHideServiceBoundaryKey);
    }

    @Deprecated
    public void setIsScbscribeNotificaionDr(boolean isSubscribe) {
        this.mainPreferences.set("is_subscribe_notification_dr", isSubscribe);
    }

    public void setIsSelfOnlyMode(boolean selfOnly) {
        this.mainPreferences.set("my_weather_observation_self_only_mode", selfOnly);
    }

    public void setIsSubscribeCWOS(boolean isSubscribeCWOS) {
        this.mainPreferences.set("is_subscribe_notification_cwos", isSubscribeCWOS);
    }

    public void setIsSubscribeHKONews(boolean isSubscribeHKONews) {
        this.mainPreferences.set("is_subscribe_notification_hko_news", isSubscribeHKONews);
    }

    public void setIsSubscribeNotificationSwt(boolean isSubscribe) {
        this.mainPreferences.set("warning_notification.swt.SWT_ALL", isSubscribe);
    }

    public void setIsSubscribeSpecialTCNews(boolean isSubscribeSpecialTCNews) {
        this.mainPreferences.set("is_subscribe_notification_special_tc_news", isSubscribeSpecialTCNews);
    }

    public void setIsSubscribeWarningNotiPre8(boolean isSubscribe) {
        this.mainPreferences.set("warning_notification.TCPRE8UP", isSubscribe);
    }

    public void setLanguage(String language) {
        this.mainPreferences.set("lang", language);
    }

    @Deprecated
    public void setLastUpdateTimeForOngoingNotification(String lastUpdateTimeForOngoingNotification) {
        this.mainPreferences.set("last_update_time_for_ongoing_notification", lastUpdateTimeForOngoingNotification);
    }

    /**
     * Writes lat and lon as String.valueOf text, the form getOldLatLng parses back.
     */
    @Deprecated
    public void setLatLng(LatLng latLng) {
        this.mainPreferences.set("lat", String.valueOf(latLng.latitude));
        this.mainPreferences.set("lon", String.valueOf(latLng.longitude));
    }

    public void setLatLngResult(String latlngResult) {
        this.mainPreferences.set("latlngResult", latlngResult);
    }

    public void setLightningC2C(String lightningC2C) {
        this.mainPreferences.set("Lightingc2cData", lightningC2C);
    }

    public void setLightningC2G(String lightningC2G) {
        this.mainPreferences.set("Lightingc2gData", lightningC2G);
    }

    public void setLightningSelectedType(String type) {
        this.mainPreferences.set("LightingType", type);
    }

    public void setLocalWeatherForecastDownLoadString(String string) {
        this.mainPreferences.set("mainAppLocalWeatherForecast", string);
    }

    @Deprecated
    public void setLocalWeatherForecastDownloadRawStringKeyForOngoingNotification(String localWeatherForecastDownloadRawStringKeyForOngoingNotification) {
        this.mainPreferences.set("local_weather_forecast_download_raw_string_key_for_ongoing_notification", localWeatherForecastDownloadRawStringKeyForOngoingNotification);
    }

    public void setLocationServiceCheckInd(String ind) {
        this.mainPreferences.set("isLocationServiceCheck", ind);
    }

    public void setLocspcCurrentWeather(String locspc, String locspcCurrentWeather) {
        this.mainPreferences.set("locspc_current_weather_prefix" + locspc, locspcCurrentWeather);
    }

    public void setLunarCalenderShow(boolean isShow) {
        this.mainPreferences.set("home_islunar_cal_show", isShow);
    }

    public void setLunarDateString(String string) {
        this.mainPreferences.set("lunar_date_json_string", string);
    }

    /**
     * Same String.format key as getMainMenuItem, so the id must match exactly between the two
     * calls.
     */
    public void setMainMenuItem(String id, String item) {
        this.mainPreferences.set(String.format("main_menu_item_%s", id), item);
    }

    /**
     * Stores the '@'-joined id string as given, with no six-entry limit; addMainMenuShortCut and
     * setMainMenuShortcut are the other writers of this key.
     */
    public void setMainMenuShortCut(String menuId) {
        this.mainPreferences.set("mainMenuShortcutContent", menuId);
    }

    /**
     * Joins each item's id with '@', in list order, into the key read by getMainMenuShortCut and
     * getMainMenuShortcut; an empty list stores "". No limit on count or repeats is applied here,
     * unlike addMainMenuShortCut.
     */
    public void setMainMenuShortcut(List<JSONMenuItem> mainMenuShortcut) {
        String shortCut = "";
        for (JSONMenuItem jsonMenuItem : mainMenuShortcut) {
            if (!StringUtils.isEmpty(shortCut)) {
                shortCut = UrlBuilder.append(shortCut,"@");
            }
            shortCut = new StringBuilder(shortCut).append(jsonMenuItem.getId()).toString();
        }
        this.mainPreferences.set("mainMenuShortcutContent", shortCut);
    }

    public void setMarineForecastAgreementNumber(int marineForecastAgreementNumber) {
        this.mainPreferences.set("marineForecastAgreementNbr", marineForecastAgreementNumber);
    }

    public void setMarineForecastShowHK(boolean showHK) {
        this.mainPreferences.set("mfIsShowHK", showHK);
    }

    @Deprecated
    public void setMaxTemperature(String temp) {
        this.mainPreferences.set("MainAppMaxTemp", temp);
    }

    public void setMaxTemperatureAroundToOdd(String temp) {
        this.mainPreferences.set("max_temperature_around_to_odd", temp);
    }

    @Deprecated
    public void setMinTemperature(String temp) {
        this.mainPreferences.set("mainAppMinTemp", temp);
    }

    public void setMinTemperatureAroundToOdd(String temp) {
        this.mainPreferences.set("min_temperature_around_to_odd", temp);
    }

    public void setNDaysDownloadString(String string) {
        this.mainPreferences.set("ndaysforcastwithgensit", string);
    }

    public void setNextDocType(String docType) {
        this.mainPreferences.set("SettingAboutContent", docType);
    }

    public void setNoOfTideEvent(int noOfTideEvent) {
        this.mainPreferences.set("noOfTideEvent", noOfTideEvent);
    }

    public void setNotiAlarmFirstInterval(int interval) {
        this.mainPreferences.set("warning_notification.alarm_first_interval", interval);
    }

    @Deprecated
    public void setNotiCopyTextEnable(boolean isEnable) {
        this.mainPreferences.set("warning_notification.copy.text", isEnable);
    }

    public void setNotiLHRADisplayType(String type) {
        this.mainPreferences.set("warning_notification.lhra_notify_mode", type);
    }

    public void setNotiRingtoneUri(String uri) {
        this.mainPreferences.set("warning_notification.ringtone.uri", uri);
    }

    public void setNotiSoundEnable(boolean isEnable) {
        this.mainPreferences.set("warning_notification.sound", isEnable);
    }

    public void setNotiVibrateEnable(boolean isEnable) {
        this.mainPreferences.set("warning_notification.vibrate", isEnable);
    }

    public void setNotiWTSDisplayType(String type) {
        this.mainPreferences.set("warning_notification.wts_notify_mode", type);
    }

    /**
     * Stored as given, but below API 24 getNotificationStackingOption ignores it.
     */
    public void setNotificationStackingOption(String option) {
        this.mainPreferences.set("notification.stacking.options", option);
    }

    public void setNowcastAgreementNbr(int nowcastAgreementNbr) {
        this.mainPreferences.set("nowcast_agreement_version_number", nowcastAgreementNbr);
    }

    /**
     * Also serves as the fallback default for isRainfallNowcastNotificationOn and
     * isSubscribeLocspcHRA while their own keys are unset.
     */
    public void setNowcastHRANotificationOn(boolean isOn) {
        this.mainPreferences.set("nowcast_hra_noti_key", isOn);
    }

    public void setNowcastInfoShow(boolean isOn) {
        this.mainPreferences.set("nowcast_is_info_show", isOn);
    }

    public void setNowcastIsLightningShow(boolean isShow) {
        this.mainPreferences.set("nowcast_is_lightning_show", isShow);
    }

    public void setNowcastIsRainfallShow(boolean isShow) {
        this.mainPreferences.set("nowcast_is_rainfall_show", isShow);
    }

    public void setNowcastLastUpdateLocation(String lastUpdateLocation) {
        this.mainPreferences.set("nowcast_last_update_location", lastUpdateLocation);
    }

    public void setNowcastPlayingSpeed(int playingSpeed) {
        this.mainPreferences.set("nowcast_playing_speed", playingSpeed);
    }

    public void setNowcastPollingInterval(int interval) {
        this.mainPreferences.set("rainfall_nowcast.check_interval", interval);
    }

    public void setNowcastPositionAccuracy(int accuracy) {
        this.mainPreferences.set("rainfall_nowcast.check_distance", accuracy);
    }

    public void setNowcastUpdateFrequency(int updateFrequency) {
        this.mainPreferences.set("rainfall_nowcast.report_interval", updateFrequency);
    }

    public void setNuclearAlertDownloadString(String string) {
        this.mainPreferences.set("headline_nea", string);
    }

    public void setObservatoryBlogDetails(String details) {
        this.mainPreferences.set("mainAppDirectorBlogDetails", details);
    }

    public void setObservatoryBlogList(String list) {
        this.mainPreferences.set("mainAppDirectorBlogList", list);
    }

    /**
     * Only ever writes "true"; removePref with the same built key is the way back to the "false"
     * default.
     */
    public void setObservatoryBlogSelected(int position) {
        this.mainPreferences.set("mainAppDirectorBlogSelected" + position, "true");
    }

    public void setOngoingNotificationKey(boolean isOngoingNotification) {
        this.mainPreferences.set("ongoing_notification_on_off", isOngoingNotification);
    }

    /**
     * The string overload stores the text as given, while the boolean overload writes "true" or
     * "false".
     */
    public void setOutsideHK(String isOutside) {
        this.mainPreferences.set("outsideHK", isOutside);
    }

    public void setOutsideHK(boolean isOutside) {
        this.mainPreferences.set("outsideHK", isOutside ? "true" : "false");
    }

    public void setPermissionExternalStorageReminder(boolean permissionExternalStorage) {
        this.mainPreferences.set("permission_external_storage_reminder", permissionExternalStorage);
    }

    public void setPermissionLocationReminder(boolean permissionLocationReminder) {
        this.mainPreferences.set("permission_location_reminder", permissionLocationReminder);
    }

    public void setPermissionPhoneReminder(boolean permissionPhoneReminder) {
        this.mainPreferences.set("permission_phone", permissionPhoneReminder);
    }

    public void setPositioningAgreementNumber(int positioningAgreementNumber) {
        this.mainPreferences.set("positioningAgreementNbr", positioningAgreementNumber);
    }

    @Deprecated
    public void setPositioningLatestTimestamp(long positioningLatestTimestamp) {
        this.mainPreferences.set("positioning_latest_timestamp", positioningLatestTimestamp);
    }

    public void setPostOfTheDayCurrentId(String postOfTheDayCurrentId) {
        this.mainPreferences.set("post_of_the_day_current_id", postOfTheDayCurrentId);
    }

    public void setPreferenceMoonrise(String moonrise) {
        this.mainPreferences.set("moonrise", moonrise);
    }

    public void setPreferenceMoonset(String moonset) {
        this.mainPreferences.set("moonset", moonset);
    }

    public void setPreferenceSunrise(String sunrise) {
        this.mainPreferences.set("sunrise", sunrise);
    }

    public void setPreferenceSunset(String sunset) {
        this.mainPreferences.set("sunset", sunset);
    }

    public void setPreferenceTideEventHeight1(String tideEventHeight1) {
        this.mainPreferences.set("tideEventHeight1", tideEventHeight1);
    }

    public void setPreferenceTideEventHeight2(String tideEventHeight2) {
        this.mainPreferences.set("tideEventHeight2", tideEventHeight2);
    }

    public void setPreferenceTideEventHeight3(String tideEventHeight3) {
        this.mainPreferences.set("tideEventHeight3", tideEventHeight3);
    }

    public void setPreferenceTideEventHeight4(String tideEventHeight4) {
        this.mainPreferences.set("tideEventHeight4", tideEventHeight4);
    }

    public void setPreferenceTideEventTime1(String tideEventTime1) {
        this.mainPreferences.set("tideEventTime1", tideEventTime1);
    }

    public void setPreferenceTideEventTime2(String tideEventTime2) {
        this.mainPreferences.set("tideEventTime2", tideEventTime2);
    }

    public void setPreferenceTideEventTime3(String tideEventTime3) {
        this.mainPreferences.set("tideEventTime3", tideEventTime3);
    }

    public void setPreferenceTideEventTime4(String tideEventTime4) {
        this.mainPreferences.set("tideEventTime4", tideEventTime4);
    }

    public void setRH(String rh) {
        this.mainPreferences.set("mainAppLocspcRH", rh);
    }

    public void setRadarLightningPlayingSpeed(int radarLightningPlayingSpeed) {
        this.mainPreferences.set("radar_lightning_playing_speed", radarLightningPlayingSpeed);
    }

    /**
     * Unboxes terrainType, so a null argument throws NullPointerException.
     */
    public void setRadarMapTerrainType(Integer terrainType) {
        this.mainPreferences.set("radar_map_terrain_type", terrainType.intValue());
    }

    public void setRadarPlayingSpeed(int radarPlayingSpeed) {
        this.mainPreferences.set("radar_playing_speed", radarPlayingSpeed);
    }

    public void setRadiationSelectedAWSID(String id) {
        this.mainPreferences.set("RadiationAws", id);
    }

    public void setRainForecastPositioningAgreementNumber(int agreementNumber) {
        this.mainPreferences.set("rainfall_nowcast_positioning_agreement_nbr", agreementNumber);
    }

    public void setRainfall(String rainfall) {
        this.mainPreferences.set("mainAppRainfall", rainfall);
    }

    public void setRainfallNowcastData(@Nullable String data) {
        this.mainPreferences.set("rainfall_nowcast.data", data);
    }

    public void setRainfallNowcastLastCheckLat(float lastCheckLat) {
        this.mainPreferences.set("rainfall_nowcast.last_check_lat", lastCheckLat);
    }

    public void setRainfallNowcastLastCheckLon(float lastCheckLon) {
        this.mainPreferences.set("rainfall_nowcast.last_check_lon", lastCheckLon);
    }

    public void setRainfallNowcastLastCheckTime(long lastCheckTime) {
        this.mainPreferences.set("rainfall_nowcast.last_check_time", lastCheckTime);
    }

    public void setRainfallNowcastNotiAutoPositioning(boolean autoPositioning) {
        this.mainPreferences.set("rainfall_nowcast.use_mobile_location", autoPositioning);
    }

    public void setRainfallNowcastNotiDisplay(String display) {
        this.mainPreferences.set("rainfall_nowcast.notify_mode", display);
    }

    /**
     * Narrows both doubles to float before storing, so precision beyond about seven significant
     * digits is lost.
     */
    public void setRainfallNowcastNotiFixedLocation(LatLng fixedLocation) {
        setRainfallNowcastNotiFixedLocationLatitude((float) fixedLocation.latitude);
        setRainfallNowcastNotiFixedLocationLongitude((float) fixedLocation.longitude);
    }

    public void setRainfallNowcastNotiFixedLocationLatitude(float fixedLocationLat) {
        this.mainPreferences.set("rainfall_nowcast.user_location_lat", fixedLocationLat);
    }

    public void setRainfallNowcastNotiFixedLocationLongitude(float fixedLocationLon) {
        this.mainPreferences.set("rainfall_nowcast.user_location_lng", fixedLocationLon);
    }

    public void setRainfallNowcastNotiFixedLocationName(String fixedLocationName) {
        this.mainPreferences.set("rainfall_nowcast.location_name", fixedLocationName);
    }

    public void setRainfallNowcastNotificationAgreementNumber(int agreementNumber) {
        this.mainPreferences.set("rainfall_nowcast.agreement_number", agreementNumber);
    }

    /**
     * Once stored, this value overrides the fallback to nowcast_hra_noti_key in
     * isRainfallNowcastNotificationOn.
     */
    public void setRainfallNowcastNotificationOn(boolean isOn) {
        this.mainPreferences.set("rainfall_nowcast.service_started", isOn);
    }

    public void setRainfallNowcastReady(boolean ready) {
        this.mainPreferences.set("rainfall_nowcast.ready", ready);
    }

    public void setRainfallNowcastRingtoneUri(String ringtoneUri) {
        this.mainPreferences.set("rainfall_nowcast.ringtone.uri", ringtoneUri);
    }

    /**
     * Unboxes isSound, so null throws NullPointerException.
     */
    public void setRainfallNowcastSound(Boolean isSound) {
        this.mainPreferences.set("rainfall_nowcast.sound", isSound.booleanValue());
    }

    /**
     * Unboxes isEnabled, so null throws NullPointerException.
     */
    public void setRainfallNowcastVibrate(Boolean isEnabled) {
        this.mainPreferences.set("rainfall_nowcast.vibrate", isEnabled.booleanValue());
    }

    public void setRegionalHeavyRainThunderstormAlhr(boolean isRequested) {
        this.mainPreferences.set("regional_heavy_rain_thunderstorm_alhr", isRequested);
    }

    public void setRegionalHeavyRainThunderstormDname(boolean isRequested) {
        this.mainPreferences.set("regional_heavy_rain_thunderstorm_dname", isRequested);
    }

    public void setRegionalHeavyRainThunderstormLntg(boolean isRequested) {
        this.mainPreferences.set("regional_heavy_rain_thunderstorm_lntg", isRequested);
    }

    public void setRegionalHeavyRainThunderstormRf(boolean isRequested) {
        this.mainPreferences.set("regional_heavy_rain_thunderstorm_rf", isRequested);
    }

    public void setRegionalHeavyRainThunderstormSafnnt(boolean isRequested) {
        this.mainPreferences.set("regional_heavy_rain_thunderstorm_safnnt", isRequested);
    }

    public void setRegionalHeavyRainThunderstormWts(boolean isRequested) {
        this.mainPreferences.set("regional_heavy_rain_thunderstorm_wts", isRequested);
    }

    public void setRegionalWeatherAgreementNumber(int agreementNumber) {
        this.mainPreferences.set("regional_weather.version_number", agreementNumber);
    }

    public void setRegionalWeatherLastAccess(int regionalWeatherLastAccess) {
        this.mainPreferences.set("regional_weather_last_access", regionalWeatherLastAccess);
    }

    public void setSCCWAgreementNumber(int agreementNumber) {
        this.mainPreferences.set("sccw.version_number", agreementNumber);
    }

    /**
     * The key is "warning_notification.swt." plus type, the same key isWarningTypePrefOn("swt." +
     * type) reads.
     */
    public void setSWTPrefOn(String type, boolean isOn) {
        this.mainPreferences.set("warning_notification.swt." + type, isOn);
    }

    public void setSatelliteImageType(int satelliteImageType) {
        this.mainPreferences.set("satellite_image_type", satelliteImageType);
    }

    public void setSatellitePlayingSpeed(int playingSpeed) {
        this.mainPreferences.set("satellite_playing_speed", playingSpeed);
    }

    public void setSatelliteRefreshTime(String refreshTimeList) {
        this.mainPreferences.set("satellite_refresh_time", refreshTimeList);
    }

    public void setSatelliteRegion(int region) {
        this.mainPreferences.set("satellite_region", region);
    }

    public void setSatelliteTimeInterval(int timeInterval) {
        this.mainPreferences.set("satellite_time_interval", timeInterval);
    }

    public void setSelectedIconIndex(int index) {
        this.mainPreferences.set("warningSelected", index);
    }

    public void setSelectedIconResid(int resId) {
        this.mainPreferences.set("warningSelectedIcon", resId);
    }

    /**
     * Writes the whole set to cachePreferences, replacing what was there.
     */
    public void setSessionBasedEventRecord(HashSet<String> eventRecord) {
        this.cachePreferences.set("session_based_event_record", eventRecord);
    }

    public void setSessionBasedEventTimestamp(long sessionBasedEventTimestamp) {
        this.cachePreferences.set("session_based_event_timestamp", sessionBasedEventTimestamp);
    }

    public void setSharingContentInGcm(String sharingContentInGcm) {
        this.mainPreferences.set("sharing_content_in_GCM", sharingContentInGcm);
    }

    public void setSharingPhotoUrl(String sharingPhotoUrl) {
        this.mainPreferences.set("sharing_photo_url", sharingPhotoUrl);
    }

    /**
     * Unboxes its argument, so null throws NullPointerException.
     */
    public void setShowARWFOnly(Boolean isShowArwfOnly) {
        this.mainPreferences.set("homepage_show_arwf_only", isShowArwfOnly.booleanValue());
    }

    /**
     * Once stored, overrides the fallback to the nowcast HRA setting in isSubscribeLocspcHRA.
     */
    public void setSubscribeLocspcHRA(boolean isSubscribe) {
        this.mainPreferences.set("warning_notification.HRA", isSubscribe);
    }

    public void setSwtString(String jsonString) {
        this.mainPreferences.set("SWTString", jsonString);
    }

    @Deprecated
    public void setTCTrackLastAccess(int tcTrackLastAccess) {
        this.mainPreferences.set("tc_track_last_access", tcTrackLastAccess);
    }

    public void setTCTrackNavBarShown(boolean isShown) {
        this.mainPreferences.set("calleVo.tc_is_show_navigation_bar", isShown);
    }

    public void setTCTrackTips(boolean tip) {
        this.mainPreferences.set("tc_track_tips", tip);
    }

    public void setTLSNotSupportErrorDialog(int count) {
        this.mainPreferences.set("tls_not_support_error_dialog", count);
    }

    public void setTLSNotSupportNoticeDialog(int count) {
        this.mainPreferences.set("tls_not_support_notice_dialog", count);
    }

    public void setTemperature(String temp) {
        this.mainPreferences.set("mainAppLocspcTemp", temp);
    }

    @Deprecated
    public void setTemperatureAroundToOdd(String temp) {
        this.mainPreferences.set("temperature_around_to_odd", temp);
    }

    public void setThunderstormWarning(String value) {
        this.cachePreferences.set("thunderstorm_warning", value);
    }

    public void setTideEvent1(String tideEvent1) {
        this.mainPreferences.set("tideEvent1", tideEvent1);
    }

    public void setTideEvent2(String tideEvent2) {
        this.mainPreferences.set("tideEvent2", tideEvent2);
    }

    public void setTideEvent3(String tideEvent3) {
        this.mainPreferences.set("tideEvent3", tideEvent3);
    }

    public void setTideEvent4(String tideEvent4) {
        this.mainPreferences.set("tideEvent4", tideEvent4);
    }

    public void setTideEvent5(String tideEvent5) {
        this.mainPreferences.set("tideEvent5", tideEvent5);
    }

    public void setTideEvent6(String tideEvent6) {
        this.mainPreferences.set("tideEvent6", tideEvent6);
    }

    public void setTideEvent7(String tideEvent7) {
        this.mainPreferences.set("tideEvent7", tideEvent7);
    }

    public void setTideEvent8(String tideEvent8) {
        this.mainPreferences.set("tideEvent8", tideEvent8);
    }

    public void setTideEventHeight1(String tideEventHeight1) {
        this.mainPreferences.set("tideEventRecordHeight1", tideEventHeight1);
    }

    public void setTideEventHeight2(String tideEventHeight2) {
        this.mainPreferences.set("tideEventRecordHeight2", tideEventHeight2);
    }

    public void setTideEventHeight3(String tideEventHeight3) {
        this.mainPreferences.set("tideEventRecordHeight3", tideEventHeight3);
    }

    public void setTideEventHeight4(String tideEventHeight4) {
        this.mainPreferences.set("tideEventRecordHeight4", tideEventHeight4);
    }

    public void setTideEventHeight5(String tideEventHeight5) {
        this.mainPreferences.set("tideEventRecordHeight5", tideEventHeight5);
    }

    public void setTideEventHeight6(String tideEventHeight6) {
        this.mainPreferences.set("tideEventRecordHeight6", tideEventHeight6);
    }

    public void setTideEventHeight7(String tideEventHeight7) {
        this.mainPreferences.set("tideEventRecordHeight7", tideEventHeight7);
    }

    public void setTideEventHeight8(String tideEventHeight8) {
        this.mainPreferences.set("tideEventRecordHeight8", tideEventHeight8);
    }

    public void setTideEventTime1(String tideEventTime1) {
        this.mainPreferences.set("tideEventRecordTime1", tideEventTime1);
    }

    public void setTideEventTime2(String tideEventTime2) {
        this.mainPreferences.set("tideEventRecordTime2", tideEventTime2);
    }

    public void setTideEventTime3(String tideEventTime3) {
        this.mainPreferences.set("tideEventRecordTime3", tideEventTime3);
    }

    public void setTideEventTime4(String tideEventTime4) {
        this.mainPreferences.set("tideEventRecordTime4", tideEventTime4);
    }

    public void setTideEventTime5(String tideEventTime5) {
        this.mainPreferences.set("tideEventRecordTime5", tideEventTime5);
    }

    public void setTideEventTime6(String tideEventTime6) {
        this.mainPreferences.set("tideEventRecordTime6", tideEventTime6);
    }

    public void setTideEventTime7(String tideEventTime7) {
        this.mainPreferences.set("tideEventRecordTime7", tideEventTime7);
    }

    public void setTideEventTime8(String tideEventTime8) {
        this.mainPreferences.set("tideEventRecordTime8", tideEventTime8);
    }

    public void setTideEventsJson(String tideEventsJson) {
        this.mainPreferences.set("tideEventsJson", tideEventsJson);
    }

    public void setTideStartingdate(String tideStartingdate) {
        this.mainPreferences.set("TideStartingDate", tideStartingdate);
    }

    /**
     * Unboxed, so null throws; the stored value is subtracted from device time in getHKODate.
     */
    public void setTimeDifference(Long timeDifference) {
        this.mainPreferences.set("time_different", timeDifference.longValue());
    }

    public void setTimeStampOfUdpateWidget(long timeStampOfUdpateWidget) {
        this.mainPreferences.set("time_stamp_of_update_widget", timeStampOfUdpateWidget);
    }

    public void setTimeStampOfUpdatingOngoingNotification(long timeStampOfUpdatingOngoingNotification) {
        this.mainPreferences.set("time_stamp_ofUpdate_for_ongoing_notification", timeStampOfUpdatingOngoingNotification);
    }

    public void setUUID(String uuid) {
        this.mainPreferences.set("uuid", uuid);
    }

    public void setUV(String uv) {
        this.mainPreferences.set("mainAppUV", uv);
    }

    public void setUVDesc(String uvDesc) {
        this.mainPreferences.set("mainAppUVDesc", uvDesc);
    }

    @Deprecated
    public void setUpdateDateTime(String dateTime) {
        this.mainPreferences.set("mainAppLocspcUpdateTime", dateTime);
    }

    public void setUpgradeVersionNumber(int versionNumber) {
        this.mainPreferences.set("upgrade_version_number", versionNumber);
    }

    /**
     * Writes the whole set to mainPreferences, replacing the previous record.
     */
    public void setUsedBasedEventRecord(HashSet<String> eventRecord) {
        this.mainPreferences.set("user_based_event_record", eventRecord);
    }

    /**
     * Unboxes isVibrate, so null throws; writes the text "true" or "false" that isVibrateOn
     * compares.
     */
    public void setVibrate(Boolean isVibrate) {
        this.mainPreferences.set("vibrateMode", isVibrate.booleanValue() ? "true" : "false");
    }

    public void setWarningDownloadString(String string) {
        this.mainPreferences.set("mainAppWarning", string);
    }

    public void setWarningInformData(String string) {
        this.mainPreferences.set("warninginformData", string);
    }

    public void setWarningNotificationOn(boolean isOn) {
        this.mainPreferences.set("warning_notification.alarm_started", isOn);
    }

    /**
     * The key is "warning_notification." plus type, matching isWarningTypePrefOn; for example,
     * type "vibrate" writes the same key as setNotiVibrateEnable.
     */
    public void setWarningPrefOn(String type, boolean isOn) {
        this.mainPreferences.set("warning_notification." + type, isOn);
    }

    public void setWeatherForecastLastTab(int tabId) {
        this.mainPreferences.set("weather_forecast_last_tab", tabId);
    }

    /**
     * Any text is stored, but getWeatherIconPrefix passes only "wxicon_pic" through and maps
     * everything else to "wxicon3_dark_pic".
     */
    public void setWeatherIconPrefix(String iconPrefix) {
        this.mainPreferences.set("weather_icon_prefix", iconPrefix);
    }

    /**
     * The key is weather_photo_prefix plus location with no separator, read back by
     * getWeatherPhotoString.
     */
    public void setWeatherPhoto(String location, String id) {
        this.mainPreferences.set("weather_photo_prefix" + location, id);
    }

    /**
     * Uses widgetSize itself as the key, matching getWidgetBackgroundColor.
     */
    public void setWidgetBackgroundColor(String widgetSize, String color) {
        this.mainPreferences.set(widgetSize, color);
    }

    public void setWidgetChangeForecastInfoFlag(int flag) {
        this.mainPreferences.set("widget_change_forecast_info_flag", flag);
    }

    public void setWidgetData(@Nullable String widgetData) {
        this.mainPreferences.set("widget_data", widgetData);
    }

    public void setWidgetIsDisplayRH(boolean isDisplay) {
        this.mainPreferences.set("widget_is_display_rh", isDisplay);
    }

    public void setWidgetIsDisplayRainfall(boolean isDisplay) {
        this.mainPreferences.set("widget_is_display_rainfall", isDisplay);
    }

    public void setWidgetIsDisplayTemp(boolean isDisplay) {
        this.mainPreferences.set("widget_is_display_temp", isDisplay);
    }

    public void setWidgetIsDisplayWind(boolean isDisplay) {
        this.mainPreferences.set("widget_is_display_wind", isDisplay);
    }

    public void setWidgetIsDisplayWxphoto(boolean isDisplay) {
        this.mainPreferences.set("widget_is_display_wxphoto", isDisplay);
    }

    public void setWidgetIsDownloadAvailable(boolean isDownloadAvailable) {
        this.mainPreferences.set("widget_is_download_available", isDownloadAvailable);
    }

    public void setWidgetIsInitialize(boolean widgetIsInitialize) {
        this.mainPreferences.set("widget_is_initialize", widgetIsInitialize);
    }

    public void setWidgetIsRefreshing(boolean isRefreshing) {
        this.mainPreferences.set("widget_is_refreshing", isRefreshing);
    }

    public void setWidgetLastTimeOfDownload(String lastTimeOfDownload) {
        this.mainPreferences.set("widget_last_time_of_download", lastTimeOfDownload);
    }

    public void setWidgetNoOfDownload(int noOfDownload) {
        this.mainPreferences.set("widget_no_of_download", noOfDownload);
    }

    @Deprecated
    public void setWidgetUpdateDominate(String widgetUpdateDominate) {
        this.mainPreferences.set("widget_update_dominate", widgetUpdateDominate);
    }

    /**
     * A negative interval makes getWidgetManuallyUpdateOnly return true.
     */
    public void setWidgetUpdateInterval(int interval) {
        this.mainPreferences.set("widget_update_interval", interval);
    }

    public void setWindDirection(String windDirection) {
        this.mainPreferences.set("mainAppLocspcWindDir", windDirection);
    }

    public void setWindGust(String windGust) {
        this.mainPreferences.set("mainAppLocspcWindGust", windGust);
    }

    public void setWindSpeed(String windSpeed) {
        this.mainPreferences.set("mainAppLocspcWindSpeed", windSpeed);
    }

    /**
     * getpRainstormReminder returns "" until this stores a value.
     */
    public void setpRainstormReminder(String rainstormReminder) {
        this.mainPreferences.set("p_rainstorm_reminder", rainstormReminder);
    }
}
