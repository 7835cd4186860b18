/*
 * Drives the rainfall-nowcast row of the settings screen, which shares one row between a switch
 * and a click target through SwitchPlusClickPreference. Toggling the switch passes the new state
 * to SettingShareLogic.onRainfallNowcastNotificationChange when a host activity and
 * PreferenceControl are available. Tapping the row logs a menu entry and opens
 * RainfallNowcastSettingActivity with a slide animation. On the inner page, every preference is
 * enabled or disabled to match the stored nowcast-notification flag.
 */
package hko._settings.preference;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;

import common.LocalResourceReader;
import common.analytics.firebase.FirebaseAnalyticsHelper;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.R;
import hko.UIComponent.SwitchPlusClickPreference;
import hko._settings.RainfallNowcastSettingActivity;
import hko._settings.SettingFragment;
import hko._settings.SettingShareLogic;

public class RainfallNowcastPreference extends AbstractSwitchPreference {

    public RainfallNowcastPreference(SettingFragment fragment) {
        super(fragment);
        corespondingPrefKey = "pref_rainfall_nowcast";
    }

    @Override
    public void onCheckedChanged(Switch sw, boolean isChecked) {
        // Both are checked for null so that a toggle arriving while the fragment is detached does
        // nothing.
        Activity hostActivity = parentFragment.getActivity();
        PreferenceControl prefControl = parentFragment.getPrefControl();
        if (hostActivity != null && prefControl != null) {
            SettingShareLogic.onRainfallNowcastNotificationChange(hostActivity, prefControl, isChecked);
        }
    }

    @Override
    public void onClick(View v) {
        FirebaseAnalyticsHelper.getInstance(parentFragment.getActivity()).logMenuEntry("app_settings.rainfall_forecast");

        Intent intent = new Intent(parentFragment.getActivity(), RainfallNowcastSettingActivity.class);
        parentFragment.startActivity(intent);
        // Must follow startActivity so that the slide animations replace the default transition.
        parentFragment.getActivity().overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
    }

    @Override
    public void setupInnerPageLayout(SettingFragment innerPageFragment) {
        super.setupInnerPageLayout(innerPageFragment);
        // This gates the whole inner page on the nowcast notification flag, so its options are
        // unavailable while the feature is off.
        parentFragment.setAllPreferenceEnable(innerPageFragment.getPrefControl().isRainfallNowcastNotificationOn());
    }

    @Override
    public void setupLayout() {
        SwitchPlusClickPreference pref = (SwitchPlusClickPreference) parentFragment.findPreference(corespondingPrefKey);
        pref.setTitle(localResReader.getResString("rainfall_lightning_nowcast_title_"));
        pref.setSummary(localResReader.getResString("setting_rainfall_nowcast_summary_"));
        // The switch starts from the stored flag; later changes reach it only through
        // onCheckedChanged.
        pref.setChecked(prefControl.isRainfallNowcastNotificationOn());
        pref.setSwitchClickListener(this);
    }

}
