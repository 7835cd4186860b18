/*
 * Polls a weather warning feed and a tips feed in the background, compares each with per-code
 * records kept in two private text files, and posts a notification for each code whose record
 * changed recently enough. startWarningPolling sets a repeating alarm aimed at a broadcast
 * receiver, and startService enqueues a job. onHandleWork downloads both feeds, strips line breaks
 * and passes them to handleWarningData and handleSwtData through the warningText and swtText
 * fields. Those handlers also read prefs and expiryPeriod, which onHandleWork sets first, so they
 * must run only after it. Each stored record is a '#'-separated line keyed by its second field.
 */
package hko.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import common.CommonLogic;
import common.FileHelper;
import common.FormatHelper;
import common.MyLog;
import common.preference.PreferenceControl;
import common.ResourceHelper;
import common.WarningUtils;

import hko.CalleVo_v1_0.downloadData;
import hko.CalleVo_v1_0.readResourceConfig;
import hko.fcm.core.FCMLogic;
import hko.notification.builder.AbstractNotificationBuilder;
import hko.notification.builder.SWTNotificationBuilder;
import hko.notification.builder.WarningNotificationBuilder;
import hko.vo.notification.SWTNotification;
import hko.vo.notification.WarningNotification;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * As a JobIntentService, onHandleWork runs on a background worker thread, so the blocking
 * downloads below do not run on the main thread.
 */
public class PollingHandlerService extends JobIntentService {

    /**
     * Opened from calleVo_v1.0 in onHandleWork; handleWarningData reads the per-code notification
     * switches from it, so it is null if that handler runs first.
     */
    public SharedPreferences prefs;
    /**
     * Hours a feed timestamp may lag behind now and still trigger a notification; it is parsed
     * from the resource config on each service run.
     */
    public int expiryPeriod;
    /**
     * Loaded lazily by handleSwtData, and unconditionally by handleWarningData, just before
     * notifications are built.
     */
    public readResourceConfig resourceConfig;
    /**
     * Raw warning feed with CR and LF removed; records are separated by '@' and fields by '#'.
     */
    public String warningText;
    /**
     * Raw tip feed with CR and LF removed; it still carries HKO^^ and ^^HKO wrappers until
     * handleSwtData strips them.
     */
    public String swtText;
    /**
     * Text resource loaded together with resourceConfig before notifications are sent.
     */
    public HashMap<String, String> iconMapping;

