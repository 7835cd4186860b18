/*
 * Shows and edits the rainfall nowcast alert options. onCreate loads the preference layout, makes
 * this activity the listener for each control, fills titles and choice lists from a translated
 * text table, and then draws the current state. Each edit goes through onPreferenceChange, which
 * writes the value under a "rainfall_nowcast." key, commits it and redraws every control from the
 * stored values. Turning alerts on, or changing the check interval while they are on, schedules a
 * repeating wake-up broadcast, and turning them off cancels it. Clicking the location entry opens
 * the map page for choosing a place.
 */
package hko._rainfall_nowcast;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;

import common.FormatHelper;
import common.ResourceHelper;

import hko.CalleVo_v1_0.R;

import java.util.HashMap;

/**
 * Settings screen for the rainfall nowcast alerts. Every value lives in the shared
 * "calleVo_v1.0" preferences rather than the preference framework's own storage, and the
 * screen is always redrawn from those preferences.
 */
public class RainfallNowcastSettings extends PreferenceActivity implements Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {


    private SharedPreferences prefs;
    /**
     * One editor is kept for the activity's life. Each write in onPreferenceChange commits at
     * once, so the redraw that follows reads the new value.
     */
    private SharedPreferences.Editor prefs_editor;

    /**
     * Text table for the language stored under "lang", with "en" as the default.
     * UpdateRainfallNowcast fills it and UpdateRainfallNowcastState reads it, so it must be loaded
     * first.
     */
    private HashMap<String, String> rainfall_nowcast_translate;

    /**
     * Parent category. The location picker is removed from it or added back to it, depending on
     * whether the phone's own location is tracked.
     */
    private PreferenceCategory rainfall_nowcast_settings;
    private CheckBoxPreference rainfall_nowcast_enable;
    private CheckBoxPreference rainfall_nowcast_sound;
    private CheckBoxPreference rainfall_nowcast_vibrate;
    private ListPreference rainfall_nowcast_notify_mode;
    private ListPreference rainfall_nowcast_check_interval_list;
    private ListPreference rainfall_nowcast_report_interval_list;
    private ListPreference rainfall_nowcast_check_distance_list;
    private CheckBoxPreference rainfall_nowcast_track_gps_location;
    private Preference rainfall_nowcast_select_location;
    private Preference rainfall_nowcast_notes;

    /**
     * Created on the UI thread in onCreate and used only to post the delayed list scroll after the
     * picker is shown again.
     */
    private Handler ui_handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The layout must be inflated before the findPreference calls below. Otherwise they return
        // null and the first setOn... call throws.
        addPreferencesFromResource(R.xml.rainfall_nowcast_setting);

        prefs = getSharedPreferences("calleVo_v1.0", MODE_PRIVATE);
        prefs_editor = prefs.edit();

        ui_handler = new Handler();

        rainfall_nowcast_settings = (PreferenceCategory) findPreference("rainfall_nowcast_settings");

        rainfall_nowcast_enable = (CheckBoxPreference) findPreference("rainfall_nowcast_enable");
        // Each checkbox and list reports edits to onPreferenceChange. The location picker instead
        // reports clicks to onPreferenceClick.
        rainfall_nowcast_enable.setOnPreferenceChangeListener(this);

        rainfall_nowcast_sound = (CheckBoxPreference) findPreference("rainfall_nowcast_sound");
        rainfall_nowcast_sound.setOnPreferenceChangeListener(this);

        rainfall_nowcast_vibrate = (CheckBoxPreference) findPreference("rainfall_nowcast_vibrate");
        rainfall_nowcast_vibrate.setOnPreferenceChangeListener(this);

        rainfall_nowcast_notify_mode = (ListPreference) findPreference("rainfall_nowcast_notify_mode");
        rainfall_nowcast_notify_mode.setOnPreferenceChangeListener(this);

        rainfall_nowcast_check_interval_list = (ListPreference) findPreference("rainfall_nowcast_check_interval_list");
        rainfall_nowcast_check_interval_list.setOnPreferenceChangeListener(this);

        rainfall_nowcast_report_interval_list = (ListPreference) findPreference("rainfall_nowcast_report_interval_list");
        rainfall_nowcast_report_interval_list.setOnPreferenceChangeListener(this);

        rainfall_nowcast_check_distance_list = (ListPreference) findPreference("rainfall_nowcast_check_distance_list");
        rainfall_nowcast_check_distance_list.setOnPreferenceChangeListener(this);

