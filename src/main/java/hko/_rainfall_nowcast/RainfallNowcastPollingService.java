/*
 * Runs one rainfall nowcast check per start intent, on the IntentService worker thread.
 * onHandleIntent first picks a position: a fresh fix awaited for about 5 s, the last known
 * location, or a stored custom point. It then decides from the time and the distance since the
 * last notified check whether to go on. ProcessRainfallNowcast snaps the position to the nearest
 * point of a bundled lat/lon grid, downloads that point's forecast and turns four rain rates into
 * a level key. Location updates and the notification are posted to a Handler on the main thread as
 * messages 1, 2 and 3. The fields lat, lon, locate_success and notify_message carry values between
 * the two threads.
 */
package hko._rainfall_nowcast;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.widget.RemoteViews;

import com.google.android.maps.GeoPoint;

import common.FormatHelper;
import common.LoadingHelper;
import common.LocationHelper;
import common.ResourceHelper;

import hko.CalleVo_v1_0.AgreementPage;
import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.downloadData;
import hko.CalleVo_v1_0.readResourceConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

public class RainfallNowcastPollingService extends IntentService implements Handler.Callback, LocationHelper.CustomLocationListener {

    /**
     * Static so the receiver can acquire it before the service exists and the service can release
     * it afterwards; it is created once and counts acquires, so each acquire needs one release.
     */
    private static PowerManager.WakeLock cpu_lock;

    /**
     * Set at the start of each "service" run; handleMessage case 3 also relies on them being set.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefs_editor;
    private readResourceConfig rrc;
    private HashMap<String, String> translate;

    private Handler ui_handler;
    private LocationHelper location_helper;
    private Thread location_thread;

    /**
     * Distinct grid latitudes from the mapping resource, sorted ascending; rebuilt on every
     * ProcessRainfallNowcast call.
     */
    private ArrayList<Double> sort_lat_list;
    private ArrayList<Double> sort_lon_list;
    /**
     * Parallel with lon_list: index i pairs lat_list[i] with lon_list[i] as one of four candidate
     * grid corners.
     */
    private ArrayList<Double> lat_list;
    private ArrayList<Double> lon_list;
    private boolean lat_lon_ready;
    private double lat;
    private double lon;
    private String data;
    private String rainfall_msg;
    /**
     * Written by LocationUpdated while the worker polls it in its wait loop.
     */
    private boolean locate_success;
    /**
     * Passes the finished text from the worker thread to handleMessage case 3.
     */
    private String notify_message;

