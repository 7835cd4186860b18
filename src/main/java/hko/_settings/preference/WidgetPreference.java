/*
 * Sets up the widget entry of the settings screen: it gets the localized title and a click handler
 * that either opens WidgetConfigurationInSetting at once or first shows a notes dialog. The direct
 * path is taken when background location permission is granted or prefControl reports automatic
 * positioning off. Otherwise the dialog's OK button still continues to the configuration screen,
 * and its neutral button starts the intent from CommonLogic.openAppSettings. setupLayout needs the
 * fragment's preference with key pref_widget to exist already.
 */
package hko._settings.preference;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import common.CommonLogic;
import common.LocationHelper;
import common.MyLog;

import hko.CalleVo_v1_0.R;
import hko.UIComponent.AlertDialogUtils;
import hko._settings.AppSettingFragment;
import hko._settings.preference.listener.OnPreferenceClickedListener;
import hko._widget.WidgetConfigurationInSetting;

public final class WidgetPreference extends AbstractPreference {

    public WidgetPreference(AppSettingFragment fragment) {
        super(fragment);
        // Key that setupLayout looks up in the fragment's preference hierarchy.
        prefKey = "pref_widget";
    }

    @Override
    public void setupLayout() {
        // findPreference returns null when no preference carries this key, and setTitle would then
        // throw, so the preference screen must already be inflated.
        Preference prefWidget = fragment.findPreference(prefKey);
        prefWidget.setTitle(localResReader.getResString("setting_widget_title_"));
        prefWidget.setOnPreferenceClickListener(new OnPreferenceClickedListener() {
            @Override
            public boolean onPreferenceClicked(Preference preference) {
                FragmentActivity activity = fragment.getActivity();
                // A click can arrive while the fragment is detached; getActivity is then null and
                // nothing is opened.
                if (activity == null)
                    return false;
                // can check background location permission
                if (LocationHelper.isBackgroundLocationPermissionGranted(activity) ||
                        !prefControl.isAutoPosition()) {
                    // Location permission matters only under automatic positioning: with it off,
                    // or with background access granted, configuration opens without any notice.
                    fragment.startActivity(new Intent(activity, WidgetConfigurationInSetting.class));
                    // Called right after startActivity so the slide animation applies to this
                    // launch.
                    activity.overridePendingTransition(R.anim.slide_left, R.anim.slide_right);

                    // Prompt the user with a dialog, provide an option to allow the permission in App settings.
                } else {
                    // Reached only when automatic positioning is on and background location
                    // permission is missing.
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage(localResReader.getResString("widget_disclaimer_content_"));
                    builder.setTitle(localResReader.getResString("notes_"));
                    builder.setPositiveButton(localResReader.getResString("mainApp_ok_str_"),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The activity is fetched again because the fragment may have
                                    // detached while the dialog was open.
                                    Activity activity = fragment.getActivity();
                                    if (activity == null || dialog == null)
                                        return;
                                    // OK leads to configuration as well, so the notice informs the
                                    // user but does not block them.
                                    dialog.dismiss();
                                    fragment.startActivity(new Intent(activity, WidgetConfigurationInSetting.class));
                                    activity.overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                                }
                            }
                    );
                    // The neutral button has to be declared on the builder for the dialog to have
                    // one; its listener stays empty because its action is attached after create
                    // through AlertDialogUtils.
                    builder.setNeutralButton(localResReader.getResString("base_settings_"),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }
                    );
                    AlertDialog dialog = builder.create();

                    // Runs on the created dialog before show and gives the neutral button the
                    // app-settings action.
                    AlertDialogUtils.setNeutralButton(
                            dialog, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // startActivity throws if no activity handles the intent; the
                                    // exception is logged and the click has no further effect.
                                    try {
                                        fragment.startActivity(CommonLogic.openAppSettings());
                                    }
                                    catch (Exception e) {
                                        MyLog.e("MY_OB_ERROR", "", e);
                                    }
                                }
                            }
                    );
                    dialog.show();
                }
                return false;
            }
        });
    }
}
