/*
 * Settings screen for location-specific heavy rain alerts. It inflates R.xml.setting_lhr and
 * registers three preference objects in prefObjList: the notification channel, the display mode
 * and the positioning row. It enables or disables those that allow it according to whether the
 * user subscribes to the service. Tapping the ringtone row opens the system ringtone picker with
 * the current sound selected. onActivityResult stores the chosen URI, logs it to analytics and
 * shows the ringtone's name as the summary. On Android 8.0 and later, setupLayout also sets the
 * titles of two category headers from localized strings.
 */
package hko._settings.preference.loc_spec_heavy_rain;

import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import androidx.core.util.ObjectsCompat;
import common.RingtoneHelper;
import common.analytics.firebase.FirebaseAnalyticsHelper;
import common.analytics.firebase.event.Event;

import hko.CalleVo_v1_0.R;
import hko._settings.SettingFragment;
import hko._settings.preference.AbstractPreference;

public final class LocSpecHeavyRainSettingFragment extends SettingFragment {
    /**
     * Compared in onActivityResult so that only the picker's result is handled here.
     */
    public static int REQUEST_CODE_RINGTONE_PICKER = 1;

    @Override
    public void getInnerPagePreference(@NonNull FragmentActivity activity) {
        prefObjList.add(new LocspcHRAChannelPreference(this));
        prefObjList.add(new LocspcHRADisplayPreference(this));
        prefObjList.add(new PositioningTypeHRAPreference(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        FragmentActivity activity = getActivity();
        // A detached fragment has no Activity; the analytics helper and the ringtone-name lookup
        // both need one, so nothing is done.
        if (activity == null) {
            return;
        }

        if (requestCode == REQUEST_CODE_RINGTONE_PICKER && data != null) {
            Uri uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
            // A null picked URI (the Silent choice) is stored as null rather than being turned
            // into a string.
            String uriString = uri == null ? null : uri.toString();
            prefControl.setNotiRingtoneUri(uriString);

            FirebaseAnalyticsHelper.getInstance(activity).logNotificationSetting(Event.NotificationSetting.RINGTONE_URI);

            // The summary is updated only if the XML defines this key.
            Preference rt = findPreference("pref_notification_ringtone");
            if (rt != null) {
                rt.setSummary(RingtoneHelper.getRingtoneName(activity, uriString));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Change the preference state by check whether user subscribe location specific heavy rain service.
        setAllPreferenceEnable(prefControl.isSubscribeLocspcHRA());
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.setting_lhr);
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return super.onPreferenceTreeClick(preference);
        }

        if (preference.getKey().equals("pref_notification_ringtone")) {
            Intent i = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
            // The picker lists all sound types and adds Default and Silent entries; Default stands
            // for the system notification sound.
            i.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALL);
            i.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true);
            i.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true);
            i.putExtra(RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI, Settings.System.DEFAULT_NOTIFICATION_URI);

            String rtUri = prefControl.getNotiRingtoneUri();
            // The stored URI is passed as the current selection only when it still resolves to a
            // Ringtone; otherwise null is passed.
            Ringtone rt = RingtoneHelper.getRingtone(activity, rtUri);
            if (rt != null) {
                i.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Uri.parse(rtUri));
            }
            else {
                i.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, (Uri)null);
            }

            startActivityForResult(i, REQUEST_CODE_RINGTONE_PICKER);
            // Returning true marks the click as handled, so the base class does not process it as
            // well.
            return true;
        }

        return super.onPreferenceTreeClick(preference);
    }

    @Override
    public void setAllPreferenceEnable(boolean isSubscribeLocspcHRA) {
        // Only items whose canEnabled returns true follow the subscription state; the others keep
        // their current enabled state.
        for (AbstractPreference i : prefObjList) {
            if (i.canEnabled()) {
                i.setPreferenceEnable(isSubscribeLocspcHRA);
            }
        }
    }

    @Override
    public void setupInnerPageLayout() {
        // Reapplies the subscription state, so the rows stay in step with the latest subscription
        // status.
        setAllPreferenceEnable(prefControl.isSubscribeLocspcHRA());
    }

    @Override
    public void setupLayout() {
        super.setupLayout();

        // The category titles are set only on Android 8.0 and later. requireNonNull throws
        // NullPointerException if the XML lacks either key.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //<editor-fold desc="8.0 (API level 26)">

            Preference preference;

            preference = ObjectsCompat.requireNonNull(findPreference("pref_notification_general_settings_category"));
            preference.setTitle(localResReader.getResString("notification_general_settings_"));

            preference = ObjectsCompat.requireNonNull(findPreference("pref_notification_customization_category"));
            preference.setTitle(localResReader.getResString("notification_customization_"));

            //</editor-fold>
        }
    }
}
