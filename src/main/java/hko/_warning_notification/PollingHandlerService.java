package hko._warning_notification;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.PowerManager;
import android.widget.RemoteViews;

import common.FileHelper;
import common.FormatHelper;
import common.ResourceHelper;

import hko.CalleVo_v1_0.AgreementPage;
import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.downloadData;
import hko.CalleVo_v1_0.readResourceConfig;
import hko.notification.WarningNotificationSetup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * Polls the warning and SWT feeds, diffs them against files on disk and posts notifications for
 * qualifying changes. IntentService runs onHandleIntent on a worker thread, one intent at a time.
 */
public class PollingHandlerService extends IntentService {

	/**
	 * Static so the receiver can acquire it and the service release it; it is created once and
	 * counts acquires, so each acquire needs one release.
	 */
	private static PowerManager.WakeLock cpu_lock;
	
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefs_editor;
	
	private readResourceConfig rrc;
	
	// warning variables    
	private String data;
	private int expiry_hours;
	private HashMap<String, String> icon_mapping;
	
	// swt variables    
	private String swt_data;
	
	private Handler ui_handler;

	public PollingHandlerService() {
		super("PollingHandlerService");
	}

	 @Override
	 public void onCreate() {
	     super.onCreate();
	     
	     // Created on the main thread in onCreate so notifications posted from the worker thread
	     // run on the main looper.
	     ui_handler = new Handler();
	 }

	@Override
	protected void onHandleIntent(Intent intent) {     
		
		String mode = intent.getExtras().getString("mode");
		
		if (mode.equals("service")) {
			// alarm was triggered by broadcast receiver
			
			// get shared preferences object and its editor
			prefs = getSharedPreferences("calleVo_v1.0", Context.MODE_PRIVATE);
			prefs_editor = prefs.edit();

			// read the warning expiry period from resource config
			readResourceConfig rrc = new readResourceConfig(this);
			// Throws NumberFormatException if the config value is not an integer, which aborts the
			// poll before the wake lock is released.
			expiry_hours = Integer.parseInt(rrc.getString("string", "warning_notification_expiry_period"));
			
			// perform first time setup if needed
			WarningNotificationSetup.FirstTimeSetup(this, prefs, prefs_editor);
			
			// Both feeds are polled only while the alarm flag is set; otherwise the wake lock is
			// released without network work.
			if (prefs.getBoolean("warning_notification.alarm_started", false) == true) {
				
				// download data for process WARNING
				try {
					String lang = prefs.getString("lang", "en");
					String url = rrc.getString("string", "warning_notification_url_" + lang);
					// Warning and SWT downloads have separate try blocks, so a warning failure
					// still lets SWT be fetched.
					data = new downloadData().downloadTextTimeout(url, "utf8");

					// strip off return and newline char
					data = data.replace("\r", "").replace("\n", "");

					// process warning
					ProcessWarning();

					// record time of last successful poll
					prefs_editor.putString("warning_notification.last_success", FormatHelper.FormatDate(new Date(), "MMddHHmm"));
					prefs_editor.commit();
				}
				catch (Exception e) {
					// either no internet is available or the server returned an error
					// fails silently but writes to the prefs for log purpose
					prefs_editor.putString("warning_notification.last_fail", FormatHelper.FormatDate(new Date(), "MMddHHmm"));
					prefs_editor.commit();
				}
				
				// download data for process SWT
				try {
					String lang = prefs.getString("lang", "en");
					String url = rrc.getString("string", "warning_notification_swt_url_" + lang);
					swt_data = new downloadData().downloadTextTimeout(url, "utf8");

					// strip off return and newline char
					swt_data = swt_data.replace("\r", "").replace("\n", "");
					
					// process swt
					ProcessSWT();

				}
				catch (Exception e) {
					// either no internet is available or the server returned an error
					// fails silently
				}
				
			}
			
			// Reached after both downloads whether they succeed or fail; an exception thrown
			// before this line leaves the lock held.
			ReleaseWakeLock();
		}
	}

	// ----------------------------------------------------------------
	// SWT    
	// ----------------------------------------------------------------

