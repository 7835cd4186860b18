/*
 * Polls two text feeds of weather warnings on a periodic WorkManager schedule and notifies the
 * user about records that changed since the last poll. schedule and cancelWork manage the unique
 * work. doWork reads the settings, downloads each feed, and passes it to checkWarnings or
 * checkSwtWarnings. Each feed is a list of '@'-separated records, and field 1 of each
 * '#'-separated record is a code. Each check loads the last record for each code from a private
 * file, decides which codes changed, saves the merged map, then sends notifications. The check
 * methods read context, preferences, expiryPeriod and the feed fields, which doWork sets first, so
 * they must run after it.
 */
package hko.notification;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.http.HttpResponseCache;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import common.CommonLogic;
import common.FileHelper;
import common.FormatHelper;
import common.LocalResourceReader;
import common.ResourceHelper;
import common.WarningUtils;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.DownloadData;
import hko.CalleVo_v1_0.readResourceConfig;
import hko.notification.builder.AbstractNotificationBuilder;
import hko.notification.builder.SWTNotificationBuilder;
import hko.notification.builder.WarningNotificationBuilder;
import hko.vo.notification.SWTNotification;
import hko.vo.notification.WarningNotification;

import network.NetworkStatus;

import unnamed.StringUtils3;

public final class WarningPollingWorker extends Worker {
    public final PreferenceControl settings;
    public final LocalResourceReader strings;
    public final DownloadData httpClient;

    public Context context;
    public SharedPreferences preferences;

    /**
     * Holds the latest warning feed with carriage returns and line feeds removed. checkWarnings
     * splits it on '@' and then on '#'.
     */
    public String warningData;
    /**
     * Sets, in hours, how old a record may be. Records stamped earlier than this many hours before
     * the UTC calendar's time are neither stored nor notified.
     */
    public int expiryPeriod;
    public String swtData;
    /**
     * checkWarnings loads this when it has notifications to send. checkSwtWarnings loads it again
     * only if it is still null.
     */
    public HashMap iconMapping;

