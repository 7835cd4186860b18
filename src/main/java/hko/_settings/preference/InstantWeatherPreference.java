/*
 * Binds the instant weather list row, which drives the ongoing notification, and applies a newly
 * chosen option. The same localized array serves as both entries and values, so each choice maps
 * back to its index, and PreferenceControl stores that index. Index 2 turns the ongoing
 * notification off, and any other index turns it on. Either way the update timestamp is reset to 0
 * and OngoingNotificationAutoUpdateWorker.enqueueOrCancel is called. When auto positioning is on
 * without background location permission, a dialog explains this and offers the app settings.
 */
package hko._settings.preference;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import common.CommonLogic;
import common.LocationHelper;
import common.MyLog;

import hko.UIComponent.AlertDialogUtils;
import hko._ongoing_notification.OngoingNotificationAutoUpdateWorker;
import hko._settings.AppSettingFragment;
import hko._settings.preference.listener.OnPreferenceChangedListener;

import unnamed.SettingsStore;

public final class InstantWeatherPreference extends AbstractPreference {
    public InstantWeatherPreference(AppSettingFragment appSettingFragment) {
        super(appSettingFragment);
        this.prefKey = "pref_instant_weather";
    }


    @Override
    public void setupLayout() {
        // Entries double as values, so the stored index must fall within this array. Otherwise the
        // summary lookup throws, and the caller catches it.
        final String[] instantWeatherDisplayOption = localResReader.getResStringArray("ongoing_notification_setting_");

        final ListPreference preference = fragment.findPreference(prefKey);

        preference.setTitle(localResReader.getResString("setting_ongoing_notification_title_"));
        preference.setDialogTitle(localResReader.getResString("setting_ongoing_notification_title_"));

        preference.setEntries(instantWeatherDisplayOption);
        preference.setEntryValues(instantWeatherDisplayOption);
        // Both the summary and the selection come from the stored index. For example, index 1
        // shows and selects the second option.
        preference.setSummary(instantWeatherDisplayOption[prefControl.getIndexOfOngoingNotificationSetting()]);
        preference.setValueIndex(prefControl.getIndexOfOngoingNotificationSetting());
        preference.setNegativeButtonText(localResReader.getResString("mainApp_no_str_"));

        preference.setOnPreferenceChangeListener(new OnPreferenceChangedListener() {
            @Override
            public boolean onPreferenceChanged(Preference preference, Object newValue) {
                try {
                    FragmentActivity activity = fragment != null ? fragment.getActivity() : null;
                    if(activity == null) {
                        return false;
                    }
                    ListPreference listPref = (ListPreference) preference;
                    // Because entries equal values, newValue maps back to its position in the
                    // array.
                    int index = listPref.findIndexOfValue((String) newValue);
                    // The warning appears for any option except 2 (off), and only when auto
                    // positioning is on but background location is denied. It does not block the
                    // change, which still goes ahead below.
                    if (index != 2 && !LocationHelper.isBackgroundLocationPermissionGranted(activity) && prefControl.isAutoPosition()) {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                        builder.setTitle(localResReader.getResString("notes_"));
                        builder.setMessage(localResReader.getResString("instant_wx_disclaimer_content_"));
                        builder.setPositiveButton(localResReader.getResString("mainApp_ok_str_"), new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        });

                        // This listener is empty. The neutral button's action is attached after
                        // create through AlertDialogUtils.setNeutralButton, which opens the app
                        // settings.
                        builder.setNeutralButton(localResReader.getResString("base_settings_"), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });

                        AlertDialog dialog = builder.create();
                        AlertDialogUtils.setNeutralButton(dialog, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    fragment.startActivity(CommonLogic.openAppSettings());
                                } catch (Exception e) {
                                    MyLog.e("MY_OB_ERROR", "", e);
                                }
                            }
                        });
                        dialog.show();
                    }
                    // Picking the option already stored changes nothing and accepts the value.
                    if (prefControl.getIndexOfOngoingNotificationSetting() == index) {
                        return true;
                    } else {
                        prefControl.getOngoingNotificationKey();
                        prefControl.setIndexOfOngoingNotificationSetting(index);
                        preference.setSummary(localResReader.getResStringArray("ongoing_notification_setting_")[index]);
                        // Both branches zero the last-update timestamp and call enqueueOrCancel
                        // with the same arguments. They differ only in the ongoing-notification
                        // flag, which is false for index 2 and true otherwise.
                        if (index == 2) {
                            prefControl.setOngoingNotificationKey(false);
                            prefControl.setTimeStampOfUpdatingOngoingNotification(0L);

                            OngoingNotificationAutoUpdateWorker.enqueueOrCancel(activity, new SettingsStore(activity), false);

                        } else {
                            prefControl.setOngoingNotificationKey(true);
                            prefControl.setTimeStampOfUpdatingOngoingNotification(0L);

                            OngoingNotificationAutoUpdateWorker.enqueueOrCancel(activity, new SettingsStore(activity), false);
                        }
                    }
                } catch (Exception e) {

                }
                // Also reached after a swallowed exception, so the list accepts the new value in
                // that case too.
                return true;
            }
        });
    }
}