	private void ProcessSWT() {
		HashMap<String, String>exist_swt_data = new HashMap<String, String>();
		LoadSWTData(exist_swt_data);
		
		// clean up raw data into a format that is similar to warning data
		swt_data = swt_data.replace("HKO^^", "").replace("^^HKO", "").replace("##", "#");
		
		// process data
		ArrayList<String> incoming_swt_list = new ArrayList<String>(Arrays.asList(swt_data.split("@")));
		// Records are "@"-separated and fields "#"-separated; field 1 is the key. A record without
		// a "#" makes fields.get(1) throw and ends the whole SWT pass.
		HashMap<String, String> incoming_swt_data = new HashMap<String, String>();
		for (String swt : incoming_swt_list) {
			if (! swt.equals("")) {
				// add to swt data structure
				ArrayList<String> fields = new ArrayList<String>(Arrays.asList(swt.split("#")));
				incoming_swt_data.put(fields.get(1), swt);
			}
		}
				
		// process warnings    
		HashMap<String, String> notification_swt_data = new HashMap<String ,String>();
		boolean has_changes = false;
		for (String key : incoming_swt_data.keySet()) {
			try {
				// want to catch all possible exception here to prevent crash
				if (exist_swt_data.containsKey(key) == false) {
					// add a dummy entry for this new SWT into swt data structure
					String empty_key = String.format(" #%s# ", key);
					// Seeds unseen SWT codes with " #code# " so CompareSWTData sees a blank date
					// and compares against an empty old content.
					if (empty_key.equals(exist_swt_data.get(key)) == false) {
						exist_swt_data.put(key, empty_key);
					}
				}

				// compare data
				if (CompareSWTData(exist_swt_data.get(key), incoming_swt_data.get(key))) {
					// we've found changes in this warning
					exist_swt_data.put(key, incoming_swt_data.get(key));
					notification_swt_data.put(key, incoming_swt_data.get(key));
					has_changes = true;
				}
				
			} catch (Exception e) {
				
			}
		}

		// commit updated data to disk    
		if (has_changes) {
			WriteSWTData(exist_swt_data);
		}
		
		// Notification uses rrc and icon_mapping, which ProcessWarning fills only when it had
		// changes, so they are loaded here if null.
		if (notification_swt_data.size() > 0) {
			// trigger notification    
			
			if (rrc == null) {
				rrc = new readResourceConfig(this);
			}
			
			if (icon_mapping == null) {
				icon_mapping = ResourceHelper.GetText(this, "text/warning_notification/warning_icon_mapping");
			}
			
			// SWT notifications use IDs 2001..3000, kept apart from warning IDs 1..1000 so neither
			// replaces the other.
			int notify_index = prefs.getInt("warning_notification.swt.notify_index", 2001);
			for (String key : notification_swt_data.keySet()) {
				ArrayList<String> fields = new ArrayList<String>(Arrays.asList(notification_swt_data.get(key).split("#")));

				// do notification if necessary    
				boolean notifiy = false;
				if (prefs.getBoolean("warning_notification.swt.SWT_ALL", false)) {
					notifiy = true;
				}
				// With the TCPRE8UP pref set, the Pre8 SWT is suppressed even under SWT_ALL.
				if (fields.get(1).equals("Pre8") && prefs.getBoolean("warning_notification.TCPRE8UP", false)) {
					notifiy = false;
				}
				if (notifiy) {
					UIUpdater ui_updater = new UIUpdater();
					ui_updater.context = this;
					ui_updater.mode = 1;
					ui_updater.warn_code = "hko";
					ui_updater.warn_action = "I";
					ui_updater.warn_desc = fields.get(2);
					ui_updater.notify_index = notify_index;
					ui_handler.post(ui_updater);
					
					notify_index ++;
				}
			}
			
			// The wrap is checked only after the loop, so one batch may go past 3000 before
			// resetting to 2001.
			if (notify_index > 3000) {
				notify_index = 2001;
			}

			prefs_editor.putInt("warning_notification.swt.notify_index", notify_index);
			prefs_editor.commit();
		}
		
	}