    /**
     * The app's component does not build this worker, so WorkManager's default factory creates it
     * with this constructor and it builds its own helpers.
     */
    public WarningPollingWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.settings = new PreferenceControl(context);
        this.strings = new LocalResourceReader(context);
        this.httpClient = new DownloadData(context);
    }

    /**
     * Does nothing when warning notifications are off, so a job that is already scheduled stays
     * until doWork sees the setting and cancels itself. With update true, the existing work is
     * cancelled and enqueued again, which restarts its 15-minute period. Otherwise UPDATE keeps
     * the current schedule and applies the new request to it. The network constraint holds each
     * run back until a connection exists.
     */
    public static void schedule(Context context, PreferenceControl settings, boolean update) {
        if (settings.isWarningNotificationOn()) {
            PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(WarningPollingWorker.class, 15L, TimeUnit.MINUTES);
            Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
            builder.setConstraints(constraints);
            builder.addTag("POLLING_WARNING");
            WorkManager.getInstance(context).enqueueUniquePeriodicWork("POLLING_WARNING", update ? ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE : ExistingPeriodicWorkPolicy.UPDATE, builder.build());
        }
    }

    /**
     * Cancels both the one-off and the periodic unique work names. Any exception is swallowed, so
     * callers need no handling.
     */
    public static void cancelWork(Context context) {
        try {
            WorkManager workManager = WorkManager.getInstance(context);
            workManager.cancelUniqueWork("POLLING_WARNING_ONCE");
            workManager.cancelUniqueWork("POLLING_WARNING");
        } catch (Exception ignored) {}
    }

    /**
     * Every path returns success, including exceptions caught at the end, so WorkManager never
     * retries a failed poll. The next attempt is the next periodic run.
     */
    @Override
    public final Result doWork() {
        try {
            context = getApplicationContext();
            // The setting may have been switched off after scheduling, so the job removes itself
            // here.
            if(!settings.isWarningNotificationOn()) {
                cancelWork(context);
                return Result.success();
            }

            if(NetworkStatus.isUnavailable()) {
                return Result.success();
            }

            NotificationUtils.createDefaultChannel(context);

            WarningUtils.logPollingWarningRequest(context);
            preferences = context.getSharedPreferences("calleVo_v1.0", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = preferences.edit();
            final readResourceConfig resourceConfig = new readResourceConfig(context);
            // The expiry period comes from the resource config. A value that is not a number
            // throws here, and the outer catch ends the run before any download.
            this.expiryPeriod = Integer.parseInt(resourceConfig.getString("string", "warning_notification_expiry_period"));

            WarningNotificationSetup.FirstTimeSetup(context, preferences, editor);

            // Polling happens only once this flag is set, and it defaults to false.
            if (preferences.getBoolean("warning_notification.alarm_started", false)) {
                try {
                    // The feed URL is picked by the stored language, falling back to 'en'.
                    final String url = resourceConfig.getString("string", "warning_notification_url_" + preferences.getString("lang", "en"));
                    this.warningData = StringUtils3.normalize(httpClient.downloadTextNoCache(url));
                    // Line breaks are removed so that only '@' separates records.
                    this.warningData = warningData.replace("\r", "").replace("\n", "");
                    this.checkWarnings();
                    Date now = new Date();
                    // Records the success time in MMddHHmm form (month, day, hour, minute, no
                    // year). It is written only when both the download and checkWarnings finish
                    // without throwing.
                    editor.putString("warning_notification.last_success", new SimpleDateFormat("MMddHHmm", Locale.US).format(now));
                    editor.apply();
                } catch (Exception e) {
                    Date now = new Date();
                    // Any failure in the download or the comparison lands here and stamps the
                    // failure time in the same format instead.
                    editor.putString("warning_notification.last_fail", new SimpleDateFormat("MMddHHmm", Locale.US).format(now));
                    editor.apply();
                }

                // The second feed has its own try block, so its failures are ignored, touch
                // neither timestamp, and cannot undo the warning check above.
                try {
                    final String url = resourceConfig.getString("string", "warning_notification_swt_url_" + preferences.getString("lang", "en"));
                    this.swtData = StringUtils3.normalize(httpClient.downloadTextNoCache(url));
                    this.swtData = swtData.replace("\r", "").replace("\n", "");
                    this.checkSwtWarnings();
                } catch (Exception ignored) { }
            }

            ObjectMapper mapper = CommonLogic.JSON_MAPPER;
            // Flushes the installed HTTP response cache, if there is one.
            final HttpResponseCache cache = HttpResponseCache.getInstalled();
            if(cache != null) {
                cache.flush();
            }
        } catch (Exception ignored) {}

        return Result.success();
    }

    /**
     * Builds the last known record for each code, merges in the current feed, and notifies for
     * codes whose record counts as new. A code is accepted only if its new status qualifies, it
     * differs from the stored record in status or serial time, and its serial time is inside the
     * expiry window. Accepted records replace the stored ones whether or not a notification is
     * later allowed.
     */
    public final void checkWarnings() {
        HashMap lastWarnings = new HashMap();
        try {
            ArrayList array = FileHelper.ReadTextFile(context, "warning_data.data");
            // An empty file seeds placeholders for the known codes and saves them. A placeholder
            // such as ' #WL# # ' splits into ' ', 'WL', ' ', ' ', so its serial field is a single
            // space.
            if (array.size() == 0) {
                lastWarnings.put("WCOLD", " #WCOLD# # ");
                lastWarnings.put("WFIRER", " #WFIRER# # ");
                lastWarnings.put("WFIREY", " #WFIREY# # ");
                lastWarnings.put("WFNTSA", " #WFNTSA# # ");
                lastWarnings.put("WFROST", " #WFROST# # ");
                lastWarnings.put("WHOT", " #WHOT# # ");
                lastWarnings.put("WL", " #WL# # ");
                lastWarnings.put("WMSGNL", " #WMSGNL# # ");
                lastWarnings.put("TCPRE8UP", " #TCPRE8UP# # ");
                lastWarnings.put("TC1", " #TC1# # ");
                lastWarnings.put("TC3", " #TC3# # ");
                lastWarnings.put("TC8NE", " #TC8NE# # ");
                lastWarnings.put("TC8NW", " #TC8NW# # ");
                lastWarnings.put("TC8SE", " #TC8SE# # ");
                lastWarnings.put("TC8SW", " #TC8SW# # ");
                lastWarnings.put("TC9", " #TC9# # ");
                lastWarnings.put("TC10", " #TC10# # ");
                lastWarnings.put("TC_CANCEL", " #TC_CANCEL# # ");
                lastWarnings.put("WRAINA", " #WRAINA# # ");
                lastWarnings.put("WRAINR", " #WRAINR# # ");
                lastWarnings.put("WRAINB", " #WRAINB# # ");
                lastWarnings.put("WTM", " #WTM# # ");
                lastWarnings.put("WTS", " #WTS# # ");
                lastWarnings.put("hko", " #hko# # ");
                this.saveWarningData(lastWarnings);
            } else {
                for (Object anArray : array) {
                    String record = (String) anArray;
                    String code = (String) (new ArrayList(Arrays.asList(record.split("#")))).get(1);
                    lastWarnings.put(code, record);
                }
            }
        } catch (Exception ignored) {}

        String[] lines = warningData.split("@");
        ArrayList list = new ArrayList(Arrays.asList(lines));
        HashMap updateWarnings = new HashMap(); // code => warning

        // Read warning info into map
        for(Object string : list) {
            String line = (String) string;
            if(line.equals("")) continue;

            // This split and the get(1) below are outside any try block. A record with no '#'
            // therefore throws out of the method to doWork, which records a failure.
            List<String> data = new ArrayList<>(Arrays.asList(line.split("#")));
            // All WMSGNL variants are stored under a single code
            if (data.get(1).indexOf("WMSGNL") == 0) {
                // replace rewrites every occurrence of the variant code in the line, so a code
                // WMSGNL2 becomes WMSGNL. If several variants appear, the last one in the feed
                // takes the single slot.
                line = line.replace(data.get(1), "WMSGNL");
                data.set(1, "WMSGNL");
            }
            String code = data.get(1);
            // When a code appears more than once, the last record in the feed is kept.
            updateWarnings.put(code, line);
        }

        boolean saving = false;
        HashMap newWarnings = new HashMap();
        for (Object key : updateWarnings.keySet()) {
            String code = (String) key;
            boolean update = false;
            if (!lastWarnings.containsKey(code)) {
                // A code not seen before gets a placeholder, so the comparison below always has a
                // last record to compare against.
                lastWarnings.put(code, String.format(" #%s# # ", code));
            }
            String lastWarning = (String) lastWarnings.get(code);
            String updateWarning = (String) updateWarnings.get(code);

            try {
                if (!StringUtils3.isBlank(lastWarning) && !StringUtils3.isBlank(updateWarning)) {
                    // Parse last warning
                    List last = new ArrayList(Arrays.asList(lastWarning.split("#")));
                    // Parse new warning
                    List updateFields = new ArrayList(Arrays.asList(updateWarning.split("#")));
                    String typeCodeLast = (String) last.get(1);
                    String typeCodeUpdate = (String) updateFields.get(1);
                    String statusLast = (String) last.get(2);
                    String statusUpdate = (String) updateFields.get(2);
                    // A placeholder's blank serial becomes the current time, which will rarely
                    // equal a parsed feed serial. The first real record for a code therefore
                    // normally counts as a change.
                    Date serialLast = ((String) last.get(3)).equals(" ") ? new Date() : FormatHelper.StringToDate((String) last.get(3), "yyyyMMddHHmm");
                    Date serialUpdate = FormatHelper.StringToDate((String) updateFields.get(3), "yyyyMMddHHmm");
                    if ((statusUpdate.equals("I") || statusUpdate.equals("C") || (typeCodeUpdate.equals("WTS") && statusUpdate.equals("E")) || (typeCodeUpdate.equals("WTS") && statusUpdate.equals("X")))
                            && (!statusLast.equals(statusUpdate) || serialLast == null || !serialLast.equals(serialUpdate))) {
                        // For example, with expiryPeriod 6 and the UTC calendar at 12:00, the
                        // cutoff is 06:00. A serial of 05:59 is rejected, and 06:00 is accepted
                        // because the test is 'not before'.
                        Calendar expireDate = FormatHelper.GetUTCCalendar();
                        expireDate.add(Calendar.HOUR_OF_DAY, -(this.expiryPeriod));
                        update = !serialUpdate.before(expireDate.getTime()) && (!typeCodeLast.equals("WMSGNL") || !statusLast.equals("I") || !statusUpdate.equals("I") || !last.get(0).equals(updateFields.get(0)));
                    }
                }
            } catch (Exception ignored) { }

            if (update) {
                saving = true;
                lastWarnings.put(code, updateWarnings.get(code));
                newWarnings.put(code, updateWarnings.get(code));
            }
        }
        if (saving) {
            // saveWarningData returns true unless the write throws, and a throw leaves the method
            // before any notification is sent.
            saving = this.saveWarningData(lastWarnings);
        }

        if (saving && newWarnings.size() > 0) {
            this.iconMapping = ResourceHelper.GetText(context, "text/warning_notification/warning_icon_mapping");
            final AbstractNotificationBuilder<WarningNotification> sender = new WarningNotificationBuilder(context);
            for (Object key : newWarnings.keySet()) {
                String code = (String) key;
                try {
                    String info = (String) newWarnings.get(code);
                    List parts = new ArrayList(Arrays.asList(info.split("#")));

                    // Get notification preference
                    boolean show = parts.get(1).equals("hko") || parts.get(1).equals("TC_CANCEL");
                    if (!show) {
                        if (((String) parts.get(1)).indexOf("TC8") == 0) {
                            show = preferences.getBoolean("warning_notification.TC8_ALL", false);
                        } else if (((String) parts.get(1)).indexOf("WMSGNL") == 0) {
                            show = preferences.getBoolean("warning_notification.WMSGNL_ALL", false);
                        } else {
                            show = preferences.getBoolean("warning_notification." + ((String) parts.get(1)), false);
                        }
                    }

                    // Notify warning if allowed
                    if (show) {
                        // The notification gets the code, the status and field 0, with an empty
                        // last argument. A send that fails is ignored, and the loop moves on to
                        // the next code.
                        sender.send(new WarningNotification((String) parts.get(1), (String) parts.get(2), (String) parts.get(0), ""));
                    }
                } catch (Exception ignored) { }
            }
        }
    }

    /**
     * Follows the same flow as checkWarnings for the second feed, stored in swt_data.data. The
     * accept decision here is shouldNotify, and every accepted record is sent with no per-code
     * preference check.
     */
    public final void checkSwtWarnings() {
        HashMap lastWarnings = new HashMap();
        try {
            ArrayList array = FileHelper.ReadTextFile(context, "swt_data.data");
            if (array.size() == 0) {
                // Placeholders here have three fields; for example, ' #Pre8# ' splits into ' ',
                // 'Pre8', ' '.
                lastWarnings.put("Pre8", " #Pre8# ");
                lastWarnings.put("Pre_Amber", " #Pre_Amber# ");
                lastWarnings.put("MHEAD", " #MHEAD# ");
                lastWarnings.put("TornadoReport", " #TornadoReport# ");
                lastWarnings.put("WaterspoutReport", " #WaterspoutReport# ");
                lastWarnings.put("HailReport", " #HailReport# ");
                lastWarnings.put("GustReport", " #GustReport# ");
                lastWarnings.put("GustForecast", " #GustForecast# ");
                lastWarnings.put("StrongMonsoon", "#StrongMonsoon# ");
                this.saveSwtData(lastWarnings);
            } else {
                for (Object anArray : array) {
                    String record = (String) anArray;
                    String code = (String) (new ArrayList(Arrays.asList(record.split("#")))).get(1);
                    lastWarnings.put(code, record);
                }
            }
        } catch (Exception ignored) {}

        // Strip the HKO markers and collapse empty fields
        this.swtData = this.swtData.replace("HKO^^", "").replace("^^HKO", "").replace("##", "#");

        String[] lines = this.swtData.split("@");
        ArrayList list = new ArrayList(Arrays.asList(lines));
        HashMap updateLines = new HashMap();
        for(Object string : list) {
            String line = (String) string;
            if(line.equals("")) continue;
            List<String> data = new ArrayList<>(Arrays.asList(line.split("#")));
            // Records are keyed by field 1, and the last duplicate wins. This get(1) is outside a
            // try block, so a line without '#' ends the method, and doWork's catch ignores the
            // error.
            updateLines.put(data.get(1), line);
        }

        boolean saving = false;
        HashMap newWarnings = new HashMap();
        for (Object key : updateLines.keySet()) {
            try {
                String code = (String) key;
                if (!lastWarnings.containsKey(code)) {
                    // A placeholder's status is a single space, which normally differs from a real
                    // status. The first real record for a code is therefore accepted unless it has
                    // expired.
                    lastWarnings.put(code, String.format(" #%s# ", code));
                }
                if (shouldNotify((String) lastWarnings.get(code), (String) updateLines.get(code))) {
                    lastWarnings.put(code, updateLines.get(code));
                    newWarnings.put(code, updateLines.get(code));
                    saving = true;
                }
            } catch (Exception ignored) {}
        }

        if (saving) {
            saving = this.saveSwtData(lastWarnings);
        }

        if (saving && newWarnings.size() > 0) {
            // The mapping is reused if checkWarnings already loaded it during this run.
            if (iconMapping == null) {
                this.iconMapping = ResourceHelper.GetText(context, "text/warning_notification/warning_icon_mapping");
            }
            AbstractNotificationBuilder<SWTNotification> sender = new SWTNotificationBuilder(context);
            for (Object key : newWarnings.keySet()) {
                String code = (String) key;
                String detail = (String) newWarnings.get(code);
                List fields = new ArrayList(Arrays.asList(detail.split("#")));
                String swtId = (String) fields.get(1);
                // Field 1 becomes the id and field 2 the content. A send that throws here is not
                // caught inside the loop, so it ends the loop and reaches doWork's catch.
                String content = (String) fields.get(2);
                sender.send(new SWTNotification(swtId, content));
            }
        }
    }

    /**
     * Writes every stored record, one per entry, in HashMap iteration order, so the order in the
     * file is unspecified. It reports true whenever the write returns, and a write that throws
     * propagates to the caller.
     */
    public final boolean saveSwtData(HashMap warnings) {
        final ArrayList<String> list = new ArrayList<>();
        for(Object key : warnings.keySet()) {
            list.add((String) warnings.get((String) key));
        }
        FileHelper.saveTextFile(context, "swt_data.data", list);
        return true;
    }

    /**
     * Works the same way as saveSwtData, but writes to warning_data.data.
     */
    public final boolean saveWarningData(HashMap warnings) {
        final ArrayList<String> list = new ArrayList<>();
        for(Object key : warnings.keySet()) {
            list.add((String) warnings.get((String) key));
        }
        FileHelper.saveTextFile(context, "warning_data.data", list);
        return true;
    }

    /**
     * Decides whether a record from the second feed is new. Both strings must be non-blank, and
     * the status in field 2 must differ from the stored one after the first 8 characters are
     * dropped from any status longer than 8. The record also passes only if field 0, parsed as
     * yyyyMMddHHmmss, is not earlier than expiryPeriod hours before the UTC calendar. Any
     * exception, such as too few fields, returns false.
     */
    public final boolean shouldNotify(String last, String current) {
        try {
            if (StringUtils3.isBlank(last) || StringUtils3.isBlank(current)) {
                return false;
            }
            ArrayList<String> lastDetails = new ArrayList(Arrays.asList(last.split("#")));
            ArrayList<String> currentDetails = new ArrayList(Arrays.asList(current.split("#")));
            String lastStatus = lastDetails.get(2);
            String currentStatus = currentDetails.get(2);
            Date lastDate = (lastDetails.get(0).equals(" ")) ? new Date()
                    : FormatHelper.StringToDate(lastDetails.get(0), "yyyyMMddHHmmss");
            Date currentDate = FormatHelper.StringToDate(currentDetails.get(0), "yyyyMMddHHmmss");

            // For example, 'ABCDEFGHxyz' is compared as 'xyz', while a status of 8 or fewer
            // characters is compared whole.
            lastStatus = lastStatus.length() > 8 ? lastStatus.substring(8) : lastStatus;
            currentStatus = currentStatus.length() > 8 ? currentStatus.substring(8) : currentStatus;
            // If the statuses are equal, the method returns false even when the timestamp has
            // changed.
            if (!lastStatus.equals(currentStatus)) {
                Calendar expireDate = FormatHelper.GetUTCCalendar();
                expireDate.add(Calendar.HOUR_OF_DAY, -(this.expiryPeriod));
                return !currentDate.before(expireDate.getTime());
            }
        } catch (Exception ignored) {}
        return false;
    }
}
