/*
 * Provides the "Dial-a-Weather" row in the other-services settings. setupLayout sets the row's
 * localized title and a click listener. On each tap the listener calls dial, which opens the phone
 * dialer pre-filled with the service number, and then logs the menu entry. dial returns early,
 * without logging or starting anything, on devices whose TelephonyManager reports no phone type.
 */
package hko._settings.preference.other_service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.preference.Preference;
import android.telephony.TelephonyManager;

import common.LocalResourceReader;
import common.analytics.firebase.FirebaseAnalyticsHelper;
import common.preference.PreferenceControl;

import hko._settings.SettingFragment;
import hko._settings.preference.AbstractPreference;
import hko._settings.preference.listener.OnPreferenceClickedListener;

public class HKODailAWeatherPreference extends AbstractPreference {

    public HKODailAWeatherPreference(SettingFragment fragment) {
        super(fragment);
        corespondingPrefKey = "pref_hko_dail_a_weather";
    }

    public void dial(Activity hostActivity) {
        TelephonyManager manager = (TelephonyManager) hostActivity.getSystemService(Context.TELEPHONY_SERVICE);
        // PHONE_TYPE_NONE means the device has no voice radio, so there is no dialer to hand the
        // number to.
        if (manager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE)
            return;
        FirebaseAnalyticsHelper.getInstance(parentFragment.getActivity()).logDialAWeather();
        Uri number = Uri.parse("tel:+8525550100");
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(number);
        hostActivity.startActivity(callIntent);
    }

    @Override
    public void setupLayout() {
        Preference pref = parentFragment.findPreference(corespondingPrefKey);
        pref.setTitle(localResReader.getResString("setting_hko_dial_a_weather_title_"));
        pref.setOnPreferenceClickListener(new OnPreferenceClickedListener() {
            @Override
            public boolean onPreferenceClicked(Preference preference) {
                // dial may return early without starting anything, but the menu-entry event is
                // still logged and the click is still reported as handled.
                dial(parentFragment.getActivity());
                FirebaseAnalyticsHelper.getInstance(parentFragment.getActivity()).logMenuEntry("app_settings.other_services.dial_a_weather");
                return true;
            }
        });
    }
}
