/*
 * Base for fluent analytics events that are built through Event.Builder, optionally tagged with a
 * type and an ID, then sent. send() gates the subclass's sendImpl. With a USER or SESSION type it
 * asks Record, which reads and writes per-type ID lists through the helper's PreferenceControl, so
 * an ID already recorded for that type is not sent again. The nested enums hold named constants.
 */
package common.analytics.firebase.event;

import android.os.Bundle;

import common.analytics.firebase.FirebaseAnalyticsHelper;
import common.preference.PreferenceControl;

public abstract class Event
{
    /**
     * A null type skips all deduplication; type and eventID are set together through type().
     */
    public Type type;
    public String eventID;
    public FirebaseAnalyticsHelper helper;

    /**
     * Created empty in the constructor.
     */
    public Bundle bundle;
    /**
     * Returns silently when there is no helper. Example: after type(USER, "a"), the first send()
     * finds no record for "a", adds it and calls sendImpl; a second send() finds "a" and returns
     * early.
     */
    public final void send()
    {
        if(helper == null)
            return;

        if(type != null)
        {
            Record record = new Record(helper.getPrefControl());

            switch (this.type)
            {
                case USER:
                    if(record.isFound(Type.USER, eventID))
                        return;
                    // The record is written before sendImpl runs, so the event counts as sent even
                    // if sendImpl throws.
                    record.add(Type.USER, eventID);
                    break;
                case SESSION:
                    // Runs on every SESSION send, before the duplicate check, so it still runs
                    // when the event itself is suppressed.
                    helper.logIfHomepageNoAction(false);
                    if(record.isFound(Type.SESSION, eventID))
                        return;
                    record.add(Type.SESSION, eventID);
                    break;
            }
        }

        // Reached for untyped events and for USER or SESSION IDs not yet recorded.
        sendImpl();

    }

    public Event(FirebaseAnalyticsHelper helper)
    {
        this.helper = helper;
        this.bundle = new Bundle();
    }

    public abstract void sendImpl();

    public Event value(long value)
    {
        return this;
    }

    /**
     * eventID is only consulted when type is non-null; passing a null type turns deduplication off
     * for this event.
     */
    public Event type(Type type, String eventID)
    {
        this.type = type;
        this.eventID = eventID;
        return this;
    }

    /**
     * Static factories; each returns a new event bound to the given helper, and with a null helper
     * its send() does nothing.
     */
    public static class Builder
    {
        public static CustomEvent CustomEvent(FirebaseAnalyticsHelper helper)
        {
            return new CustomEvent(helper);
        }

        public static SelectContent SelectContent(FirebaseAnalyticsHelper helper)
        {
            return new SelectContent(helper);
        }

        public static SpendVirtualCurrency SpendVirtualCurrency(FirebaseAnalyticsHelper helper)
        {
            return new SpendVirtualCurrency(helper);
        }
    }

    public enum Type
    {
        USER, SESSION
    }

    public enum NotificationSetting
    {
        THIS,
        WARNING_RINGTONE,
        WARNING_VIBRATION,
        THUNDERSTORM_WARNING,
        LOCSPC_HRA,
        COPY_POST_OF_THE_DAY,
        SWT_RINGTONE,
        SWT_VIBRATION,
        RINGTONE_URI,

        COPY_HKO_NEWS,
        HKO_NEWS_RINGTONE,
        HKO_NEWS_VIBRATION,
        SPECIAL_TC_NEWS_RINGTONE,
        SPECIAL_TC_NEWS_VIBRATION,
        LOCSPC_HRA_RINGTONE,
        LOCSPC_HRA_VIBRATION,

        NOTIFICATION_STACKING
    }

    public enum NotificationMessageType
    {
        POST_OF_THE_DAY,
        SPECIAL_WEATHER_TIPS,

        TC_SIGNAL_1,
        TC_SIGNAL_3,
        TC_PRE_SIGNAL_8,
        TC_SIGNAL_8,
        TC_SIGNAL_9,
        TC_SIGNAL_10,