    /**
     * Recreated on every job and used here only to read the app language.
     */
    public PreferenceControl preferenceController;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {

        // Work without extras carries no mode, so it is dropped.
        if (intent.getExtras() == null) { return; }

        preferenceController = new PreferenceControl(this);

        // Only English and traditional Chinese count here; with any other language, polling
        // continues even when push delivery is supported.
        boolean isEnglishOrTC = ("tc".equals(preferenceController.getLanguage()) ||
                "en".equals(preferenceController.getLanguage()));

            // When push messages can deliver warnings and tips for this language, the repeating
            // alarm is removed and the job ends before any download, so later alarms stop starting
            // polls.
            if (FCMLogic.isSupportFCMWarningSWT(this) && isEnglishOrTC) {
                cancelWarningPolling(this);
                return;
            }

        String mode = intent.getExtras().getString("mode");
        // The default channel is created before either handler may post a notification.
        NotificationUtils.createDefaultChannel(this);
        if("service".equals(mode)) {

            WarningUtils.logPollingWarningRequest(this);

            prefs = getSharedPreferences("calleVo_v1.0", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();

            readResourceConfig rc = new readResourceConfig(this);
            // parseInt throws NumberFormatException if the config value is not a whole number,
            // which ends the job before any download.
            expiryPeriod = Integer.parseInt(rc.getString("string", "warning_notification_expiry_period"));

            WarningNotificationSetup.FirstTimeSetup(this, prefs, edit);

            // Downloads happen only while this flag is set; otherwise only the cache flush runs.
            if(prefs.getBoolean("warning_notification.alarm_started", false)) {

                // Each feed has its own try block, so a failed warning download or parse does not
                // stop the tip feed.
                try {
                    String lang = prefs.getString("lang", "en");
                    String url = rc.getString("string", "warning_notification_url_"+lang);
                    warningText = (new downloadData()).downloadTextTimeout(url, "utf8");
                    // Line breaks are removed because records are delimited by '@', not by lines.
                    warningText = warningText.replace("\r", "").replace("\n", "");
                    handleWarningData();
                    // last_success is written only after handleWarningData returns, so an
                    // exception during parsing also lands in last_fail; both use a
                    // month-day-hour-minute stamp.
                    edit.putString("warning_notification.last_success",
                            FormatHelper.FormatDate(new Date(), "MMddHHmm"));
                    edit.apply();
                } catch (Exception ex) {
                    edit.putString("warning_notification.last_fail",
                            FormatHelper.FormatDate(new Date(), "MMddHHmm"));
                    edit.apply();
                    MyLog.e("MY_OB_ERROR", "", ex);
                }

                // Failures here are only logged; no success or failure stamp is kept for the tip
                // feed.
                try {
                    String lang = prefs.getString("lang", "en");
                    String url = rc.getString("string", "warning_notification_swt_url_"+lang);
                    swtText = (new downloadData()).downloadTextTimeout(url, "utf8");
                    swtText = swtText.replace("\r", "").replace("\n", "");
                    handleSwtData();
                } catch (Exception ex) {
                    MyLog.e("MY_OB_ERROR", "", ex);
                }
            }
            CommonLogic.flushCache();
        }
    }

    /**
     * Tip records have three '#' fields: issue date (yyyyMMddHHmmss), code and a time value.
     * Stored records are merged with the feed, changed ones are saved, and each changed record
     * produces one SWTNotification. A stored code missing from the feed keeps its last record.
     */
    public final void handleSwtData() {

        HashMap<String, String> currData = new HashMap<>();
        HashMap<String, String> sendMessages = new HashMap<>();

        ArrayList<String> currSwtList = FileHelper.ReadTextFile(this, "swt_data.data");
        // A missing or empty file is seeded with placeholder records whose blank date and time
        // make the first recent feed record for each code count as changed.
        if (currSwtList.size() == 0) {
            HashMap<String, String> templateSwts = new HashMap<>();
            // The trailing space keeps a third field after split, since String.split drops
            // trailing empty strings; e.g. ' #Pre8# ' splits into ' ', 'Pre8', ' '.
            templateSwts.put("Pre8", " #Pre8# ");
            templateSwts.put("Pre_Amber", " #Pre_Amber# ");
            templateSwts.put("MHEAD", " #MHEAD# ");
            templateSwts.put("TornadoReport", " #TornadoReport# ");
            templateSwts.put("WaterspoutReport", " #WaterspoutReport# ");
            templateSwts.put("HailReport", " #HailReport# ");
            templateSwts.put("GustReport", " #GustReport# ");
            templateSwts.put("GustForecast", " #GustForecast# ");
            templateSwts.put("StrongMonsoon","#StrongMonsoon# ");
            saveSwtData(templateSwts);

            for (String i : templateSwts.keySet()) {
                currSwtList.add(templateSwts.get(i));
            }
        }

        try {
            // A line without '#' makes get(1) throw; the file is then deleted so the next run
            // reseeds it, while this run continues with the entries read so far.
            for(String i : currSwtList) {
                ArrayList<String> message = new ArrayList<>(Arrays.asList(i.split("#")));
                currData.put(message.get(1), i);
            }
        } catch(Exception ex) {
            FileHelper.DeleteFile(this, "swt_data.data");
        }

        // Feed wrappers are removed and doubled separators collapsed, e.g. 'HKO^^X##Y^^HKO'
        // becomes 'X#Y'.
        swtText = swtText.replace("HKO^^", "").replace("^^HKO", "").replace("##", "#");
        ArrayList<String> msgList = new ArrayList<>(Arrays.asList(swtText.split("@")));
        HashMap<String, String> newData = new HashMap<>();
        for(String i : msgList) {
            // Empty pieces come from a leading or doubled '@' and are skipped.
            if(i.equals("")) { continue; }
            ArrayList<String> message = new ArrayList<>(Arrays.asList(i.split("#")));
            newData.put(message.get(1), i);
        }

        boolean updateData = false;
        // Only codes present in the feed are compared; a code new to the store first gets a blank
        // placeholder, so isUpdateNeeded has a record to compare against.
        for(String code : newData.keySet()) {
            // Any exception for one code, such as a record with too few fields, skips only that
            // code.
            try {
                if(!currData.containsKey(code)) {
                    String currNone = String.format(" #%s# ", code);
                    if(!currNone.equals(currData.get(code))) {
                        currData.put(code, currNone);
                    }
                }

                if(isUpdateNeeded(currData.get(code), newData.get(code))) {
                    currData.put(code, newData.get(code));
                    sendMessages.put(code, newData.get(code));
                    updateData = true;
                }
            } catch(Exception e) {}
        }

        // The file is rewritten in full, including placeholders added for new codes, only when at
        // least one record changed.
        if(updateData) { saveSwtData(currData); }

        if(sendMessages.size() > 0) {
            if(resourceConfig == null) {
                resourceConfig = new readResourceConfig(this);
            }
            if(iconMapping == null) {
                iconMapping = ResourceHelper.GetText(this, "text/warning_notification/warning_icon_mapping");
            }

            AbstractNotificationBuilder<SWTNotification> builder = new SWTNotificationBuilder(this);
            // The second field (the code) is passed as the notification text and the third field
            // as its time.
            for(String code : sendMessages.keySet()) {
                ArrayList<String> messageList = new ArrayList<>(Arrays.asList(sendMessages.get(code).split("#")));
                String text = messageList.get(1);
                String time = messageList.get(2);
                SWTNotification msg = new SWTNotification(text, time);
                builder.send(msg, true);
            }
        }
    }

    /**
     * Warning records have four '#' fields: date, code, level and time (yyyyMMddHHmm). Only codes
     * already in the stored file are considered, so feed codes missing from it are ignored. A
     * stored code absent from the feed is reset to its blank placeholder without a notification.
     */
    public final void handleWarningData() {
        HashMap<String, String> currData = new HashMap<>();
        HashMap<String, String> originData = new HashMap<>();
        // Both maps start identical; originData drives the loop while currData collects the
        // records to save.
        loadWarningData(currData, originData);

        ArrayList<String> msgList = new ArrayList<>(Arrays.asList(warningText.split("@")));
        HashMap<String, String> newData = new HashMap<>();
        for(String i : msgList) {
            if(i.equals("")) { continue; }
            ArrayList<String> message = new ArrayList<>(Arrays.asList(i.split("#")));
            String value = message.get(1);
            // Any code starting with WMSGNL is folded into the single WMSGNL key, and replace
            // rewrites every occurrence of the original code inside the record, e.g. WMSGNL2
            // becomes WMSGNL.
            if(value.indexOf("WMSGNL") == 0) {
                value = "WMSGNL";
                i = i.replace(message.get(1), value);
                message.set(1, value);
            }
            newData.put(message.get(1), i);
        }

        boolean updateData = false;
        HashMap<String, String> sendMessages = new HashMap<>();
        for(String code : originData.keySet()) {
            if(newData.containsKey(code)) {
                String curr = originData.get(code);
                String news = newData.get(code);
                ArrayList<String> currList = new ArrayList<>(Arrays.asList(curr.split("#")));
                ArrayList<String> newsList = new ArrayList<>(Arrays.asList(news.split("#")));
                String currCode = currList.get(1);
                String newCode = newsList.get(1);
                String currLevel = currList.get(2);
                String newLevel = newsList.get(2);
                String currTimeStr = currList.get(3);
                String newTimeStr = newsList.get(3);
                // A placeholder's blank time is replaced by the current instant before the
                // comparison below.
                Date currTime = currTimeStr.equals(" ") ? new Date()
                        : FormatHelper.StringToDate(currTimeStr, "yyyyMMddHHmm");
                Date newTime = FormatHelper.StringToDate(newTimeStr, "yyyyMMddHHmm");
                boolean updateNeeded = false;
                if(newLevel.equals("I") || newLevel.equals("C")) {
                    if(!currLevel.equals(newLevel) || !currTime.equals(newTime)) {
                        // The cutoff is now minus expiryPeriod hours (feed times are read as HKT).
                        Calendar c = FormatHelper.GetUTCCalendar();
                        c.add(Calendar.HOUR_OF_DAY, -expiryPeriod);
                        // an ongoing WMSGNL whose message is unchanged is not notified again
                        if(!newTime.before(c.getTime())
                                && !(currCode.equals("WMSGNL") && currLevel.equals("I") && newLevel.equals("I") && currList.get(0).equals(newsList.get(0)))) {
                            updateNeeded = true;
                        } else {
                            updateNeeded = false;
                        }
                    }
                } else if((newCode.equals("WTS") && newLevel.equals("E") || newCode.equals("WTS") && newLevel.equals("X")) &&
                        (!currLevel.equals(newLevel) || !currTime.equals(newTime))) {
                    // For WTS only, levels E and X also notify under the same change and age
                    // rules; any other level leaves the stored record untouched.
                    Calendar c = FormatHelper.GetUTCCalendar();
                    c.add(Calendar.HOUR_OF_DAY, -expiryPeriod);
                    if(!newTime.before(c.getTime())) {
                        updateNeeded = true;
                    }
                }

                if (updateNeeded) {
                    currData.put(code, newData.get(code));
                    sendMessages.put(code, newData.get(code));
                    updateData = true;
                }
            } else {
                // A stored code absent from the feed is reset to a blank record and saved, but no
                // notification is sent for it.
                String currNone = String.format(" #%s# # ", code);
                if(!currData.get(code).equals(currNone)) {
                    currData.put(code, currNone);
                    updateData = true;
                }
            }
        }

        if(updateData) { saveWarningData(currData); }

        if(sendMessages.size() > 0) {
            // Config and icon text are reloaded on every send here, unlike the lazy loading in
            // handleSwtData.
            resourceConfig = new readResourceConfig(this);
            iconMapping = ResourceHelper.GetText(this, "text/warning_notification/warning_icon_mapping");

            AbstractNotificationBuilder<WarningNotification> builder = new WarningNotificationBuilder(this);
            for(String code : sendMessages.keySet()) {
                ArrayList<String> messageList = new ArrayList<>(Arrays.asList(sendMessages.get(code).split("#")));
                // Each other code needs its preference switch on, and every switch defaults to
                // off.
                boolean enable = true;// hko and TC_CANCEL are always shown
                if (!messageList.get(1).equals("hko") && !messageList.get(1).equals("TC_CANCEL")) {
                    // All TC8 directions share one TC8_ALL switch and WMSGNL variants share
                    // WMSGNL_ALL; other codes use a switch named after the code.
                    if (messageList.get(1).indexOf("TC8") == 0) {
                        enable = prefs.getBoolean("warning_notification.TC8_ALL", false);
                    } else if (messageList.get(1).indexOf("WMSGNL") == 0) {
                        enable = prefs.getBoolean("warning_notification.WMSGNL_ALL", false);
                    } else {
                        enable = prefs.getBoolean("warning_notification." + messageList.get(1), false);
                    }
                }
                if(enable) {
                    String codeString = messageList.get(1);
                    String level = messageList.get(2);
                    // The first field, the record date, is passed as the date string, and the time
                    // is left empty.
                    String dateStr = messageList.get(0);
                    String time = "";
                    WarningNotification msg = new WarningNotification(codeString, level, dateStr, time);
                    builder.send(msg, true);
                }
            }
        }
    }

    /**
     * Equal time values mean no update; otherwise the feed's issue date must not be older than
     * expiryPeriod hours. Values longer than 8 characters are compared from their ninth character
     * on, e.g. a 12-character value keeps its last 4. Either record having fewer than three fields
     * makes get throw.
     */
    public final boolean isUpdateNeeded(String curr, String news) {
        ArrayList<String> currList = new ArrayList<>(Arrays.asList(curr.split("#")));
        ArrayList<String> newsList = new ArrayList<>(Arrays.asList(news.split("#")));
        String currCode = currList.get(1);
        String newCode = newsList.get(1);
        String currTime = currList.get(2);
        String newTime = newsList.get(2);
        String currDateStr = currList.get(0);
        Date currDate = currDateStr.equals(" ") ? new Date()
                : FormatHelper.StringToDate(currDateStr, "yyyyMMddHHmmss");
        String newDateStr = newsList.get(0);
        Date newDate = FormatHelper.StringToDate(newDateStr, "yyyyMMddHHmmss");

        if (currTime.length() > 8) { currTime = currTime.substring(8); }
        if (newTime.length() > 8) { newTime = newTime.substring(8); }
        if(currTime.equals(newTime)) { return false; }
        Calendar c = FormatHelper.GetUTCCalendar();
        // E.g. with expiryPeriod 24, a record issued 25 hours ago returns false even though its
        // time changed.
        c.add(Calendar.HOUR_OF_DAY, -expiryPeriod);
        if (!newDate.before(c.getTime())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Fills both maps with the same stored records keyed by code. When the file is empty, 24
     * placeholder records are saved and the method calls itself to read them back through the
     * non-empty branch.
     */
    public final void loadWarningData(HashMap<String, String> currData, HashMap<String, String> originData) {
        ArrayList<String> currWarningList = FileHelper.ReadTextFile(this, "warning_data.data");
        if(currWarningList.size() == 0) {
            HashMap<String, String> templateWarnings = new HashMap<>();
            // Date, level and time are blank; the trailing space keeps split returning four
            // elements.
            templateWarnings.put("WCOLD", " #WCOLD# # ");
            templateWarnings.put("WFIRER", " #WFIRER# # ");
            templateWarnings.put("WFIREY", " #WFIREY# # ");
            templateWarnings.put("WFNTSA", " #WFNTSA# # ");
            templateWarnings.put("WFROST", " #WFROST# # ");
            templateWarnings.put("WHOT", " #WHOT# # ");
            templateWarnings.put("WL", " #WL# # ");
            templateWarnings.put("WMSGNL", " #WMSGNL# # ");
            templateWarnings.put("TCPRE8UP", " #TCPRE8UP# # ");
            templateWarnings.put("TC1", " #TC1# # ");
            templateWarnings.put("TC3", " #TC3# # ");
            templateWarnings.put("TC8NE", " #TC8NE# # ");
            templateWarnings.put("TC8NW", " #TC8NW# # ");
            templateWarnings.put("TC8SE", " #TC8SE# # ");
            templateWarnings.put("TC8SW", " #TC8SW# # ");
            templateWarnings.put("TC9", " #TC9# # ");
            templateWarnings.put("TC10", " #TC10# # ");
            templateWarnings.put("TC_CANCEL", " #TC_CANCEL# # ");
            templateWarnings.put("WRAINA", " #WRAINA# # ");
            templateWarnings.put("WRAINR", " #WRAINR# # ");
            templateWarnings.put("WRAINB", " #WRAINB# # ");
            templateWarnings.put("WTM", " #WTM# # ");
            templateWarnings.put("WTS", " #WTS# # ");
            templateWarnings.put("hko", " #hko# # ");
            saveWarningData(templateWarnings);
            loadWarningData(currData, originData);
        } else {
            try {
                // A line without '#' throws; the file is deleted so the next run reseeds it, and
                // the maps keep whatever was read before that line.
                for(String i : currWarningList) {
                    ArrayList<String> message = new ArrayList<>(Arrays.asList(i.split("#")));
                    currData.put(message.get(1), i);
                    originData.put(message.get(1), i);
                }
            } catch(Exception ex) {
                FileHelper.DeleteFile(this, "warning_data.data");
            }
        }
    }

    /**
     * Writes one line per map value in HashMap order, which does not matter because loading keys
     * each line by its code.
     */
    public final void saveSwtData(HashMap<String, String> data) {
        ArrayList<String> saveList = new ArrayList<>();
        for(String i : data.keySet()) {
            saveList.add(data.get(i));
        }
        FileHelper.saveTextFile(this, "swt_data.data", saveList);
    }

    /**
     * Same format as saveSwtData: one record per line, with order not significant.
     */
    public final void saveWarningData(HashMap<String, String> data) {
        ArrayList<String> saveList = new ArrayList<>();
        for(String i : data.keySet()) {
            saveList.add(data.get(i));
        }
        FileHelper.saveTextFile(this, "warning_data.data", saveList);
    }

    /**
     * Job id 1001 stays fixed because JobIntentService needs the same id for all work enqueued for
     * one service class.
     */
    public static void startService(Context context) {
        Intent i = new Intent();
        i.putExtra("mode", "service");
        PollingHandlerService.enqueueWork(context, PollingHandlerService.class,
                1001, i);
    }

    public static void startWarningPolling(Context context) {
        // The first alarm fires 30,000 ms from now on the elapsed-realtime clock, which keeps
        // counting during sleep.
        long initWaitTime = 1000 * 30;
        long startTime = SystemClock.elapsedRealtime() + initWaitTime;
        AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        if(am != null) {
            Intent alarmIntent = new Intent("hko.CalleVo.polling_trigger");
            // The explicit component makes the broadcast reach only that receiver.
            alarmIntent.setComponent(new ComponentName("hko.CalleVo_v1_0", "hko.notification.PollingBCReceiver"));
            // Request code 0 with this action and component identifies the alarm; setRepeating
            // with a matching PendingIntent replaces the earlier schedule rather than adding a
            // second one.
            PendingIntent alarmPending = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // create loop every 5 minutes
            am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, startTime, 1000 * 60 * 5, alarmPending);
        }
    }

    public static void cancelWarningPolling(Context context) {
        AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        if (am != null) {
            // The intent must match the one in startWarningPolling in action, component and
            // request code, or the alarm would not be found.
            Intent alarmIntent = new Intent("hko.CalleVo.polling_trigger");
            alarmIntent.setComponent(new ComponentName("hko.CalleVo_v1_0", "hko.notification.PollingBCReceiver"));
            PendingIntent alarmPending = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // The PendingIntent itself is also cancelled, so it can no longer be sent.
            alarmPending.cancel();
            am.cancel(alarmPending);
        }
    }
}
