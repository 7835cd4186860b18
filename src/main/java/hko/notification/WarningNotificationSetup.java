package hko.notification;

import android.content.Context;
import android.content.SharedPreferences;

import hko.CalleVo_v1_0.readResourceConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class WarningNotificationSetup {
	/**
	 * Milliseconds; FIRST_INTERVAL is 30 000 ms = 30 s and REPEAT_INTERVAL is 300 000 ms = 5 min.
	 */
	public static final int FIRST_INTERVAL = 30000;  //30 secs
    public static final int REPEAT_INTERVAL = 300000; //5 minutes

	/**
	 * Writes default notification preferences through the given editor; each group is guarded by
	 * its own ready flag so repeat calls keep user choices.
	 */
	public static void FirstTimeSetup(Context context, SharedPreferences sharedPreferences, SharedPreferences.Editor editor) {
		//prepare warning content list in pref
		if (!sharedPreferences.getBoolean("warning_notification.ready", false)) {
			final String[] nList = {
				"TC1",
				"TC3",
				"TCPRE8UP",
				"TC8_ALL",
				"TC9",
				"TC10",
				"WRAINA",
				"WRAINR",
				"WRAINB",
				"WTS",
				"WFNTSA",
				"WL",
				"WMSGNL_ALL",
				"WFROST",
				"WFIREY",
				"WFIRER",
				"WCOLD",
				"WHOT",
				"WTM"
			};

			// The instance is not used after construction; its constructor is still run here.
			readResourceConfig readResourceConfig = new readResourceConfig(context);

            // Set in the same batch as the defaults; once applied, this block never runs again, so
            // later defaults added here reach only fresh installs.
            editor.putBoolean("warning_notification.ready", true);

			//by default we enable alarm
			editor.putBoolean("warning_notification.alarm_started", true);

			//Setup the default alarm_first_interval to 30 secs
			editor.putInt("warning_notification.alarm_first_interval", FIRST_INTERVAL);
			//Setup the default alarm_interval to 5min
			editor.putInt("warning_notification.alarm_interval", REPEAT_INTERVAL);
			//Setup the default sound to enabled
			editor.putBoolean("warning_notification.sound", true);
			//Setup the default vibrate to enabled
			editor.putBoolean("warning_notification.vibrate", true);

			// An empty or absent record is read as a first install, so every warning is switched
			// on.
			String s = sharedPreferences.getString("warningRecordsData", "");
			if (s.equals("")) {
				//no warningRecordsData, meaning the user install our app at first time
				for (String i : nList) {
					editor.putBoolean("warning_notification." + i, true);
				}
			} else {
				//our app had run before, import user's settings on CalleVo before
				try {
					s = s.replace("\r", "");
					s = s.replace("\n", "");
					// Old record is '#'-separated; token 0 is skipped, so tokens 1..19 map in
					// order onto nList[0..18]. Line breaks are stripped first so a trailing
					// newline cannot turn "1" into "1\n".
					List<String> items = new ArrayList<>(Arrays.asList(s.split("#")));
					// Bound 18 is nList.length - 1; adding or removing a warning code needs this
					// bound and the old record layout kept in step. A record with fewer than 20
					// tokens throws and falls into the catch below.
					for (int i = 0; i <= 18; i++){
						if (items.get(i + 1).equals("1")) {
							editor.putBoolean("warning_notification." + nList[i], true);
						}else {
							editor.putBoolean("warning_notification." + nList[i], false);
						}
					}
				} catch(Exception e) {
					//reset to default setting in case of any error when transferring old data
					for (String i : nList) {
						editor.putBoolean("warning_notification." + i, true);
					}
				}
			}
			editor.apply();
        }

		//check user alarm interval setting
		int userAlarmInterval = sharedPreferences.getInt("warning_notification.alarm_interval", REPEAT_INTERVAL);
		// Runs on every call, not just the first, so any stored interval other than
		// REPEAT_INTERVAL is overwritten each time.
		if(userAlarmInterval != REPEAT_INTERVAL) {
			//Default alarm interval change to 5min, will move user to 5min interval
			editor.putInt("warning_notification.alarm_interval", REPEAT_INTERVAL);
			editor.apply();
		}

		/*SIGNIFICANT WEATHER TIPS*/
		//prepare SWT content list in pref
		if (!sharedPreferences.getBoolean("warning_notification.swt.ready", false)) {
			final String[] nList = {
					"Pre8",
					"Pre_Amber",
					"MHEAD",
					"TornadoReport",
					"WaterspoutReport",
					"HailReport",
					"GustReport",
					"GustForecast",
					"StrongMonsoon",
			};

			// Separate ready flag from the warning list, so the SWT defaults are written once even
			// for users who already passed the warning setup.
			editor.putBoolean("warning_notification.swt.ready", true);
			editor.putBoolean("warning_notification.swt.SWT_ALL", true);

			for (String i : nList) {
				editor.putBoolean("warning_notification.swt." + i, true);
			}
			editor.apply();
		}
	}
}
