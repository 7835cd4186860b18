/*
 * Controls the rainfall nowcast notification switch on the app settings screen. Turning it on can
 * be refused to show the privacy dialog or a background-location dialog; otherwise the new state
 * goes to SettingShareLogic. A click on the entry opens the nowcast settings activity. An
 * activity-scoped PreferenceViewModel carries requests to change the switch; each request goes
 * through the same onPreferenceChange checks and sets the switch to the result.
 */
package hko._settings.preference.rainfallnowcast;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;
import androidx.preference.Preference;

import common.CommonLogic;
import common.LocalResourceReader;
import common.LocationHelper;
import common.MyLog;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.R;
import hko.UIComponent.SwitchPlusClickPreference;
import hko._settings.AppSettingFragment;
import hko._settings.RainfallNowcastSettingActivity;
import hko._settings.SettingShareLogic;
import hko._settings.preference.AbstractSwitchPreference;
import hko._settings.preference.PreferenceViewModel;
import hko.settings.messaging.PrivacyDialogFragment;


public final class RainfallNowcastPreference extends AbstractSwitchPreference<AppSettingFragment> {
    public static final String BUNDLE_TYPE = "type";

    public RainfallNowcastPreference(AppSettingFragment fragment) {
        super(fragment);
        prefKey = "pref_rainfall_nowcast";
    }

    /**
     * Shows a dialog and returns true only when nowcast is being turned on, background location
     * permission is missing and auto positioning is in use. In every other case, including a null
     * activity or an exception while building or showing the dialog, it returns false so the
     * caller goes ahead with the change. The dialog's negative button only dismisses it, and its
     * positive button dismisses it and opens the app's system settings.
     */
    public static boolean shouldPopUpDialog(@Nullable FragmentActivity activity, PreferenceControl prefControl, LocalResourceReader localResReader, boolean isNowcastToBeOn) {
        if (activity == null) {
            return false;
        }

        try {
            if (isNowcastToBeOn && !LocationHelper.isBackgroundLocationPermissionGranted(activity) && prefControl.isRainfallNowcastNotiAutoPositioning()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(localResReader.getResString("nowcast_requirement_content_"));
                builder.setTitle(localResReader.getResString("notes_"));
                builder.setNegativeButton(localResReader.getResString("mainApp_no_str_"),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        });
                builder.setPositiveButton(localResReader.getResString("base_settings_"),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                try {
                                    // A failure to open the settings screen is ignored; the dialog
                                    // is already dismissed.
                                    activity.startActivity(CommonLogic.openAppSettings());
                                } catch (Exception ignored) {
                                }
                            }
                        });
                builder.show();
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Registered in setupLayout through setSwitchClickListener; it opens the nowcast settings
     * activity with slide animations when the fragment is attached.
     */
    @Override
    public void onClick(View v) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            fragment.startActivity(new Intent(activity, RainfallNowcastSettingActivity.class));
            activity.overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
        }
    }

    /**
     * Returning false rejects the change, so the switch keeps its previous state; true is returned
     * only after SettingShareLogic has been told the new state.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            boolean isNowcastToBeOn = (boolean) newValue;

            // An agreement number of zero or less is treated as no agreement yet: turning on shows
            // the privacy dialog and is refused, while turning off skips this check.
            if (isNowcastToBeOn && prefControl.getRainfallNowcastNotificationAgreementNumber() <= 0) {
                PrivacyDialogFragment.show(activity, PrivacyDialogFragment.NOWCAST_CODE);
                return false;
            }

            // When the background-location dialog is shown, the switch stays off until the user
            // changes it again.
            if (shouldPopUpDialog(activity, prefControl, localResReader, isNowcastToBeOn)) {
                return false;
            }

            SettingShareLogic.onRainfallNowcastNotificationChange(activity, prefControl, isNowcastToBeOn);
            return true;
        }
        // Without an attached activity every change is refused.
        return false;
    }

    @Override
    public void onViewCreated(FragmentActivity activity) {
        super.onViewCreated(activity);

        // ViewModelProvider scoped to the activity gives the same PreferenceViewModel instance to
        // every component using that activity, which is how requests reach this switch.
        PreferenceViewModel preferenceViewModel = new ViewModelProvider(activity).get(PreferenceViewModel.class);
        preferenceViewModel.getOnNowcastCheckBoxChanged().observe(activity, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean requestedOn) {
                try {
                    SwitchPlusClickPreference preference = fragment.findPreference(prefKey);
                    if (preference != null && requestedOn != null) {
                        // The switch is set to onPreferenceChange's return value, which says
                        // whether the change was accepted, not which state was requested;
                        // setChecked does not call the change listener, so this causes no loop.
                        boolean isNowcastToBeOn = onPreferenceChange(preference, requestedOn);
                        preference.setChecked(isNowcastToBeOn);
                    }
                } catch (Exception e) {
                    MyLog.e("MY_OB_ERROR", "", e);
                }
            }
        });
    }

    @Override
    public void setupLayout() {
        SwitchPlusClickPreference prefRainfallNowcastNotification = fragment.findPreference(prefKey);
        prefRainfallNowcastNotification.setTitle(localResReader.getResString("rainfall_lightning_nowcast_title_"));
        prefRainfallNowcastNotification.setSummary(localResReader.getResString("setting_rainfall_nowcast_summary_"));
        prefRainfallNowcastNotification.setChecked(prefControl.isRainfallNowcastNotificationOn());
        // This object is both the click listener and the change listener, so taps on the entry go
        // to onClick and toggles go to onPreferenceChange.
        prefRainfallNowcastNotification.setSwitchClickListener(this);
        prefRainfallNowcastNotification.setOnPreferenceChangeListener(this);
    }
}
