/*
 * Settings screen for the rainfall nowcast alerts, built from an XML preference layout whose
 * titles, list entries and summaries are filled from a translation table for the saved language.
 * Each widget change lands in onPreferenceChange, which writes the value to the shared
 * "calleVo_v1.0" prefs and then redraws every row from those prefs through
 * UpdateRainfallNowcastState, so the prefs, not the widgets, hold the state. Turning the service
 * on, or changing the check interval while it is on, schedules a repeating wakeup alarm that
 * broadcasts to the polling receiver; turning it off cancels that alarm. Tapping the location row
 * opens the map page.
 */
package hko.rainfallnowcast;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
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
 * Preference screen for rainfall nowcast; every change is written to the shared
 * "calleVo_v1.0" prefs under "rainfall_nowcast.*" keys, and the widgets are then redrawn
 * from those prefs.
 */
public class RainfallNowcastSettings extends PreferenceActivity implements Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener{
    /**
     * Read on every redraw; apply updates the in-memory values at once, so
     * UpdateRainfallNowcastState sees each write made just before it.
     */
    private SharedPreferences prefs;
    /**
     * One editor is reused for every write, and each handler calls apply straight after its put,
     * so no change waits for a later commit.
     */
    private SharedPreferences.Editor prefs_editor;
    /**
     * Created in onCreate on the UI thread and used only to post the delayed list scroll after the
     * location row is added back.
     */
    private Handler ui_handler;
    /**
     * Key-to-text table for the current language, filled by UpdateRainfallNowcast; it is null
     * until then, so UpdateRainfallNowcastState must not run first.
     */
    private HashMap<String,String> rainfall_nowcast_translate;
    /**
     * Parent group of the rows; the location row is removed from it or added back depending on the
     * GPS tracking setting.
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
    /**
     * On screen only while GPS tracking is off; it is handled through the click listener, not the
     * change listener.
     */
    private Preference rainfall_nowcast_select_location;
    private Preference rainfall_nowcast_notes;

    @SuppressWarnings("deprecation")
	@Override
    public void onCreate(Bundle saved_state){
        super.onCreate(saved_state);
        // Inflates the rows from rainfall_nowcast_setting.xml; each findPreference below looks up
        // one of its keys and casts it to the type declared there.
        this.addPreferencesFromResource(R.xml.rainfall_nowcast_setting);
        
        //Create Shared Preference Object to get the preferences
        this.prefs = getSharedPreferences("calleVo_v1.0",Context.MODE_PRIVATE);
        this.prefs_editor = prefs.edit();
        
        this.ui_handler = new Handler();
        
        //Create Objects according to rainfall_nowcast_setting.xml
        this.rainfall_nowcast_settings = (PreferenceCategory)this.findPreference("rainfall_nowcast_settings");
        this.rainfall_nowcast_enable = (CheckBoxPreference)this.findPreference("rainfall_nowcast_enable");
        // Every setting row except the location row reports to onPreferenceChange, which tells
        // them apart by comparing the preference object with these fields.
        this.rainfall_nowcast_enable.setOnPreferenceChangeListener(this);
        this.rainfall_nowcast_sound = (CheckBoxPreference)this.findPreference("rainfall_nowcast_sound");
        this.rainfall_nowcast_sound.setOnPreferenceChangeListener(this);
        this.rainfall_nowcast_vibrate = (CheckBoxPreference)this.findPreference("rainfall_nowcast_vibrate");
        this.rainfall_nowcast_vibrate.setOnPreferenceChangeListener(this);
        this.rainfall_nowcast_notify_mode = (ListPreference) this.findPreference("rainfall_nowcast_notify_mode");
        this.rainfall_nowcast_notify_mode.setOnPreferenceChangeListener(this);
        this.rainfall_nowcast_check_interval_list = (ListPreference)this.findPreference("rainfall_nowcast_check_interval_list");
        this.rainfall_nowcast_check_interval_list.setOnPreferenceChangeListener(this);
        this.rainfall_nowcast_report_interval_list = (ListPreference)this.findPreference("rainfall_nowcast_report_interval_list");
        this.rainfall_nowcast_report_interval_list.setOnPreferenceChangeListener(this);
        this.rainfall_nowcast_check_distance_list = (ListPreference)this.findPreference("rainfall_nowcast_check_distance_list");
        this.rainfall_nowcast_check_distance_list.setOnPreferenceChangeListener(this);
        this.rainfall_nowcast_track_gps_location = (CheckBoxPreference)this.findPreference("rainfall_nowcast_track_gps_location");
        this.rainfall_nowcast_track_gps_location.setOnPreferenceChangeListener(this);
        // The location row opens a page instead of holding a value, so it gets a click listener.
        this.rainfall_nowcast_select_location = this.findPreference("rainfall_nowcast_select_location");
        this.rainfall_nowcast_select_location.setOnPreferenceClickListener(this);
        
        // Texts and list entries must be set before the state pass, which reads the translation
        // table and calls setValue on the lists.
        this.UpdateRainfallNowcast();
        this.UpdateRainfallNowcastState();
    }