	/**
	 * An empty file is seeded with placeholders, then re-read. A parse error deletes the file and
	 * reloads, which reseeds it; entries parsed before the error stay in the map.
	 */
	private void LoadSWTData(HashMap<String, String> exist_swt_data) {

		ArrayList<String> swt_list = FileHelper.ReadTextFile(this, "swt_data.data");
		if (swt_list.size() == 0) {
			HashMap<String, String> empty_wts_data = new HashMap<String, String>();
			empty_wts_data.put("Pre8", " #Pre8# ");
			empty_wts_data.put("Pre_Amber", " #Pre_Amber# ");
			empty_wts_data.put("MHEAD", " #MHEAD# ");
			empty_wts_data.put("TornadoReport", " #TornadoReport# ");
			empty_wts_data.put("WaterspoutReport", " #WaterspoutReport# ");
			empty_wts_data.put("HailReport", " #HailReport# ");
			empty_wts_data.put("GustReport", " #GustReport# ");
			empty_wts_data.put("GustForecast", " #GustForecast# ");
			// This placeholder has no leading space, so its date field is empty instead of " " and
			// StringToDate is applied to it.
			empty_wts_data.put("StrongMonsoon", "#StrongMonsoon# ");
			WriteSWTData(empty_wts_data);
			LoadSWTData(exist_swt_data);
		}
		else {
			try {
				for (String swt : swt_list) {
					ArrayList<String> fields = new ArrayList<String>(Arrays.asList(swt.split("#")));
					exist_swt_data.put(fields.get(1), swt);
				}
			} catch (Exception e) {
				// deleting existing file and recreate
				FileHelper.DeleteFile(this, "swt_data.data");
				LoadSWTData(exist_swt_data);
			}
		}
	}
	
	private void WriteSWTData(HashMap<String, String> swt_data) {
		ArrayList<String> swt_list = new ArrayList<String>();
		for (String key : swt_data.keySet()) {
			swt_list.add(swt_data.get(key));
		}
		FileHelper.SaveTextFile(this, "swt_data.data", swt_list);
	}
	
	/**
	 * True when content past the first 8 characters differs and the new time is within
	 * expiry_hours of now.
	 */
	private boolean CompareSWTData(String exist_data, String new_data) {
		
		ArrayList<String> exist_fields = new ArrayList<String>(Arrays.asList(exist_data.split("#")));
		ArrayList<String> new_fields = new ArrayList<String>(Arrays.asList(new_data.split("#")));
		
		String exist_wt_code = exist_fields.get(1);
		String new_wt_code = new_fields.get(1);

		String exist_content = exist_fields.get(2);
		String new_content = new_fields.get(2);

		Date exist_time;
		// A " " date is a seeded placeholder; treating it as now only matters if content equals,
		// which it then does not.
		if (exist_fields.get(0).equals(" ")) {
			// if the current record has no date, assume it's a new record set its time to now (for later comparison purpose)
			exist_time = new Date();
		} else {
			exist_time = FormatHelper.StringToDate(exist_fields.get(0), "yyyyMMddHHmmss");
		}

		Date new_time = FormatHelper.StringToDate(new_fields.get(0), "yyyyMMddHHmmss");

		// The first 8 characters are ignored, so records differing only there count as unchanged.
		if (exist_content.length() > 8) {
			// strip off the leading 8 characters for content comparison    
			exist_content = exist_content.substring(8);
		}
		if (new_content.length() > 8) {
			new_content = new_content.substring(8);
		}
		
		boolean has_changes = false;

		if (exist_content.equals(new_content)) {
			// not a qualified change but 
			// message is already displayed in UI one time so dun display again
			
		} else {
			// qualified change, time check needed to see if warning has expired or not
			// today's HH:MM
			Calendar c = FormatHelper.GetUTCCalendar();
			c.add(Calendar.HOUR_OF_DAY, -expiry_hours);
			Date check_time = c.getTime();
			if (new_time.before(check_time)) {
				// warning has expired, no need to update UI
				
			} else {
				// warning is still valid, needs UI update
				has_changes = true;
			}
		}
		return has_changes;
	}
	
	// ----------------------------------------------------------------
	// WARNING    
	// ----------------------------------------------------------------
	
