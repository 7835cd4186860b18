/*
 * Handles the notification settings screen's preferences: the value of kind picks one branch in
 * each callback. Preference changes write to the SliderHolder's settings store under
 * "warning_notification." and "rainfall_nowcast." keys. Some changes also update the matching
 * holder and then re-run the WarningSubscribeWorker subscription or the ForecastLoader refresh, so
 * those steps see the value already stored. Preference clicks open the system notification
 * settings, the warning setting screen, the DoNotDisturb screen or the ringtone picker. The accept
 * and onActivityResult callbacks finish the nowcast switch and the ringtone choice.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.result.ActivityResult;
import androidx.preference.Preference;

import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.calleVo_app_WarningSetting;
import hko._DND.DoNotDisturb;
import hko.push.service.WarningSubscribeWorker;

public final class NotificationPrefListener
        implements PreferenceClickListener, PreferenceChangeListener, Consumer3, ActivityResultCallback
{
        /**
         * Selects the branch taken in both onPreferenceChange and onPreferenceClick, so one
         * instance serves one preference and its kind must match that preference's role.
         */
        public final int kind;
        /**
         * Supplies the settings store, the holders, the context, the host activity and the
         * ringtone launcher that every branch reads from or writes to.
         */
        public final SliderHolder fragment;

        public NotificationPrefListener(SliderHolder sliderHolder, int kind)
        {
                this.kind = kind;
                this.fragment = sliderHolder;
        }

        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue)
        {
                // Returning true lets the preference take the new value, while returning false
                // rejects it. Only case 5 can return false. Any kind without a case, such as 0, is
                // treated as the vibrate switch.
                switch(this.kind) {
                        default:
                        {
                                Logger2 logger = SliderHolder.M0;
                                this.fragment.settings.store.putBoolean("warning_notification.vibrate", (Boolean) newValue);
                                return true;
                        }

                        case 1:
                        {
                                Logger2 logger = SliderHolder.M0;
                                Boolean value = (Boolean) newValue;
                                boolean b = value;
                                // The flag is stored before the polling work is cancelled and the
                                // subscription is queued again, so the new subscription sees the
                                // new value.
                                this.fragment.settings.store.putBoolean("warning_notification.alarm_started", b);
                                this.fragment.holders.warningAlarmStarted.set(value);
                                Context context = this.fragment.context;
                                // Errors from getting WorkManager or from cancelling are swallowed
                                // so that enqueueSubscribe below still runs.
                                try {
                                        WorkManagerDatabase workManager = AppHelpers.getWorkManager(context);
                                        // Both the one-off tag and the repeating warning polling
                                        // tag are cleared.
                                        workManager.cancelAllWorkByTag("POLLING_WARNING_ONCE");
                                        workManager.cancelAllWorkByTag("POLLING_WARNING");
                                } catch(Exception e) {
                                }
                                WarningSubscribeWorker.enqueueSubscribe(context);
                                return true;
                        }
                        case 3:
                        {
                                Logger2 logger = SliderHolder.M0;
                                String storedOption = this.fragment.settings.store.getString("warning_notification.wts_notify_mode", "show_last_one");
                                String newOption = (String) newValue;
                                // The store and the summary change only when the choice differs.
                                // Picking the current option again writes nothing.
                                if(!storedOption.contentEquals(newOption)) {
                                        this.fragment.settings.store.putString("warning_notification.wts_notify_mode", newOption);
                                        // "show_all" gets its own summary. "show_last_one" and any
                                        // other string get the show-last-one summary; for example,
                                        // an unknown value "abc" is stored as is but shown as
                                        // show-last-one.
                                        switch(newOption) {
                                                case "show_all":
                                                        preference.setSummary(this.fragment.getString(R.string.app_settings_notification_option_show_all));
                                                        break;
                                                case "show_last_one":
                                                default:
                                                        preference.setSummary(this.fragment.getString(R.string.app_settings_notification_option_show_last_one));
                                                        break;
                                        }
                                }
                                return true;
                        }
                        case 4:
                        {
                                Logger2 logger = SliderHolder.M0;
                                this.fragment.settings.store.putBoolean("warning_notification.HRA", (Boolean) newValue);
                                // The subscription is queued again so that it picks up the HRA
                                // flag just stored.
                                WarningSubscribeWorker.enqueueSubscribe(this.fragment.context);
                                return true;
                        }
                        case 5:
                        {
                                Logger2 logger = SliderHolder.M0;
                                Boolean value = (Boolean) newValue;
                                boolean b = value;
                                SliderHolder sliderHolder = this.fragment;
                                boolean success = true;
                                // Turning the service off always succeeds. Turning it on succeeds
                                // only when the stored agreement number, read with default 0, is
                                // at least 246.
                                if(b) {
                                        // Example: with no stored number, 0 < 246, so success
                                        // becomes false and the switch stays off. The host is then
                                        // sent to ActivityLauncher.launch with 1, but only when a
                                        // host activity exists.
                                        if(sliderHolder.settings.store.getInt(0, "rainfall_nowcast.agreement_number") < 246) {
                                                final HostActivity host = sliderHolder.getHostActivity();
                                                success = false;
                                                if(host != null) {
                                                        ActivityLauncher.launch(host, 1);
                                                }
                                        }
                                }
                                // The store, the holder and the forecast refresh change only on
                                // success. A rejected change leaves all three untouched.
                                if(success) {
                                        sliderHolder.settings.store.putBoolean("rainfall_nowcast.service_started", b);
                                        sliderHolder.holders.nowcastServiceStarted.set(value);
                                        ForecastLoader.refresh(sliderHolder.context, sliderHolder.settings);
                                }
                                return success;
                        }
                        case 8:
                        {
                                Logger2 logger = SliderHolder.M0;
                                this.fragment.settings.store.putBoolean("warning_notification.sound", (Boolean) newValue);
                                return true;
                        }
                        case 9:
                        {
                                Logger2 logger = SliderHolder.M0;
                                String oldshowmode = this.fragment.settings.store.getString("rainfall_nowcast.notify_mode", "show_last_one");
                                String newshowmode = (String) newValue;
                                // equalsSafe is used for the comparison here, while case 3 uses
                                // contentEquals. The summary logic after it matches case 3.
                                if(!StringUtils3.equalsSafe(oldshowmode, newshowmode)) {
                                        this.fragment.settings.store.putString("rainfall_nowcast.notify_mode", newshowmode);
                                        switch(newshowmode) {
                                                case "show_all":
                                                        preference.setSummary(this.fragment.getString(R.string.app_settings_notification_option_show_all));
                                                        break;
                                                case "show_last_one":
                                                default:
                                                        preference.setSummary(this.fragment.getString(R.string.app_settings_notification_option_show_last_one));
                                                        break;
                                        }
                                }
                                return true;
                        }
                }
        }

        @Override
        public final void accept(Object o)
        {
                // Stores the nowcast flag, updates the holder and refreshes the forecast, like the
                // success path of case 5 but with no agreement check.
                Boolean value = (Boolean) o;
                Logger2 logger = SliderHolder.M0;
                boolean b = value;
                this.fragment.settings.store.putBoolean("rainfall_nowcast.service_started", b);
                this.fragment.holders.nowcastServiceStarted.set(value);
                ForecastLoader.refresh(this.fragment.context, this.fragment.settings);
        }

        /**
         * Handles the ringtone picker result. Any result other than RESULT_OK (-1) leaves the saved
         * ringtone as it is, so cancelling the picker keeps it; a missing intent or no picked URI
         * stores null.
         */
        @Override
        public final void onActivityResult(Object o)
        {
                ActivityResult result = (ActivityResult) o;
                Logger2 logger = SliderHolder.M0;
                Intent data;
                // A null result is treated like a cancelled one and returns before anything is
                // stored.
                if(result != null && result.resultCode == -1) {
                        data = result.data;
                }
                else {
                        return;
                }
                Uri uri;
                if(data != null) {
                        uri = (Uri) data.getParcelableExtra("android.intent.extra.ringtone.PICKED_URI");
                }
                else {
                        uri = null;
                }
                String s;
                if(uri != null) {
                        s = uri.toString();
                }
                else {
                        s = null;
                }
                // The store is written before the host check, so the choice is saved even when the
                // fragment is no longer attached and the summary update below is skipped.
                this.fragment.settings.store.putString("warning_notification.ringtone.uri", s);
                HostActivity host = this.fragment.getHostActivity();
                if(host != null) {
                        Preference preference = this.fragment.ringtonePreference;
                        // The summary falls back to empty when the ringtone cannot be resolved,
                        // has no title, or its lookup throws.
                        CharSequence additional = "";
                        if(preference != null) {
                                try {
                                        Ringtone r = RxFunctions.getRingtone(host, s);
                                        if(r != null) {
                                                additional = r.getTitle(host);
                                        }
                                }
                                catch(Exception e) {
                                }
                                preference.setSummary(additional);
                        }
                }
        }

        @Override
        public final boolean onPreferenceClick(Preference preference)
        {
                SliderHolder sliderHolder = this.fragment;
                switch(this.kind) {
                        case 0:
                        {
                                Logger2 logger = SliderHolder.M0;
                                try {
                                        // Below API 26 nothing opens, but the click still counts
                                        // as handled. Failures to start the settings activity are
                                        // swallowed.
                                        if(Build.VERSION.SDK_INT >= 26) {
                                                Intent action = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                                                action.putExtra("android.provider.extra.APP_PACKAGE", sliderHolder.context.getApplicationContext().getPackageName());
                                                sliderHolder.startActivity(action);
                                        }
                                }
                                catch(Exception e) {
                                }
                                return true;
                        }
                        case 2:
                        {
                                Logger2 logger = SliderHolder.M0;
                                HostActivity host = sliderHolder.getHostActivity();
                                // With no host activity the click is consumed without opening
                                // anything; the same holds in the default branch.
                                if(host != null) {
                                        Intent intent = new Intent(host, calleVo_app_WarningSetting.class);
                                        sliderHolder.startActivity(intent);
                                }
                                return true;
                        }
                        case 11:
                        {
                                Logger2 logger = SliderHolder.M0;
                                // The picker offers both the default and the silent entries, with
                                // the system default notification sound as the default.
                                Intent intent = new Intent("android.intent.action.RINGTONE_PICKER");
                                intent.putExtra("android.intent.extra.ringtone.TYPE", 7);
                                intent.putExtra("android.intent.extra.ringtone.SHOW_DEFAULT", true);
                                intent.putExtra("android.intent.extra.ringtone.SHOW_SILENT", true);
                                intent.putExtra("android.intent.extra.ringtone.DEFAULT_URI", Settings.System.DEFAULT_NOTIFICATION_URI);
                                String uri = sliderHolder.settings.getRingtoneUri();
                                Uri defaltringtone = null;
                                // The saved URI is passed as the current choice only if it
                                // resolves to a Ringtone; otherwise the picker gets null and shows
                                // no pre-selection.
                                Ringtone ringtone = RxFunctions.getRingtone(sliderHolder.context, uri);
                                if(ringtone != null) {
                                        defaltringtone = Uri.parse(uri);
                                }
                                intent.putExtra("android.intent.extra.ringtone.EXISTING_URI", defaltringtone);
                                // The picker's result comes back through ringtoneLauncher, not
                                // through this method's return value.
                                sliderHolder.ringtoneLauncher.launch(intent);
                                return true;
                        }
                        default:
                        {
                                Logger2 logger = SliderHolder.M0;
                                HostActivity host = sliderHolder.getHostActivity();
                                if(host != null) {
                                        Intent intent = new Intent(host, DoNotDisturb.class);
                                        sliderHolder.startActivity(intent);
                                }
                                return true;
                        }
                }
        }
}