    @SuppressWarnings("deprecation")
	private void UpdateRainfallNowcast(){
        
        //Load the text from the resource
        this.rainfall_nowcast_translate = ResourceHelper.GetText(this, "text/rainfall_nowcast/rainfall_nowcast_settings", this.prefs.getString("lang", "en"));
        
        this.rainfall_nowcast_settings.setTitle(this.rainfall_nowcast_translate.get("rainfall_nowcast_settings"));
        this.rainfall_nowcast_enable.setTitle(this.rainfall_nowcast_translate.get("rainfall_nowcast_enable"));
        this.rainfall_nowcast_enable.setSummary(this.rainfall_nowcast_translate.get("rainfall_nowcast_summary"));
        this.rainfall_nowcast_sound.setTitle(this.rainfall_nowcast_translate.get("rainfall_nowcast_sound"));
        this.rainfall_nowcast_vibrate.setTitle(this.rainfall_nowcast_translate.get("rainfall_nowcast_vibrate"));
        this.rainfall_nowcast_notify_mode.setTitle(this.rainfall_nowcast_translate.get("rainfall_nowcast_notify_mode"));
        this.rainfall_nowcast_notify_mode.setDialogTitle(this.rainfall_nowcast_translate.get("rainfall_nowcast_notify_mode"));
        // Labels are translated but entry values stay fixed, so the values written from this list
        // are "show_all" or "show_last_one" in any language; the same two strings are later used
        // as translation keys for the summary.
        this.rainfall_nowcast_notify_mode.setEntries(new String[]{this.rainfall_nowcast_translate.get("show_all"),this.rainfall_nowcast_translate.get("show_last_one")});
        this.rainfall_nowcast_notify_mode.setEntryValues(new String[]{"show_all","show_last_one"});
        this.rainfall_nowcast_notify_mode.setNegativeButtonText(this.rainfall_nowcast_translate.get("cancel"));
        
        // Unit words are fetched once and joined to fixed numbers below, e.g. "5 " plus min_text
        // for the first interval entry.
        String min_text = this.rainfall_nowcast_translate.get("minute");
        String km_text = this.rainfall_nowcast_translate.get("km");
        String no_check = this.rainfall_nowcast_translate.get("no_check");
        
        this.rainfall_nowcast_check_interval_list.setTitle(this.rainfall_nowcast_translate.get("rainfall_nowcast_check_interval_list"));
        this.rainfall_nowcast_check_interval_list.setDialogTitle(this.rainfall_nowcast_translate.get("rainfall_nowcast_check_interval_list"));
        this.rainfall_nowcast_check_interval_list.setEntries(new String[]{"5 "+min_text,"10 "+min_text,"15 "+min_text,"30 "+min_text,"60 "+min_text});
        // Values are minute counts as strings; onPreferenceChange parses them with
        // Integer.parseInt, so they must stay plain integers.
        this.rainfall_nowcast_check_interval_list.setEntryValues(new String[]{"5","10","15","30","60"});
        this.rainfall_nowcast_check_interval_list.setNegativeButtonText(this.rainfall_nowcast_translate.get("cancel"));
        this.rainfall_nowcast_report_interval_list.setTitle(this.rainfall_nowcast_translate.get("rainfall_nowcast_report_interval_list"));
        this.rainfall_nowcast_report_interval_list.setDialogTitle(this.rainfall_nowcast_translate.get("rainfall_nowcast_report_interval_list"));
        this.rainfall_nowcast_report_interval_list.setEntries(new String[]{"30 "+min_text, "60 "+min_text,"90 "+min_text, "120 "+min_text});
        this.rainfall_nowcast_report_interval_list.setEntryValues(new String[]{"30","60","90","120"});
        this.rainfall_nowcast_report_interval_list.setNegativeButtonText(this.rainfall_nowcast_translate.get("cancel"));
        this.rainfall_nowcast_check_distance_list.setTitle(this.rainfall_nowcast_translate.get("rainfall_nowcast_check_distance_list"));
        this.rainfall_nowcast_check_distance_list.setDialogTitle(this.rainfall_nowcast_translate.get("rainfall_nowcast_check_distance_list"));
        this.rainfall_nowcast_check_distance_list.setEntries(new String[]{no_check,"1 "+km_text, "2 "+km_text,"5 "+km_text, "10 "+km_text});
        // "0" is the no-check choice; UpdateRainfallNowcastState shows the no_check text instead
        // of a distance summary for it.
        this.rainfall_nowcast_check_distance_list.setEntryValues(new String[]{"0","1","2","5","10"});
        this.rainfall_nowcast_check_distance_list.setNegativeButtonText(this.rainfall_nowcast_translate.get("cancel"));
        
        this.rainfall_nowcast_track_gps_location.setTitle(this.rainfall_nowcast_translate.get("rainfall_nowcast_track_gps_location"));
        this.rainfall_nowcast_select_location.setTitle(this.rainfall_nowcast_translate.get("rainfall_nowcast_select_location"));
        
    }