	private void ProcessWarning() {

		HashMap<String, String> exist_warning_data = new HashMap<String, String>();
		HashMap<String, String> new_warning_data = new HashMap<String, String>();
		
		// load existing warning data from disk    
		LoadWarningData(exist_warning_data, new_warning_data);
		
		// process data
		ArrayList<String> incoming_warning_list = new ArrayList<String>(Arrays.asList(data.split("@")));
		HashMap<String, String> incoming_warning_data = new HashMap<String, String>();
		for (String warning : incoming_warning_list) {
			if (! warning.equals("")) {
				ArrayList<String> fields = new ArrayList<String>(Arrays.asList(warning.split("#")));
				// Any code starting with "WMSGNL" is stored under "WMSGNL", so only one such
				// message is tracked at a time.
				if (fields.get(1).indexOf("WMSGNL") == 0) {
					warning = warning.replace(fields.get(1), "WMSGNL");
					fields.set(1, "WMSGNL");
				}
				// add to warning data structure
				incoming_warning_data.put(fields.get(1), warning);
			}
		}
		
		// process warnings    
		HashMap<String, String> notification_warning_data = new HashMap<String ,String>();
		boolean has_changes = false;
		// Only codes already in the stored file are checked; incoming codes missing from the
		// seeded list are never notified.
		for (String key : new_warning_data.keySet()) {
			if (incoming_warning_data.containsKey(key)) {
				// compare data
				if (CompareWarningData(new_warning_data.get(key), incoming_warning_data.get(key))) {
					// we've found changes in this warning
					new_warning_data.put(key, incoming_warning_data.get(key));
					notification_warning_data.put(key, incoming_warning_data.get(key));
					has_changes = true;
				}
			} else {
				// this warning is no longer included in the report so we can delete it
				String empty_key = String.format(" #%s# # ", key);
				if (new_warning_data.get(key).equals(empty_key) == false) {
					new_warning_data.put(key, empty_key);
					has_changes = true;
				}
			}
		}

		// commit updated data to disk    
		if (has_changes) {
			WriteWarningData(new_warning_data);
		}
		
		if (notification_warning_data.size() > 0) {
			// trigger notification    
			
			rrc = new readResourceConfig(this);
			icon_mapping = ResourceHelper.GetText(this, "text/warning_notification/warning_icon_mapping");
			// Warning notification IDs cycle 1..1000; the wrap is applied after the loop.
			int notify_index = prefs.getInt("warning_notification.notify_index", 1);
			for (String key : notification_warning_data.keySet()) {
				ArrayList<String> fields = new ArrayList<String>(Arrays.asList(notification_warning_data.get(key).split("#")));

				// do notification if necessary    
				boolean notifiy = false;
				// "hko" and "TC_CANCEL" always notify; TC8* and WMSGNL* use a group pref, other
				// codes "warning_notification." + code.
				if (fields.get(1).equals("hko") || fields.get(1).equals("TC_CANCEL")) {
					notifiy = true; // handles no-warning mode
				} else if (fields.get(1).indexOf("TC8") == 0) {
					notifiy = prefs.getBoolean("warning_notification.TC8_ALL", false);
				} else if (fields.get(1).indexOf("WMSGNL") == 0) {
					notifiy = prefs.getBoolean("warning_notification.WMSGNL_ALL", false);
				} else {
					notifiy = prefs.getBoolean("warning_notification." + fields.get(1), false);
				}
				if (notifiy) {
					UIUpdater ui_updater = new UIUpdater();
					ui_updater.context = this;
					ui_updater.mode = 1;
					ui_updater.warn_code = fields.get(1);
					ui_updater.warn_action = fields.get(2);
					ui_updater.warn_desc = fields.get(0);
					if (ui_updater.warn_code.equals("WTS")) {
						if (prefs.getString("warning_notification.wts_notify_mode", "show_all").equals("show_all")) {
							ui_updater.notify_index = notify_index;
						} else {
							// make sure it doesn't override or be overriden by any on-going notification
							ui_updater.notify_index = 10002;
						}
					} else {
						ui_updater.notify_index = notify_index;
					}
					
					ui_handler.post(ui_updater);
					
					notify_index ++;
				}
			}
			
			if (notify_index > 1000) {
				notify_index = 1;
			}

			prefs_editor.putInt("warning_notification.notify_index", notify_index);
			prefs_editor.commit();
		}
	}

