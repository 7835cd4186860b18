/*
 * Drives the switch on the main settings screen that stores the locspc HRA subscription flag.
 * setupLayout must run first: it binds the title, summary and saved state, and registers this
 * object for both view clicks and value changes. A click opens LocSpecHeavyRainSettingActivity
 * with a slide animation. Turning the switch on first passes through shouldPopUpDialog, which can
 * reject the change and show a dialog leading to app settings. An accepted change in either
 * direction is saved to prefControl and followed by a WarningSubscribeWorker job.
 */
package hko._settings.preference.heavy_rain;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import common.CommonLogic;
import common.LocalResourceReader;
import common.LocationHelper;
import common.MyLog;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.R;
import hko.UIComponent.SwitchPlusClickPreference;
import hko._settings.AppSettingFragment;
import hko._settings.LocSpecHeavyRainSettingActivity;
import hko._settings.preference.AbstractSwitchPreference;
import hko.push.service.WarningSubscribeWorker;

public final class LocSpecHeavyRainPreference extends AbstractSwitchPreference<AppSettingFragment> {

    public LocSpecHeavyRainPreference(AppSettingFragment fragment) {
        super(fragment);
        // setupLayout looks the preference up by this key and casts it to
        // SwitchPlusClickPreference.
        prefKey = "pref_locspc_heavy_rain";
    }

    // region <Methods>
    public static boolean shouldPopUpDialog(final FragmentActivity activity, final PreferenceControl prefControl,
                                            final LocalResourceReader localResReader, boolean isChecked) {
        // Becomes true only after the dialog has been shown, and callers treat true as a
        // rejection. Any exception is logged and leaves false, so the change goes ahead.
        boolean result = false;
        try {
            // Only turning the switch on is checked. Turning it off, or already having background
            // location granted, returns false with no dialog.
            if (isChecked && !LocationHelper.isBackgroundLocationPermissionGranted(activity)) {
                // With auto-position off, nothing is shown and the change is allowed even without
                // the permission.
                if (prefControl.isAutoPosition()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage(localResReader.getResString("hra_requirement_content_"));
                    builder.setTitle(localResReader.getResString("notes_"));

                    builder.setNegativeButton(
                            localResReader.getResString("mainApp_no_str_"),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                }
                            }
                    );

                    builder.setPositiveButton(
                            localResReader.getResString("base_settings_"),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }

                                    try {
                                        // Opens the app's system settings page, where the
                                        // permission can be granted. A failure to start it is only
                                        // logged.
                                        activity.startActivity(CommonLogic.openAppSettings());
                                    } catch (Exception e) {
                                        MyLog.e("MY_OB_ERROR", "", e);
                                    }
                                }
                            }
                    );
                    builder.show();
                    // Set after show, so a failure while building or showing the dialog keeps the
                    // result false.
                    result = true;
                }
            }
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return result;
    }
    // endregion

    // region <Preference Events>
    @Override
    public void onClick(View v) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, LocSpecHeavyRainSettingActivity.class);
            fragment.startActivity(intent);
            // Called right after starting the activity so the slide animations apply to that
            // transition.
            activity.overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
        }
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Without an activity, the change is rejected below, so the switch keeps its old
        // state.
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            boolean isChecked = (boolean)newValue;
            if(shouldPopUpDialog(activity, prefControl, localResReader, isChecked)) {
                // Rejecting keeps the switch off while the dialog is up. The flag is not saved and
                // no job is queued.
                return false;
            }

            // Saved for both on and off, and only then is the subscribe worker queued.
            prefControl.setSubscribeLocspcHRA(isChecked);
            WarningSubscribeWorker.enqueueSubscribe(activity);
            return true;
        }
        return false;
    }
    // endregion

    // region <Preference Setup>
    @Override
    public void setupLayout() {
        // Expects a SwitchPlusClickPreference under prefKey; if the key is missing or the type
        // differs, this line or the next throws.
        SwitchPlusClickPreference preference = (SwitchPlusClickPreference) fragment.findPreference(prefKey);

        boolean isSubscribed = prefControl.isSubscribeLocspcHRA();
        preference.setTitle(localResReader.getResString("warningsetting_locspc_hra_title_"));
        preference.setSummary(localResReader.getResString("setting_rainfall_nowcast_summary_"));
        preference.setChecked(isSubscribed);

        // This object handles both the view click, through onClick, and switch toggles, through
        // onPreferenceChange.
        preference.setSwitchClickListener(this);
        preference.setOnPreferenceChangeListener(this);
    }
    // endregion
}