    public RainfallNowcastPollingService() {
        super("RainfallNowcastPollingService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate runs on the main thread, so this Handler handles its messages there while
        // onHandleIntent runs on the worker thread.
        ui_handler = new Handler(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Only "service" mode does any work; any other mode ends without touching preferences.
        String mode = intent.getExtras().getString("mode");
        if (mode.equals("service")) {
            prefs = getSharedPreferences("calleVo_v1.0", Context.MODE_PRIVATE);
            prefs_editor = prefs.edit();
            rrc = new readResourceConfig(this);
            RainfallNowcastSetup.FirstTimeSetup(this, prefs, prefs_editor);
            if (prefs.getBoolean("rainfall_nowcast.service_started", false)) {
                int report_interval = prefs.getInt("rainfall_nowcast.report_interval", 30);
                // 0 means no check has ever produced a notification.
                long last_check_time_value = prefs.getLong("rainfall_nowcast.last_check_time", 0);
                int check_distance = prefs.getInt("rainfall_nowcast.check_distance", 0);
                // Stored as float and widened here; 0 stands for no stored position.
                double last_check_lat = prefs.getFloat("rainfall_nowcast.last_check_lat", 0);
                double last_check_lon = prefs.getFloat("rainfall_nowcast.last_check_lon", 0);
                try {
                    boolean check_last_time_ok = false;

                    if (last_check_time_value == 0) {
                        // First time
                        check_last_time_ok = true;
                    }else{
                        Calendar last_check_time = Calendar.getInstance();
                        last_check_time.setTimeInMillis(last_check_time_value);
                        Calendar now_time = Calendar.getInstance();
                        // Example: report_interval 30 and now 10:00 gives 09:30, so the time test
                        // passes only if the last notified check was before 09:30.
                        now_time.add(Calendar.MINUTE, -report_interval);

                        check_last_time_ok = now_time.after(last_check_time);
                    }

                    lat_lon_ready = false;

                    if (prefs.getBoolean("rainfall_nowcast.use_mobile_location", false)) {
                        // Using mobile location
                        locate_success = false;
                        // Starts location updates on the main thread, then polls every 100 ms;
                        // current_wait reaches 5100 before the loop gives up, so the wait is about
                        // 5.1 s at most.
                        ui_handler.sendEmptyMessage(1);
                        int max_wait = 5000;
                        int current_wait = 0;
                        while (locate_success == false && current_wait <= max_wait) {
                            current_wait += 100;
                            LoadingHelper.Sleep(100);
                        }
                        // Updates are stopped whether or not a fix arrived.
                        ui_handler.sendEmptyMessage(2);
                        if (locate_success) {
                            // Success
                            if (LocationHelper.IsInHK(lat, lon)) {
                                // Using gps location
                                lat_lon_ready = true;
                            }else{
                                // Not in HK
                                lat_lon_ready = false;
                            }
                        }else{
                            // Failure, get last known location
                            // Get most recent location
                            LocationManager lm = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
                            // Empty Criteria and enabledOnly false pick the best provider even if
                            // it is disabled, to read its cached fix.
                            String best_provider = lm.getBestProvider(new Criteria(), false);
                            Location loc = lm.getLastKnownLocation(best_provider);
                            if (loc != null) {
                                lat = loc.getLatitude();
                                lon = loc.getLongitude();
                                lat_lon_ready = true;
                            }else{
                                lat_lon_ready = false;
                            }
                        }
                    }else{
                        // The custom point is always treated as ready; keys that were never saved
                        // read as 0.
                        lat = prefs.getFloat("rainfall_nowcast.user_location_lat", 0);
                        lon = prefs.getFloat("rainfall_nowcast.user_location_lng", 0);
                        lat_lon_ready = true;
                    }

                    if (!lat_lon_ready) {
                        // Failures are stamped as month, day, hour and minute.
                        prefs_editor.putString("rainfall_nowcast.last_fail", FormatHelper.FormatDate(new Date(), "MMddHHmm"));
                        prefs_editor.commit();
                    }else{
                        boolean proceed = false;
                        // With mobile location, either enough time has passed or the user has
                        // moved more than check_distance; a custom location uses the time test
                        // only.
                        if (prefs.getBoolean("rainfall_nowcast.use_mobile_location", false)) {
                            // Using mobile location
                            if (check_last_time_ok) {
                                // Last checked time ok
                                proceed = true;
                            }else if (check_distance != 0) {
                                // Check distance settings available
                                if (last_check_lat == 0 || last_check_lon == 0) {
                                    // Last check lat/lon not exists, e.g. first time
                                    proceed = true;
                                }else{
                                    // Check if distance exceeds
                                    if (LocationHelper.GetExactDistance(last_check_lat, last_check_lon, lat, lon) > check_distance) {
                                        proceed = true;
                                    }
                                }
                            }
                        }else{
                            // Using custom loc
                            if (check_last_time_ok) {
                                // Last checked time ok
                                proceed = true;
                            }
                        }

                        if (proceed) {
                            // True only when rain is forecast and a notification has been queued.
                            boolean process_result = ProcessRainfallNowcast();

                            Date now_time = new Date();

                            // Time and position are stored only after a rain notification, so dry
                            // checks leave the last time unchanged and the next alarm checks again
                            // regardless of report_interval.
                            if (process_result) {
                                prefs_editor.putLong("rainfall_nowcast.last_check_time", now_time.getTime());
                                prefs_editor.putFloat("rainfall_nowcast.last_check_lat", (float) lat);
                                prefs_editor.putFloat("rainfall_nowcast.last_check_lon", (float) lon);
                            }

                            // Recorded for every completed check, rain or not.
                            prefs_editor.putString("rainfall_nowcast.last_success", FormatHelper.FormatDate(now_time, "MMddHHmm"));
                            prefs_editor.commit();
                        }
                    }
                }catch (Exception e) {
                    // Any exception, such as a failed download or a bad number, is recorded as a
                    // failure instead of stopping the service.
                    prefs_editor.putString("rainfall_nowcast.last_fail", FormatHelper.FormatDate(new Date(), "MMddHHmm"));
                    prefs_editor.commit();
                }
            }
            // Releases the lock the receiver took, once this run is over.
            ReleaseWakeLock();
        }
    }

    /**
     * Each resource line is "lat#lon". Distinct values are collected into two axes and sorted, so
     * the grid points form a lattice of these latitudes and longitudes. contains compares Double
     * values for equality.
     */
    private void PrepareRainfallNowcastDesc() {
        sort_lat_list = new ArrayList<Double>();
        sort_lon_list = new ArrayList<Double>();
        String content = ResourceHelper.GetAllText(this, "text/rainfall_nowcast/rainfall_nowcast_lat_lon_mapping");
        ArrayList<String> lines = new ArrayList<String>(Arrays.asList(content.split(FormatHelper.new_line)));
        for (String line : lines) {
            // Line breaks left over from the split are stripped before the values are parsed.
            line = line.replace("\r", "");
            line = line.replace("\n", "");
            ArrayList<String> values = new ArrayList<String>(Arrays.asList(line.split("#")));
            double lat = Double.parseDouble(values.get(0));
            double lon = Double.parseDouble(values.get(1));

            if (!sort_lat_list.contains(lat)) {
                sort_lat_list.add(lat);
            }

            if (!sort_lon_list.contains(lon)) {
                sort_lon_list.add(lon);
            }
        }

        Collections.sort(sort_lat_list);
        Collections.sort(sort_lon_list);
    }

    private boolean ProcessRainfallNowcast() throws Exception {
        PrepareRainfallNowcastDesc();

        int final_index = -1;
        double smallest_distance = Double.MAX_VALUE;

        double x1 = 0;
        double x2 = 0;
        double y1 = 0;
        double y2 = 0;

        // A longitude outside the grid is clamped to the nearest edge, so x1 and x2 are the same.
        if (lon <= sort_lon_list.get(0)) {
            x1 = sort_lon_list.get(0);
            x2 = x1;
        }else if (lon >= sort_lon_list.get(sort_lon_list.size() - 1)) {
            x1 = sort_lon_list.get(sort_lon_list.size() - 1);
            x2 = x1;
        }else{
            // The position lies strictly inside the axis here, so the first value >= lon is found
            // at count >= 1 and count - 1 is valid. Example: on the axis 113.9, 114.0, 114.1, lon
            // 114.05 gives x1 114.1 and x2 114.0.
            for(int count = 0; count < sort_lon_list.size(); count++) {
                if (sort_lon_list.get(count) >= lon) {
                    x1 = sort_lon_list.get(count);
                    x2 = sort_lon_list.get(count - 1);
                    break;
                }
            }
        }

        if (lat <= sort_lat_list.get(0)) {
            y1 = sort_lat_list.get(0);
            y2 = y1;
        }else if (lat >= sort_lat_list.get(sort_lat_list.size() - 1)) {
            y1 = sort_lat_list.get(sort_lat_list.size() - 1);
            y2 = y1;
        }else{
            for(int count = 0; count < sort_lat_list.size(); count++) {
                if (sort_lat_list.get(count) >= lat) {
                    y1 = sort_lat_list.get(count);
                    y2 = sort_lat_list.get(count - 1);
                    break;
                }
            }
        }

        lat_list = new ArrayList<Double>();
        lon_list = new ArrayList<Double>();

        // The corners are (y1,x1), (y1,x2), (y2,x1) and (y2,x2); at the edges some corners repeat.
        lat_list.add(y1);
        lat_list.add(y1);
        lat_list.add(y2);
        lat_list.add(y2);

        lon_list.add(x1);
        lon_list.add(x2);
        lon_list.add(x1);
        lon_list.add(x2);

        // Strict < keeps the earliest corner when distances tie.
        for (int count = 0; count < lat_list.size(); count++) {
            double check_lat = lat_list.get(count);
            double check_lon = lon_list.get(count);
            double distance = LocationHelper.GetDistance(lat, lon, check_lat, check_lon);
            if (distance < smallest_distance) {
                smallest_distance = distance;
                final_index = count;
            }
        }

        // Download data and process it

        double final_lat = lat_list.get(final_index);
        double final_lon = lon_list.get(final_index);

        // "0.###" keeps at most three decimals, so 114.1 gives "114.1" and the file requested is,
        // for example, "22.3_114.1.xml".
        String lat_str = FormatHelper.FormatNumber(final_lat, "0.###");
        String lon_str = FormatHelper.FormatNumber(final_lon, "0.###");

        downloadData dd = new downloadData();
        String download_path = rrc.getString("string", "rainfall_nowcast_url") + String.format("%s_%s.xml", lat_str, lon_str);

        String rainfall_nowcast_data = dd.downloadTextTimeout(download_path);
        rainfall_nowcast_data = rainfall_nowcast_data.replace("\r", "");
        rainfall_nowcast_data = rainfall_nowcast_data.replace("\n", "");

        // Records are split on '@' and their fields on '#'. Record 0 is a time, records 1-4 hold
        // the rain rates for four 5-minute periods in their first field, and records 5-7 hold the
        // message for each language.
        ArrayList<String> rainfall_data_list = new ArrayList<String>(Arrays.asList(rainfall_nowcast_data.split("@")));

        // Rain levels of the four periods, one digit each
        String key = "";

        // Loop the rainfall nowcast data
        int seq = 0;
        for (String rainfall_data : rainfall_data_list) {
            ArrayList<String> values = new ArrayList<String>(Arrays.asList(rainfall_data.split("#")));
            // Minute Rain Rate
            if (seq == 0) {
                // TIME, do nothing
            }else if (seq == 1) {
                // 0-5 mins
                key = key + GetRainLevel(Double.parseDouble(values.get(0)));
            }else if (seq == 2) {
                // 5-10 mins
                key = key + GetRainLevel(Double.parseDouble(values.get(0)));
            }else if (seq == 3) {
                // 10-15 mins
                key = key + GetRainLevel(Double.parseDouble(values.get(0)));
            }else if (seq == 4) {
                // 15-20 mins
                key = key + GetRainLevel(Double.parseDouble(values.get(0)));
            }else if (seq == 5) {
                // MSG_1
                if (prefs.getString("lang", "en").equals("en")) {
                    // The whole record is kept as the message, not just its first field.
                    rainfall_msg = rainfall_data;
                }
            }else if (seq == 6) {
                // MSG_2
                if (prefs.getString("lang", "en").equals("tc")) {
                    rainfall_msg = rainfall_data;

                }
            }else if (seq == 7) {
                // MSG_3
                if (prefs.getString("lang", "en").equals("sc")) {
                    rainfall_msg = rainfall_data;
                }
            }

            seq += 1;
        }

        // Example: rates 0.2, 1.0, 3.0 and 12 give "0123", which counts as rain. A reply with
        // fewer than five records gives a shorter key and no notification.
        if (!key.equals("0000") && key.length() == 4) {
            // Raining
            translate = ResourceHelper.GetText(this, "text/rainfall_nowcast/rainfall_nowcast_page", prefs.getString("lang", "en"));

            String desc = "";
            if (prefs.getBoolean("rainfall_nowcast.use_mobile_location", false)) {
                desc = translate.get("txt_user_mobile_location").replace("[desc]", rainfall_msg);
            }else{
                desc = translate.get("txt_user_custom_location").replace("[desc]", rainfall_msg);
            }

            Calendar send_time = Calendar.getInstance();
            // Rounds the minute down to a multiple of 5, e.g. 14:37 becomes 14:35.
            int send_min = (send_time.get(Calendar.MINUTE) / 5) * 5;
            send_time.set(Calendar.MINUTE, send_min);

            notify_message = String.format("%s: %s", FormatHelper.FormatCalendar(send_time, "HH:mm"), desc);

            // notify_message is set before the message is sent, so the handler reads the finished
            // text.
            ui_handler.sendEmptyMessage(3);
            return true;
        }else{
            return false;
        }
    }

    /**
     * The levels run 0 below 0.5, 1 for 0.5 up to 2.5, 2 for 2.5 up to 10, and 3 from 10 up. A NaN
     * rate matches no branch and stays 0.
     */
    private int GetRainLevel(double rain_rate) {
        int rain_level = 0;

        if (rain_rate < 0.5) {
            rain_level = 0;
        }else if (rain_rate >= 0.5 && rain_rate < 2.5) {
            rain_level = 1;
        }else if (rain_rate >= 2.5 && rain_rate < 10) {
            rain_level = 2;
        }else if (rain_rate >= 10) {
            rain_level = 3;
        }

        return rain_level;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if(msg.what == 1){
            // Runs on the main thread; SetListener(this) routes fixes to LocationUpdated.
            location_helper = new LocationHelper(this, 0);
            location_helper.SetListener(this);
            location_helper.StartLocationUpdate();
        }else if(msg.what == 2){
            location_helper.StopLocationUpdate();
        }else if (msg.what == 3) {
            // The title is looked up per language, e.g. "widget_NoWarning_Title_en".
            String title = rrc.getString("string", "widget_NoWarning_Title_" + prefs.getString("lang", "en"));

            // Create the explicit intent
            Intent ni = new Intent(this, AgreementPage.class);
            ni.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ni.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The extra tells AgreementPage that the user came from a nowcast notification.
            ni.putExtra("rainfall_nowcast_focus", true);

            // Create the PendingIntent
            PendingIntent n_intent = PendingIntent.getActivity(this, 0, ni, PendingIntent.FLAG_UPDATE_CURRENT);

            // Create the RemoteView
            RemoteViews contentView = new RemoteViews(this.getPackageName(), R.layout.mainappnotificationview);
            contentView.setImageViewResource(R.id.image, R.drawable.icon);
            contentView.setImageViewResource(R.id.warning_image1, R.drawable.rainfall_nowcast);
            contentView.setTextViewText(R.id.title, title);
            contentView.setTextViewText(R.id.warning_msg1, notify_message);

            NotificationManager nm = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
            Notification n = new Notification(R.drawable.rainfall_nowcast_s, title, new Date().getTime());
            n.flags |= Notification.FLAG_HIGH_PRIORITY;
            n.flags |= Notification.FLAG_AUTO_CANCEL;
            // Defaults are cleared first, so sound and vibration come only from the two settings,
            // both on unless set otherwise.
            n.defaults = 0;
            if (prefs.getBoolean("rainfall_nowcast.sound", true)) {
                n.defaults |= Notification.DEFAULT_SOUND;
            }
            if (prefs.getBoolean("rainfall_nowcast.vibrate", true)) {
                n.defaults |= Notification.DEFAULT_VIBRATE;
            }
            n.contentIntent = n_intent;
            n.contentView = contentView;

            // In "show_all" mode the ids rotate from 1001 to 2000, so each alert is kept as a
            // separate entry; any other mode reuses id 10001 and replaces the previous alert.
            int notify_index = prefs.getInt("rainfall_nowcast.notify_index", 1001);

            if (prefs.getString("rainfall_nowcast.notify_mode", "show_all").equals("show_all")) {
                nm.notify(notify_index, n);
            }else{
                nm.notify(10001, n);
            }

            notify_index += 1;

            // Example: id 2000 is used, 2001 exceeds the range, and the next id becomes 1001. The
            // counter advances in both modes.
            if (notify_index > 2000) {
                notify_index = 1001;
            }

            prefs_editor.putInt("rainfall_nowcast.notify_index", notify_index);
            prefs_editor.commit();
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }

    /**
     * The GeoPoint gives microdegrees as integers, which are converted to decimal degrees for lat
     * and lon.
     */
    public void LocationUpdated(GeoPoint point) {
        locate_success = true;
        lat = FormatHelper.GetLatLngDouble(point.getLatitudeE6());
        lon = FormatHelper.GetLatLngDouble(point.getLongitudeE6());
    }

    /**
     * Created lazily once. PARTIAL_WAKE_LOCK keeps the CPU running while the screen may be off.
     */
    public static void AcquireWakeLock(Context context) {
        if (cpu_lock == null) {
            cpu_lock = ((PowerManager)context.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "");
        }
        cpu_lock.acquire();
    }

    public static void ReleaseWakeLock() {
        // Release is skipped when the lock isn't held.
        if (cpu_lock.isHeld()) {
            cpu_lock.release();
        }
    }
}
