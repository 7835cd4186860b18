/*
 * Hosts the notification settings screen from R.xml.setting_notification and picks its items by
 * Android version. On O and later each alert type gets a channel preference; older versions get
 * separate sound, vibrate and ringtone settings. Stacking is added from N onward. The ringtone row
 * is handled here: a tap launches the system ringtone picker, and the result is saved and shown as
 * that row's summary. All items are enabled or disabled to match the warning notification switch
 * in onCreate and on each resume.
 */
package hko._settings.preference.notification;

import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import androidx.core.util.ObjectsCompat;
import common.RingtoneHelper;

import hko.CalleVo_v1_0.R;
import hko._settings.SettingFragment;

public final class NotificationSettingFragment extends SettingFragment {

    /**
     * Shared by the picker launch in onPreferenceTreeClick and the result check in
     * onActivityResult, so the two must use this same value.
     */
    public static int REQUEST_CODE_RINGTONE_PICKER = 1;


    @Override
    public void loadPreferences() {
        // From O onward the system sets sound and vibration per notification channel, so channel
        // rows replace the older sound, vibrate and ringtone rows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            prefObjList.add(new WarningChannelPreference(this));
            prefObjList.add(new SWTChannelPreference(this));
            prefObjList.add(new HKONewsChannelPreference(this));
            prefObjList.add(new SpecialTCNewsChannelPreference(this));
            prefObjList.add(new CWOSChannelPreference(this));
        } else {
            prefObjList.add(new SoundPreference(this));
            prefObjList.add(new VibratePreference(this));
            prefObjList.add(new RingtonePreference(this));
        }

        prefObjList.add(new WarningTypePreference(this));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            prefObjList.add(new NotificationStackingPreference(this));
        }
        prefObjList.add(new WTSDisplayPreference(this));
        prefObjList.add(new CopyTextPreference(this));
    }

    // region <Fragment Life Cycle>
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        FragmentActivity activity = getActivity();
        if (activity == null)  return;

        // A null result intent leaves the stored ringtone unchanged.
        if (requestCode == REQUEST_CODE_RINGTONE_PICKER && data != null) {
            Uri uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
            // When the picker returns no URI, as it does for the silent choice, null is stored.
            String uriStr = uri == null ? null : uri.toString();

            prefControl.setNotiRingtoneUri(uriStr);
            // Shows the picked ringtone's name as the row summary. If the row is absent, only the
            // stored URI changes.
            Preference preference = findPreference(RingtonePreference.RINGTONE_PREF_KEY);
            if (preference != null) {
                preference.setSummary(RingtoneHelper.getRingtoneName(activity, uriStr));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAllPreferenceEnable(prefControl.isWarningNotificationOn());
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUI();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.setting_notification);
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        FragmentActivity activity = getActivity();
        // Only the ringtone row is intercepted; every other click goes to the default handling
        // below.
        if (activity != null && preference.getKey().equals(RingtonePreference.RINGTONE_PREF_KEY)) {
            Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALL);
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true);
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true);
            // The picker offers the default and silent choices, with the system notification sound
            // as the default.
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI, Settings.System.DEFAULT_NOTIFICATION_URI);

            String uriStr = prefControl.getNotiRingtoneUri();
            Ringtone ringtone = RingtoneHelper.getRingtone(activity, uriStr);
            // The saved URI is preselected only when RingtoneHelper.getRingtone resolves it to a
            // ringtone; otherwise nothing is preselected.
            if (ringtone != null) {
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Uri.parse(uriStr));
            } else {
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, (Uri) null);
            }
            startActivityForResult(intent, REQUEST_CODE_RINGTONE_PICKER);
            // Returning true marks the click as consumed.
            return true;
        }

        return super.onPreferenceTreeClick(preference);
    }
    // endregion

    // region <Refresh UI Methods>
    @Override
    public void refreshUI() {
        super.refreshUI();
        // If a category is missing, requireNonNull throws and the empty catch then also skips
        // setAllPreferenceEnable.
        try {
            // set title
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ((Preference) ObjectsCompat.requireNonNull(findPreference("pref_notification_general_settings_category"))).setTitle(
                        localResReader.getResString("notification_general_settings_"));
                ((Preference) ObjectsCompat.requireNonNull(findPreference("pref_notification_customization_category"))).setTitle(
                        localResReader.getResString("notification_customization_"));
            }

            // refresh UI
            setAllPreferenceEnable(prefControl.isWarningNotificationOn());
        } catch (Exception ignored) {
        }
    }
    // endregion
}