        AMBER_RAINSTORM,
        RED_RAINSTORM,
        BLACK_RAINSTORM,
        THUNDERSTORM,
        NORTHERN_NT_FLOODING,
        LANDSLIP,

        STRONG_MONSOON,
        FROST,
        YELLOW_FIRE_DANGER,
        RED_FIRE_DANGER,
        COLD_WEATHER,
        VERY_HOT_WEATHER,
        TSUNAMI,

        LOCSPC_HEAVY_RAIN_ALERT,

        HKO_NEWS,

        SPECIAL_TC_NEWS
    }

    public enum RegionalHeavyRainThunderstorm
    {
        ALHR, SAFNNT, RF, DNAME, WTS, LNTG
    }

    public enum Shortcut
    {
        ADD, REMOVE, CLICK
    }

    public enum Widget
    {
        ADD, REMOVE,
        FREQUENCY, COLOR, MANUAL_REFRESH,

        APP_OPEN,

        TOGGLING

    }

    public enum Share
    {
        // Extended Outlook
        EXTENDED_OUTLOOK_MAX_TEMP,
        EXTENDED_OUTLOOK_MIN_TEMP,
        EXTENDED_OUTLOOK_MSLP,

        // My Weather Report
        MY_WEATHER_REPORT,

        // TC
        TC_STRIKE_PROBABILITY,

        // Met Chat
        MET_CHAT_FOR_THE_DAY,
        MET_CHAT_FOR_THE_DAY_TXT,

        SATELLITE_IMAGE,
        RADAR_IMAGE,
        RADAR_AND_LIGHTNING,
        RAINFALL_DISTRIBUTION_MAP,

        TC_TRACK_GIS_MAP,
        TC_TRACK_STATIC_MAP,
        RW_GIS_MAP,
        RW_STATIC_MAP,

        HKO_NEWS,
        HKO_NEWS_TXT,
    }

    public enum Entry
    {
        TC_TO_STRIKE_PROB_MAP,
        RW_GIS_TO_STATIC,
        RW_STATIC_TO_GIS,
        TC_GIS_TO_STATIC,
        TC_STATIC_TO_STRIKE_PROB_MAP,
        TC_STRIKE_PROB_MAP_TO_GIS
    }

    public enum Warning
    {
        REQUEST
    }

    public enum RainfallForecast
    {
        THIS,
        RINGTONE,
        VIBRATION,
        FREQUENCY,
        DISPLAY_TYPE,
        UPDATE_FREQUENCY,
        UPDATE_BY_DISTANCE,
        LOCATION_SERVICE,

        RINGTONE_URI,
        REQUEST,
    }

    public enum LightningForecast
    {
        THIS
    }

    public enum WhatsApp
    {
        ADD
    }

    /**
     * Thin view over the ID lists read and written through PreferenceControl; it stores nothing
     * besides that reference.
     */
    public static class Record
    {

        public PreferenceControl preferenceControl;

        public Record(PreferenceControl preferenceControl)
        {
            this.preferenceControl = preferenceControl;
        }

        /**
         * Routes the ID to the user-based or session-based list by type; it does not check for
         * duplicates itself, send() calls isFound first.
         */
        public void add(Type type, String eventID)
        {
            switch (type)
            {
                case USER:
                    preferenceControl.addUsedBasedEventRecord(eventID);
                    break;
                case SESSION:
                    preferenceControl.addSessionBasedEventRecord(eventID);
                    break;
            }
        }

        public boolean isNotFound(String eventID)
        {
            return !isFound(eventID);
        }

        /**
         * True if the ID is in either list, whichever type recorded it.
         */
        public boolean isFound(String eventID)
        {
            return isFound(Type.USER, eventID) || isFound(Type.SESSION, eventID);
        }

        public boolean isFound(Type type, String eventID)
        {
            switch (type)
            {
                case USER:
                    return preferenceControl.getUsedBasedEventRecord().contains(eventID);
                case SESSION:
                    return preferenceControl.getSessionBasedEventRecord().contains(eventID);
                // A null type throws NullPointerException at the switch rather than reaching this
                // branch.
                default:
                    return false;
            }
        }
    }
}
