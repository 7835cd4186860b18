/*
 * Drives the warning-notification row of the settings screen and its inner page. The row is a
 * SwitchPlusClickPreference with this object as its listener. Toggling the switch goes to
 * SettingShareLogic.onWarningNotificationChange, while tapping the row logs a menu entry and opens
 * NotificationSettingActivity. When the inner page is built, getInnerPagePreference picks which
 * sub-preferences to show based on the Android API level. setupInnerPageLayout then enables or
 * disables them all according to whether warning notifications are on.
 */
package hko._settings.preference;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Switch;

import common.LocalResourceReader;
import common.analytics.firebase.FirebaseAnalyticsHelper;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.R;
import hko.UIComponent.SwitchPlusClickPreference;
import hko._settings.NotificationSettingActivity;
import hko._settings.SettingFragment;
import hko._settings.SettingShareLogic;
import hko._settings.preference.notification.CopyTextPreference;
import hko._settings.preference.notification.HKONewsChannelPreference;
import hko._settings.preference.notification.LocspcHRAChannelPreference;
import hko._settings.preference.notification.RingtonePreference;
import hko._settings.preference.notification.SWTChannelPreference;
import hko._settings.preference.notification.SoundPreference;
import hko._settings.preference.notification.SpecialTCNewsChannelPreference;
import hko._settings.preference.notification.WTSDisplayPreference;
import hko._settings.preference.notification.WarningChannelPreference;
import hko._settings.preference.notification.WarningTypePreference;
import hko.fcm.core.FCMLogic;

import java.util.ArrayList;
import java.util.List;

public class NotificationPreference extends AbstractSwitchPreference {

    public NotificationPreference(SettingFragment fragment) {
        super(fragment);
        prefMenuID = R.xml.setting_notification;
        corespondingPrefKey = "pref_notification";
    }

    @Override
    public List<AbstractPreference> getInnerPagePreference(SettingFragment innerPageFragment) {
        List<AbstractPreference> abstractPreferenceList = new ArrayList<>();

        // API level 26 is where Android introduced notification channels. From that level on, each
        // alert type gets its own channel setting; below it, the app-wide sound, vibrate and
        // ringtone preferences are offered instead.
        if (Build.VERSION.SDK_INT >= 26) {
            abstractPreferenceList.add(new WarningChannelPreference(innerPageFragment));
            abstractPreferenceList.add(new SWTChannelPreference(innerPageFragment));
            abstractPreferenceList.add(new LocspcHRAChannelPreference(innerPageFragment));
            abstractPreferenceList.add(new HKONewsChannelPreference(innerPageFragment));
            abstractPreferenceList.add(new SpecialTCNewsChannelPreference(innerPageFragment));
        } else {
            abstractPreferenceList.add(new SoundPreference(innerPageFragment));
            abstractPreferenceList.add(new hko._settings.preference.notification.VibratePreference(innerPageFragment));
            abstractPreferenceList.add(new RingtonePreference(innerPageFragment));
        }
        // These three entries are added on every API level, after the version-specific ones.
        abstractPreferenceList.add(new WarningTypePreference(innerPageFragment));
        abstractPreferenceList.add(new WTSDisplayPreference(innerPageFragment));
        abstractPreferenceList.add(new CopyTextPreference(innerPageFragment));
        return abstractPreferenceList;
    }

    @Override
    public void onCheckedChanged(Switch sw, boolean isChecked) {
        // getActivity returns null when the fragment is not attached, so the change is dropped
        // rather than applied without a host activity.
        Activity hostActivity = parentFragment.getActivity();
        PreferenceControl prefControl = parentFragment.getPrefControl();
        if (hostActivity != null && prefControl != null) {
            SettingShareLogic.onWarningNotificationChange(hostActivity, prefControl, isChecked);
        }
    }

    @Override
    public void onClick(View v) {
        // The menu-entry event is logged before the activity is started.
        FirebaseAnalyticsHelper.getInstance(parentFragment.getActivity()).logMenuEntry("app_settings.notification_settings");

        Intent intent = new Intent(parentFragment.getActivity(), NotificationSettingActivity.class);
        parentFragment.startActivity(intent);
        // overridePendingTransition has to come right after startActivity to replace the default
        // transition with the slide animations.
        parentFragment.getActivity().overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
    }

    @Override
    public void setupInnerPageLayout(SettingFragment innerPageFragment) {
        super.setupInnerPageLayout(innerPageFragment);
        // The enabled state comes from the warning flag read through innerPageFragment's
        // PreferenceControl, and it is applied through parentFragment.setAllPreferenceEnable.
        parentFragment.setAllPreferenceEnable(innerPageFragment.getPrefControl().isWarningNotificationOn());
    }

    @Override
    public void setupLayout() {
        SwitchPlusClickPreference pref = (SwitchPlusClickPreference) parentFragment.findPreference(corespondingPrefKey);
        pref.setTitle(localResReader.getResString("setting_notification_title_"));

        // The summary is set only when isNotSupportFCMWarningSWT returns true; otherwise the row
        // keeps whatever summary its layout defines.
        if (FCMLogic.isNotSupportFCMWarningSWT(parentFragment.getActivity()))
            pref.setSummary(localResReader.getResString("mainApp_setting_warning_summary_"));
        pref.setChecked(prefControl.isWarningNotificationOn());
        // Registering this object routes both switch toggles (onCheckedChanged) and row taps
        // (onClick) here.
        pref.setSwitchClickListener(this);
    }

}