    /**
     * Redraws every row from the stored prefs, not from widget values, and runs after each write.
     * Fallbacks apply when a key is absent: check 10 min, report 30 min, distance 0, GPS off,
     * sound and vibrate on, mode show_all.
     */
    private void UpdateRainfallNowcastState(){
        
        //Enable or disable the notification settings dependent on the state of rainfall_nowcast.service_started
        if(this.prefs.getBoolean("rainfall_nowcast.service_started", false)){
            // The option rows are enabled only while service_started is true, and the enable box
            // mirrors that same key.
            this.rainfall_nowcast_enable.setChecked(true);
            this.rainfall_nowcast_sound.setEnabled(true);
            this.rainfall_nowcast_vibrate.setEnabled(true);
            this.rainfall_nowcast_notify_mode.setEnabled(true);
            this.rainfall_nowcast_check_interval_list.setEnabled(true);
            this.rainfall_nowcast_report_interval_list.setEnabled(true);
            this.rainfall_nowcast_check_distance_list.setEnabled(true);
        }
        else{
            this.rainfall_nowcast_enable.setChecked(false);
            this.rainfall_nowcast_sound.setEnabled(false);
            this.rainfall_nowcast_vibrate.setEnabled(false);
            this.rainfall_nowcast_notify_mode.setEnabled(false);
            this.rainfall_nowcast_check_interval_list.setEnabled(false);
            this.rainfall_nowcast_report_interval_list.setEnabled(false);
            this.rainfall_nowcast_check_distance_list.setEnabled(false);
        }
        
        //Check the state of rainfall_nowcast.sound and rainfall_nowcast.vibrate
        this.rainfall_nowcast_sound.setChecked(this.prefs.getBoolean("rainfall_nowcast.sound",true));
        this.rainfall_nowcast_vibrate.setChecked(this.prefs.getBoolean("rainfall_nowcast.vibrate",true));
        
        //Update notify sound summary
        if(this.prefs.getBoolean("rainfall_nowcast.sound",true))
            this.rainfall_nowcast_sound.setSummary(this.rainfall_nowcast_translate.get("enable"));
        else
            this.rainfall_nowcast_sound.setSummary(this.rainfall_nowcast_translate.get("disable"));
        
        //Update notify vibrate summary
        if(this.prefs.getBoolean("rainfall_nowcast.vibrate",true))
            this.rainfall_nowcast_vibrate.setSummary(this.rainfall_nowcast_translate.get("enable"));
        else
            this.rainfall_nowcast_vibrate.setSummary(this.rainfall_nowcast_translate.get("disable"));
        
        //Update notify mode and summary
        String notify_mode = this.prefs.getString("rainfall_nowcast.notify_mode", "show_all");
        // The stored mode doubles as the translation key for its own summary, e.g. "show_last_one"
        // looks up the text under "show_last_one".
        this.rainfall_nowcast_notify_mode.setValue(notify_mode);
        this.rainfall_nowcast_notify_mode.setSummary(this.rainfall_nowcast_translate.get(notify_mode));
        
        //Update check interval and summary
        int rainfall_nowcast_check_interval = this.prefs.getInt("rainfall_nowcast.check_interval", 10);
        // With the default 10 minutes, CaculateTraffic gives 4320 checks × 566 bytes ≈ 2.33 MB,
        // then printed with the "0.0#" pattern.
        double total_taffic = this.CaculateTraffic(rainfall_nowcast_check_interval);
        // The template takes three arguments in order: the interval, the interval again, then the
        // traffic figure; [new_line] markers are turned into real breaks afterwards.
        String summary = String.format(this.rainfall_nowcast_translate.get("rainfall_nowcast_check_interval_list_summary"),String.valueOf(rainfall_nowcast_check_interval),String.valueOf(rainfall_nowcast_check_interval),FormatHelper.FormatNumber(total_taffic, "0.0#"));
        this.rainfall_nowcast_check_interval_list.setValue(String.valueOf(rainfall_nowcast_check_interval));
        this.rainfall_nowcast_check_interval_list.setSummary(summary.replace("[new_line]", FormatHelper.new_line));
        
        //Update report interval and summary
        int rainfall_nowcast_report_interval = this.prefs.getInt("rainfall_nowcast.report_interval", 30);
        // The report interval is read before the distance summary because that summary also embeds
        // it.
        summary = String.format(this.rainfall_nowcast_translate.get("rainfall_nowcast_report_interval_list_summary"),String.valueOf(rainfall_nowcast_report_interval));
        this.rainfall_nowcast_report_interval_list.setValue(String.valueOf(rainfall_nowcast_report_interval));
        this.rainfall_nowcast_report_interval_list.setSummary(summary.replace("[new_line]", FormatHelper.new_line));
        
        //Update check distance and summary
        int rainfall_nowcast_check_distance = this.prefs.getInt("rainfall_nowcast.check_distance", 0);
        String summary1;
        // Distance 0 shows the plain no_check text; otherwise the template's [km] and [min] are
        // filled, e.g. distance 2 with report interval 30 puts in "2" and "30".
        if(rainfall_nowcast_check_distance==0)
            summary1 = this.rainfall_nowcast_translate.get("no_check");
        else
            summary1 = this.rainfall_nowcast_translate.get("rainfall_nowcast_check_distance_list_summary").replace("[km]", String.valueOf(rainfall_nowcast_check_distance)).replace("[min]", String.valueOf(rainfall_nowcast_report_interval));
        this.rainfall_nowcast_check_distance_list.setValue(String.valueOf(rainfall_nowcast_check_distance));
        this.rainfall_nowcast_check_distance_list.setSummary(summary1.replace("[new_line]",FormatHelper.new_line));
        
        //Update track gps location
        if(this.prefs.getBoolean("rainfall_nowcast.use_mobile_location", false)){
            this.rainfall_nowcast_track_gps_location.setChecked(true);
            this.rainfall_nowcast_track_gps_location.setSummary(this.rainfall_nowcast_translate.get("rainfall_nowcast_track_gps_location_enable_summary").replace("[new_line]", FormatHelper.new_line));
            // While GPS tracking is on, the fixed-location row is taken off the screen as well as
            // disabled.
            this.rainfall_nowcast_settings.removePreference(this.rainfall_nowcast_select_location);
            this.rainfall_nowcast_select_location.setEnabled(false);
        }
        else{
            this.rainfall_nowcast_track_gps_location.setChecked(false);
            this.rainfall_nowcast_track_gps_location.setSummary(this.rainfall_nowcast_translate.get("rainfall_nowcast_track_gps_location_disable_summary").replace("[new_line]", FormatHelper.new_line));
            // Added back and enabled when GPS tracking is off, so a fixed location can be picked.
            this.rainfall_nowcast_settings.addPreference(this.rainfall_nowcast_select_location);
            this.rainfall_nowcast_select_location.setEnabled(true);
            // Scrolls the list to row position 8, 5 pixels below the top; it is posted with a 10
            // ms delay so it runs after this redraw returns.
            Runnable auto_scroll_task  = new Runnable() {
                public void run() {
                    RainfallNowcastSettings.this.getListView().setSelectionFromTop(8,5);
                }
            };
            this.ui_handler.postDelayed(auto_scroll_task,10);
        }
        
    }
    
    
    
    
    