	/**
	 * Both maps get the same records; exist_warning_data is filled but only new_warning_data is
	 * read and written back.
	 */
	private void LoadWarningData(HashMap<String, String> exist_warning_data, HashMap<String, String> new_warning_data) {

		ArrayList<String> warning_list = FileHelper.ReadTextFile(this, "warning_data.data");
		// Without the placeholders the compare loop would have no keys, so warnings seen on the
		// first poll would never notify.
		if (warning_list.size() == 0) {
			// fills an empty warning info file with dummy warnings just to represent there's currently no active warning    
			// if not, some warnings would be ignored on the first start-up after the polling is started
			HashMap<String, String> empty_warning_data = new HashMap<String, String>();
			empty_warning_data.put("WCOLD", " #WCOLD# # ");
			empty_warning_data.put("WFIRER", " #WFIRER# # ");
			empty_warning_data.put("WFIREY", " #WFIREY# # ");
			empty_warning_data.put("WFNTSA", " #WFNTSA# # ");
			empty_warning_data.put("WFROST", " #WFROST# # ");
			empty_warning_data.put("WHOT", " #WHOT# # ");
			empty_warning_data.put("WL", " #WL# # ");
			empty_warning_data.put("WMSGNL", " #WMSGNL# # ");
			empty_warning_data.put("TCPRE8UP", " #TCPRE8UP# # ");
			empty_warning_data.put("TC1", " #TC1# # ");
			empty_warning_data.put("TC3", " #TC3# # ");
			empty_warning_data.put("TC8NE", " #TC8NE# # ");
			empty_warning_data.put("TC8NW", " #TC8NW# # ");
			empty_warning_data.put("TC8SE", " #TC8SE# # ");
			empty_warning_data.put("TC8SW", " #TC8SW# # ");
			empty_warning_data.put("TC9", " #TC9# # ");
			empty_warning_data.put("TC10", " #TC10# # ");
			empty_warning_data.put("TC_CANCEL", " #TC_CANCEL# # ");
			empty_warning_data.put("WRAINA", " #WRAINA# # ");
			empty_warning_data.put("WRAINR", " #WRAINR# # ");
			empty_warning_data.put("WRAINB", " #WRAINB# # ");
			empty_warning_data.put("WTM", " #WTM# # ");
			empty_warning_data.put("WTS", " #WTS# # ");
			empty_warning_data.put("hko", " #hko# # ");  // blank status report for no warning mode
			WriteWarningData(empty_warning_data);
			LoadWarningData(exist_warning_data, new_warning_data);
		}
		else {
			try {
				for (String warning : warning_list) {
					ArrayList<String> fields = new ArrayList<String>(Arrays.asList(warning.split("#")));
					exist_warning_data.put(fields.get(1), warning);
					new_warning_data.put(fields.get(1), warning);
				}
			} catch (Exception e) {
				// deleting existing file and recreate
				FileHelper.DeleteFile(this, "warning_data.data");
				LoadWarningData(exist_warning_data, new_warning_data);
			}
		}
	}

	private void WriteWarningData(HashMap<String, String> warning_data) {
		ArrayList<String> warning_list = new ArrayList<String>();
		for (String key : warning_data.keySet()) {
			warning_list.add(warning_data.get(key));
		}
		FileHelper.SaveTextFile(this, "warning_data.data", warning_list);
	}