        rainfall_nowcast_track_gps_location = (CheckBoxPreference) findPreference("rainfall_nowcast_track_gps_location");
        rainfall_nowcast_track_gps_location.setOnPreferenceChangeListener(this);

        rainfall_nowcast_select_location = findPreference("rainfall_nowcast_select_location");
        rainfall_nowcast_select_location.setOnPreferenceClickListener(this);

        // Order matters here: the state pass reads the translated strings that this call loads, so
        // swapping the two calls would read a null table.
        UpdateRainfallNowcast();
        UpdateRainfallNowcastState();

    }

    /**
     * Sets titles, dialog titles, cancel buttons and choice lists in the chosen language. Entries
     * are what the user sees and entry values are what onPreferenceChange receives, so each list's
     * two arrays must keep the same length and order.
     */
    private void UpdateRainfallNowcast() {
        rainfall_nowcast_translate = ResourceHelper.GetText(this, "text/rainfall_nowcast/rainfall_nowcast_settings", prefs.getString("lang", "en"));

        rainfall_nowcast_settings.setTitle(rainfall_nowcast_translate.get("rainfall_nowcast_settings"));

        rainfall_nowcast_enable.setTitle(rainfall_nowcast_translate.get("rainfall_nowcast_enable"));
        rainfall_nowcast_enable.setSummary(rainfall_nowcast_translate.get("rainfall_nowcast_summary"));

        rainfall_nowcast_sound.setTitle(rainfall_nowcast_translate.get("rainfall_nowcast_sound"));
        rainfall_nowcast_vibrate.setTitle(rainfall_nowcast_translate.get("rainfall_nowcast_vibrate"));

        rainfall_nowcast_notify_mode.setTitle(rainfall_nowcast_translate.get("rainfall_nowcast_notify_mode"));
        rainfall_nowcast_notify_mode.setDialogTitle(rainfall_nowcast_translate.get("rainfall_nowcast_notify_mode"));
        rainfall_nowcast_notify_mode.setEntries(new String[] {
                rainfall_nowcast_translate.get("show_all"),
                rainfall_nowcast_translate.get("show_last_one")
        });

        // These raw strings are stored as they are under rainfall_nowcast.notify_mode. They are
        // also looked up as translation keys for the summary.
        rainfall_nowcast_notify_mode.setEntryValues(new String[] {
                "show_all",
                "show_last_one"
        });

        rainfall_nowcast_notify_mode.setNegativeButtonText(rainfall_nowcast_translate.get("cancel"));

        String min_text = rainfall_nowcast_translate.get("minute");
        String km_text = rainfall_nowcast_translate.get("km");
        String no_check = rainfall_nowcast_translate.get("no_check");

        rainfall_nowcast_check_interval_list.setTitle(rainfall_nowcast_translate.get("rainfall_nowcast_check_interval_list"));
        rainfall_nowcast_check_interval_list.setDialogTitle(rainfall_nowcast_translate.get("rainfall_nowcast_check_interval_list"));
        rainfall_nowcast_check_interval_list.setEntries(new String[] {
                ("5 " + min_text),
                ("10 " + min_text),
                ("15 " + min_text),
                ("30 " + min_text),
                ("60 " + min_text)
        });

        // Minutes as decimal strings, which onPreferenceChange parses with Integer.parseInt. The
        // set includes 10, the default read when nothing is stored, so setValue can select it on
        // first launch.
        rainfall_nowcast_check_interval_list.setEntryValues(new String[] {
                "5",
                "10",
                "15",
                "30",
                "60"
        });

        rainfall_nowcast_check_interval_list.setNegativeButtonText(rainfall_nowcast_translate.get("cancel"));

        rainfall_nowcast_report_interval_list.setTitle(rainfall_nowcast_translate.get("rainfall_nowcast_report_interval_list"));
        rainfall_nowcast_report_interval_list.setDialogTitle(rainfall_nowcast_translate.get("rainfall_nowcast_report_interval_list"));
        rainfall_nowcast_report_interval_list.setEntries(new String[] {
                ("30 " + min_text),
                ("60 " + min_text),
                ("90 " + min_text),
                ("120 " + min_text)
        });

        rainfall_nowcast_report_interval_list.setEntryValues(new String[] {
                "30",
                "60",
                "90",
                "120"
        });

        rainfall_nowcast_report_interval_list.setNegativeButtonText(rainfall_nowcast_translate.get("cancel"));

        rainfall_nowcast_check_distance_list.setTitle(rainfall_nowcast_translate.get("rainfall_nowcast_check_distance_list"));
        rainfall_nowcast_check_distance_list.setDialogTitle(rainfall_nowcast_translate.get("rainfall_nowcast_check_distance_list"));
        rainfall_nowcast_check_distance_list.setEntries(new String[] {
                no_check,
                ("1 " + km_text),
                ("2 " + km_text),
                ("5 " + km_text),
                ("10 " + km_text)
        });

        // 0 stands for no distance check. For it, the state pass shows the no_check text instead
        // of filling the summary template.
        rainfall_nowcast_check_distance_list.setEntryValues(new String[] {
                "0",
                "1",
                "2",
                "5",
                "10"
        });

        rainfall_nowcast_check_distance_list.setNegativeButtonText(rainfall_nowcast_translate.get("cancel"));

        rainfall_nowcast_track_gps_location.setTitle(rainfall_nowcast_translate.get("rainfall_nowcast_track_gps_location"));

        rainfall_nowcast_select_location.setTitle(rainfall_nowcast_translate.get("rainfall_nowcast_select_location"));
    }

    /**
     * Redraws every control from the stored preferences rather than from the controls' own state.
     * It runs at start-up and after each saved change, so the screen always matches what was
     * committed.
     */
    private void UpdateRainfallNowcastState() {
        // When alerts are off, the sound, vibrate, mode, interval and distance controls are greyed
        // out but still show their stored values. The location controls stay usable either way.
        if (prefs.getBoolean("rainfall_nowcast.service_started", false)) {
            rainfall_nowcast_enable.setChecked(true);
            rainfall_nowcast_sound.setEnabled(true);
            rainfall_nowcast_vibrate.setEnabled(true);
            rainfall_nowcast_notify_mode.setEnabled(true);
            rainfall_nowcast_check_interval_list.setEnabled(true);
            rainfall_nowcast_report_interval_list.setEnabled(true);
            rainfall_nowcast_check_distance_list.setEnabled(true);
        }
        else {
            rainfall_nowcast_enable.setChecked(false);
            rainfall_nowcast_sound.setEnabled(false);
            rainfall_nowcast_vibrate.setEnabled(false);
            rainfall_nowcast_notify_mode.setEnabled(false);
            rainfall_nowcast_check_interval_list.setEnabled(false);
            rainfall_nowcast_report_interval_list.setEnabled(false);
            rainfall_nowcast_check_distance_list.setEnabled(false);
        }

        rainfall_nowcast_sound.setChecked(prefs.getBoolean("rainfall_nowcast.sound", true));
        rainfall_nowcast_vibrate.setChecked(prefs.getBoolean("rainfall_nowcast.vibrate", true));

        if (prefs.getBoolean("rainfall_nowcast.sound", true)) {
            rainfall_nowcast_sound.setSummary(rainfall_nowcast_translate.get("enable"));
        }
        else {
            rainfall_nowcast_sound.setSummary(rainfall_nowcast_translate.get("disable"));
        }

        if (prefs.getBoolean("rainfall_nowcast.vibrate", true)) {
            rainfall_nowcast_vibrate.setSummary(rainfall_nowcast_translate.get("enable"));
        }
        else {
            rainfall_nowcast_vibrate.setSummary(rainfall_nowcast_translate.get("disable"));
        }

        // The stored mode doubles as the translation key, so "show_all" picks the translated
        // show_all text for the summary.
        String notify_mode = prefs.getString("rainfall_nowcast.notify_mode", "show_all");
        rainfall_nowcast_notify_mode.setValue(notify_mode);
        rainfall_nowcast_notify_mode.setSummary(rainfall_nowcast_translate.get(notify_mode));

        // The summary template takes the interval twice and then the traffic figure, in that
        // order. With the default of 10, CaculateTraffic computes 43200 / 10 = 4320, times 566 =
        // 2,445,120, divided by 1024 twice ≈ 2.33, which FormatHelper formats with the pattern
        // "0.0#".
        int rainfall_nowcast_check_interval = prefs.getInt("rainfall_nowcast.check_interval", 10);
        double total_taffic = CaculateTraffic(rainfall_nowcast_check_interval);
        String summary = String.format(rainfall_nowcast_translate.get("rainfall_nowcast_check_interval_list_summary"),
                String.valueOf(rainfall_nowcast_check_interval),
                String.valueOf(rainfall_nowcast_check_interval),
                FormatHelper.FormatNumber(total_taffic, "0.0#"));
        // The int is turned back into a string so it matches one of the entry values. That lets
        // the list mark the stored choice as selected.
        rainfall_nowcast_check_interval_list.setValue(String.valueOf(rainfall_nowcast_check_interval));
        // The translated text carries a "[new_line]" marker, which is replaced here by
        // FormatHelper.new_line.
        rainfall_nowcast_check_interval_list.setSummary(summary.replace("[new_line]", FormatHelper.new_line));

        // The default of 30 matches the first report entry value.
        int rainfall_nowcast_report_interval = prefs.getInt("rainfall_nowcast.report_interval", 30);
        summary = String.format(rainfall_nowcast_translate.get("rainfall_nowcast_report_interval_list_summary"),
                String.valueOf(rainfall_nowcast_report_interval));
        rainfall_nowcast_report_interval_list.setValue(String.valueOf(rainfall_nowcast_report_interval));
        rainfall_nowcast_report_interval_list.setSummary(summary.replace("[new_line]", FormatHelper.new_line));

        int rainfall_nowcast_check_distance = prefs.getInt("rainfall_nowcast.check_distance", 0);
        if (rainfall_nowcast_check_distance == 0) {
            summary = rainfall_nowcast_translate.get("no_check");
        }
        else {
            // The [min] slot is filled with the report interval, not the check interval. For
            // example, distance 2 with report interval 60 puts 2 in [km] and 60 in [min].
            summary = rainfall_nowcast_translate
                    .get("rainfall_nowcast_check_distance_list_summary")
                    .replace("[km]", String.valueOf(rainfall_nowcast_check_distance))
                    .replace("[min]", String.valueOf(rainfall_nowcast_report_interval));
        }
        rainfall_nowcast_check_distance_list.setValue(String.valueOf(rainfall_nowcast_check_distance));
        rainfall_nowcast_check_distance_list.setSummary(summary.replace("[new_line]", FormatHelper.new_line));

        // While the phone's location is tracked, the manual picker is taken out of the category
        // and disabled, so it cannot be clicked.
        if (prefs.getBoolean("rainfall_nowcast.use_mobile_location", false)) {
            rainfall_nowcast_track_gps_location.setChecked(true);
            rainfall_nowcast_track_gps_location.setSummary(rainfall_nowcast_translate
                    .get("rainfall_nowcast_track_gps_location_enable_summary")
                    .replace("[new_line]", FormatHelper.new_line));
            rainfall_nowcast_settings.removePreference(rainfall_nowcast_select_location);
            rainfall_nowcast_select_location.setEnabled(false);
        }
        else {
            rainfall_nowcast_track_gps_location.setChecked(false);
            rainfall_nowcast_track_gps_location.setSummary(rainfall_nowcast_translate
                    .get("rainfall_nowcast_track_gps_location_disable_summary")
                    .replace("[new_line]", FormatHelper.new_line));

            rainfall_nowcast_settings.addPreference(rainfall_nowcast_select_location);
            rainfall_nowcast_select_location.setEnabled(true);

            // Once the picker is back, the list is scrolled so item 8 sits 5 pixels below the top.
            // Posting the scroll with a 10 ms delay makes it run after this redraw returns, not
            // inside it.
            Runnable auto_scroll_task = new Runnable() {
                @Override
                public void run() {
                    getListView().setSelectionFromTop(8, 5);
                }
            };

            ui_handler.postDelayed(auto_scroll_task, 10);
        }
    }

    /**
     * Saves the new value itself and always returns false, so the framework neither stores the
     * value nor changes the control. The redraw from the stored preferences is what shows the
     * change.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object new_value) {
        if (preference == rainfall_nowcast_enable) {
            // Checkbox changes arrive as Boolean, so the cast holds only for the checkbox
            // branches.
            prefs_editor.putBoolean("rainfall_nowcast.service_started", (Boolean)new_value);
            prefs_editor.commit();
            UpdateRainfallNowcastState();

            if ((Boolean)new_value) {
                // The first broadcast comes 30 seconds from now on the elapsed-realtime clock and
                // wakes the device. It then repeats every check_interval minutes; for example, 10
                // gives 10 * 60 * 1000 = 600,000 ms.
                long alarm_time = SystemClock.elapsedRealtime() + 30 * 1000;
                AlarmManager am = (AlarmManager)getSystemService(ALARM_SERVICE);
                Intent i = new Intent("hko.CalleVo.rainfall_nowcast_polling_trigger");
                // The action and request code 0 are the same in every place, so this PendingIntent
                // matches the one scheduled before. setRepeating therefore replaces the old alarm,
                // and cancel below removes it.
                PendingIntent pi = PendingIntent.getBroadcast(this, 0, i, 134217728);
                am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        alarm_time,
                        prefs.getInt("rainfall_nowcast.check_interval", 10) * 60 * 1000,
                        pi);
            }
            else {
                // Cancelling needs an equal PendingIntent, so this one is built exactly like the
                // one used when scheduling.
                AlarmManager am = (AlarmManager)getSystemService(ALARM_SERVICE);
                Intent i = new Intent("hko.CalleVo.rainfall_nowcast_polling_trigger");
                PendingIntent pi = PendingIntent.getBroadcast(this, 0, i, 134217728);
                am.cancel(pi);
            }

        }
        else if(preference == rainfall_nowcast_sound) {
            prefs_editor.putBoolean("rainfall_nowcast.sound", (Boolean)new_value);
            prefs_editor.commit();
            UpdateRainfallNowcastState();
        }
        else if(preference == rainfall_nowcast_vibrate) {
            prefs_editor.putBoolean("rainfall_nowcast.vibrate", (Boolean)new_value);
            prefs_editor.commit();
            UpdateRainfallNowcastState();
        }
        else if(preference == rainfall_nowcast_notify_mode) {
            prefs_editor.putString("rainfall_nowcast.notify_mode", (String)new_value);
            prefs_editor.commit();
            UpdateRainfallNowcastState();
        }
        else if(preference == rainfall_nowcast_check_interval_list) {
            // List values arrive as strings. They are stored as int because the state pass and the
            // alarm period read them with getInt.
            String str_value = (String)new_value;
            int int_value = Integer.parseInt(str_value);
            prefs_editor.putInt("rainfall_nowcast.check_interval", int_value);
            prefs_editor.commit();
            UpdateRainfallNowcastState();

            // The alarm is rescheduled only while alerts are on, so the new period takes effect at
            // once. As a result, the next check moves to 30 seconds from now.
            if (prefs.getBoolean("rainfall_nowcast.service_started", false)) {
                long alarm_time = SystemClock.elapsedRealtime() + 30 * 1000;
                AlarmManager am = (AlarmManager)getSystemService(ALARM_SERVICE);
                Intent i = new Intent("hko.CalleVo.rainfall_nowcast_polling_trigger");
                PendingIntent pi = PendingIntent.getBroadcast(this, 0, i, 134217728);
                am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        alarm_time,
                        prefs.getInt("rainfall_nowcast.check_interval", 10) * 60 * 1000,
                        pi);
            }
        }
        else if(preference == rainfall_nowcast_report_interval_list) {
            // The report interval only feeds summaries here, in the report list and the distance
            // template. No alarm is touched.
            String str_value = (String)new_value;
            int int_value = Integer.parseInt(str_value);
            prefs_editor.putInt("rainfall_nowcast.report_interval", int_value);
            prefs_editor.commit();
            UpdateRainfallNowcastState();
        }
        else if(preference == rainfall_nowcast_check_distance_list) {
            // "0" parses to 0, which the redraw shows as no check.
            String str_value = (String)new_value;
            int int_value = Integer.parseInt(str_value);
            prefs_editor.putInt("rainfall_nowcast.check_distance", int_value);
            prefs_editor.commit();
            UpdateRainfallNowcastState();
        }
        else if(preference == rainfall_nowcast_track_gps_location) {
            // Flipping this makes the redraw either remove the location picker or add it back and
            // scroll to it.
            prefs_editor.putBoolean("rainfall_nowcast.use_mobile_location", (Boolean)new_value);
            prefs_editor.commit();
            UpdateRainfallNowcastState();
        }
        return false;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Only the location picker has a click listener. Returning true marks the click as
        // handled.
        if (preference == rainfall_nowcast_select_location) {
            Intent intent = new Intent(this, RainfallNowcastSettingsMapPage.class);
            startActivity(intent);
        }
        return true;
    }

    // Estimated download traffic in MB for the given check interval
    private double CaculateTraffic(int freq) {
        // Size factor for each check, multiplied by the number of checks below.
        double size = 566;
        // 43200 divided by the interval in minutes. For example, 5 gives 8640 and 60 gives 720, so
        // shorter intervals scale the figure up in proportion.
        double total_traffic = 12 * 60 * 60.0 / freq;
        // Dividing by 1024 twice gives the MB figure shown in the summary. With 60 it is 720 * 566
        // / 1048576 ≈ 0.39.
        return total_traffic * size / 1024 / 1024;

    }
}