    /**
     * Handles every value change: it writes the new value to prefs, applies it, then redraws all
     * rows from prefs. Returning false tells the framework not to store the value itself, so the
     * widgets change only through that redraw.
     */
    @Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
        if(preference == this.rainfall_nowcast_enable){
            // newValue is a Boolean for checkbox rows and a String for list rows, matching the
            // casts in each branch.
            this.prefs_editor.putBoolean("rainfall_nowcast.service_started", (Boolean)newValue);	
            this.prefs_editor.apply();
            this.UpdateRainfallNowcastState();
            if((Boolean)newValue){
                // The first poll is 30000 ms from now on the elapsed-time clock, which keeps
                // counting during sleep; the repeat period is minutes × 60 × 1000, e.g. 10 gives
                // 600000 ms.
                long alarm_time = SystemClock.elapsedRealtime()+30000;
                AlarmManager am = (AlarmManager)this.getSystemService(Context.ALARM_SERVICE);
                Intent i = new Intent("hko.CalleVo.rainfall_nowcast_polling_trigger");
                i.setComponent(new ComponentName("hko.CalleVo_v1_0","hko.rainfallnowcast.RainfallNowcastPollingBCReceiver"));
                // Request code 0, the same action and the same explicit component make this
                // PendingIntent match the one built in the off branch, which is what lets cancel
                // find it.
                PendingIntent pi = PendingIntent.getBroadcast(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
                // setRepeating with a matching PendingIntent replaces any alarm already set for
                // it, so enabling again leaves a single schedule.
                am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm_time, (this.prefs.getInt("rainfall_nowcast.check_interval", 10)*60*1000), pi);
            }
            else{
                AlarmManager am = (AlarmManager)this.getSystemService(Context.ALARM_SERVICE);
                Intent i = new Intent("hko.CalleVo.rainfall_nowcast_polling_trigger");
                i.setComponent(new ComponentName("hko.CalleVo_v1_0","hko.rainfallnowcast.RainfallNowcastPollingBCReceiver"));
                PendingIntent pi = PendingIntent.getBroadcast(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
                // Cancels the repeating broadcast; the stored settings are left as they are.
                am.cancel(pi);
            }
        }
        else if(preference == this.rainfall_nowcast_sound){
            this.prefs_editor.putBoolean("rainfall_nowcast.sound", (Boolean)newValue);	
            this.prefs_editor.apply();
            this.UpdateRainfallNowcastState();
        }
        else if(preference == this.rainfall_nowcast_vibrate){
            this.prefs_editor.putBoolean("rainfall_nowcast.vibrate", (Boolean)newValue);	
            this.prefs_editor.apply();
            this.UpdateRainfallNowcastState();
        }
        else if(preference == this.rainfall_nowcast_notify_mode){
            this.prefs_editor.putString("rainfall_nowcast.notify_mode", (String)newValue);
            this.prefs_editor.apply();
            this.UpdateRainfallNowcastState();
        }
        else if(preference == this.rainfall_nowcast_check_interval_list){
            String str_value = (String)newValue;
            // The value is one of the entry values set in UpdateRainfallNowcast, e.g. "15" becomes
            // 15.
            int int_value = Integer.parseInt(str_value);
            this.prefs_editor.putInt("rainfall_nowcast.check_interval", int_value);
            this.prefs_editor.apply();
            this.UpdateRainfallNowcastState();
            // Polling is rescheduled only while the service is on; the new period is read back
            // from the prefs just written, so apply must come first.
            if(this.prefs.getBoolean("rainfall_nowcast.service_started", false)){
                long alarm_time = SystemClock.elapsedRealtime()+30000;
                AlarmManager am = (AlarmManager)this.getSystemService(Context.ALARM_SERVICE);
                Intent i = new Intent("hko.CalleVo.rainfall_nowcast_polling_trigger");
                i.setComponent(new ComponentName("hko.CalleVo_v1_0","hko.rainfallnowcast.RainfallNowcastPollingBCReceiver"));
                PendingIntent pi = PendingIntent.getBroadcast(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
                am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm_time, (this.prefs.getInt("rainfall_nowcast.check_interval", 10)*60*1000), pi);
            }
        }
        else if(preference == this.rainfall_nowcast_report_interval_list){
            String str_value = (String)newValue;
            int int_value = Integer.parseInt(str_value);
            this.prefs_editor.putInt("rainfall_nowcast.report_interval", int_value);
            this.prefs_editor.apply();
            this.UpdateRainfallNowcastState();
        }
        else if(preference == this.rainfall_nowcast_check_distance_list){
            String str_value = (String)newValue;
            int int_value = Integer.parseInt(str_value);
            this.prefs_editor.putInt("rainfall_nowcast.check_distance", int_value);
            this.prefs_editor.apply();
            this.UpdateRainfallNowcastState();
        }
        else if(preference == this.rainfall_nowcast_track_gps_location){
            // The redraw that follows removes or restores the fixed-location row to match.
            this.prefs_editor.putBoolean("rainfall_nowcast.use_mobile_location", (Boolean)newValue);	
            this.prefs_editor.apply();
            this.UpdateRainfallNowcastState();
        }
        
		return false;
	}
    
    
    @Override
	public boolean onPreferenceClick(Preference preference) {
        // Only the location row has a click listener; returning true marks the click as handled.
        if(preference == this.rainfall_nowcast_select_location){
            Intent intent = new Intent(this, RainfallNowcastSettingsMapPage.class);
			this.startActivity(intent);
        }
        return true;
	}
    
    
    
    /* Private Function*/
    //Estimated traffic in MB over 43200 minutes for a check interval given in minutes
    private double CaculateTraffic(int freq){
    	// 566 bytes per check over 43200 minutes (30 days): freq 5 gives 8640 checks ≈ 4.66 MB,
    	// and freq 60 gives 720 checks ≈ 0.39 MB; a freq of 0 would give Infinity, not an
    	// exception.
    	double size = 566.0;
        double total_traffic = 43200.0/freq;
    	return total_traffic*size/1024.0/1024.0;
    }

}