	private boolean CompareWarningData(String exist_data, String new_data) {
		
		ArrayList<String> exist_fields = new ArrayList<String>(Arrays.asList(exist_data.split("#")));
		ArrayList<String> new_fields = new ArrayList<String>(Arrays.asList(new_data.split("#")));
		
		String exist_code = exist_fields.get(1);
		String new_code = new_fields.get(1);

		String exist_action = exist_fields.get(2);
		String new_action = new_fields.get(2);

		Date exist_issue_date;
		if (exist_fields.get(3).equals(" ")) {
			// if the current record has no date, assume it's a new record set its time to now (for later compare purpose)
			exist_issue_date = new Date();
		} else {
			exist_issue_date = FormatHelper.StringToDate(exist_fields.get(3), "yyyyMMddHHmm");
		}

		Date new_issue_date = FormatHelper.StringToDate(new_fields.get(3), "yyyyMMddHHmm");

		boolean has_changes = false;

		// Only issue (I) and cancel (C) qualify; WTS also accepts E and X. All other actions never
		// notify.
		if (new_action.equals("I") || new_action.equals("C") || (new_code.equals("WTS") && new_action.equals("E")) || (new_code.equals("WTS") && new_action.equals("X"))) {
			// qualifying actions: "publish" (I) or "cancel" (C); for WTS also 'E' and 'X'

			if (exist_action.equals(new_action) && exist_issue_date.equals(new_issue_date)) {
				// duplicated notification already displayed in UI so don't bother to display duplicate notification
				has_changes = false;

			} else {
				// qualified change, time check needed to see if warning has expired or not
				// today's HH:MM
				Calendar c = FormatHelper.GetUTCCalendar();
				c.add(Calendar.HOUR_OF_DAY, -expiry_hours);
				Date check_time = c.getTime();
				if (new_issue_date.before(check_time)) {
					// warning has expired, no need to update UI
					has_changes = false;
				} else {
					has_changes = true;
					
					// special case for WMSGNL, need to ensure the warning_message is different, otherwise ignore
					if (exist_code.equals("WMSGNL") && exist_action.equals("I") && new_action.equals("I") && exist_fields.get(0).equals(new_fields.get(0))) {
						has_changes = false;
					}
				}
			}

		} else {
			// non-qualifying change - ignored!
			has_changes = false;
		}
		return has_changes;
	}

	
	public static void AcquireWakeLock(Context context) {
		// CPU wake-up
		PowerManager pm = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
		// PARTIAL_WAKE_LOCK keeps the CPU running while the screen may stay off.
		if (cpu_lock == null) {
			cpu_lock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "");
		}
		cpu_lock.acquire();
	}
	
	public static void ReleaseWakeLock() {
		// CPU sleep
		if (cpu_lock.isHeld()) {
			cpu_lock.release();
		}
	}
	
	// ----------------------------------------------------------------
	// UI UPDATER FOR NOTIFICATION    
	// ----------------------------------------------------------------
    private class UIUpdater implements Runnable 
	{
    	private int mode;
    	private Context context;
    	private String warn_code;
    	private String warn_action;
    	private String warn_desc;
    	private int notify_index;
    	
		/**
		 * Runs on the main thread via ui_handler; it reads the service's rrc, prefs and
		 * icon_mapping fields.
		 */
		public void run()
		{
	        if (mode == 1) {
	        	// warning notification    
				String strNowarning = rrc.getString("string","widget_NoWarning_Title_" + prefs.getString("lang", "en"));
	        	// create the renderer for notification content
	            Intent ni = new Intent(context,AgreementPage.class);
	            ni.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
	            PendingIntent pi=PendingIntent.getActivity(context,0,ni,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

	        	RemoteViews contentView;
				int icon_id;

	        	// Cancellations and no-warning states use the "hko" icon and the layout without a
	        	// warning image.
	        	if(warn_code.equals("hko") || warn_code.equals("TCPRE8UP") || warn_code.equals("TC_CANCEL") || warn_action.equals("C") || warn_action.equals("X")) {
					icon_id = rrc.getResourceid("drawable", "warning_" + icon_mapping.get("hko"));
					contentView = new RemoteViews(context.getPackageName(), R.layout.mainappnotificationview_nowarn);
				} else {
					icon_id = rrc.getResourceid("drawable", "warning_" + icon_mapping.get(warn_code));
					// show the warning icon inside the notification content
					contentView = new RemoteViews(context.getPackageName(), R.layout.mainappnotificationview);
					contentView.setImageViewResource(R.id.warning_image1, rrc.getResourceid("drawable", "warning_" + icon_mapping.get(warn_code)));
				}
				contentView.setImageViewResource(R.id.image, R.drawable.icon);
				contentView.setTextViewText(R.id.title, rrc.getString("string","widget_NoWarning_Title_" + prefs.getString("lang", "en")));
				contentView.setTextViewText(R.id.warning_msg1, warn_desc);
	            NotificationManager nm=(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	            // This Notification constructor and the contentView field are older-API; the same
	            // notify_index replaces an existing notification with that ID.
	            Notification n=new Notification(icon_id,strNowarning,new Date().getTime());
		        n.flags |= Notification.FLAG_HIGH_PRIORITY;
		        n.flags |= Notification.FLAG_AUTO_CANCEL;
		        // Starts from no defaults so sound and vibration follow only the prefs, both on
		        // when unset.
		        n.defaults = 0;
		        if (prefs.getBoolean("warning_notification.sound", true)) {
		        	n.defaults |= Notification.DEFAULT_SOUND;
		        }
		        if (prefs.getBoolean("warning_notification.vibrate", true)) {
		        	n.defaults |= Notification.DEFAULT_VIBRATE;
		        }
		        n.contentIntent=pi;
		        n.contentView=contentView;
	            nm.notify(notify_index,n);
		        
	        }

		}
	};

}
