/*
 * Settings entry that opens the phone dialer with a fixed number. setupPreferenceLayout looks up
 * the preference by the key passed to the superclass, sets its localised title and installs a
 * click listener. A click calls dial on the hosting activity and then logs an analytics menu
 * entry.
 */
package hko.settings.other.preference;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import android.telephony.TelephonyManager;

import common.LocalResourceReader;
import common.analytics.firebase.FirebaseAnalyticsHelper;

import hko.CalleVo_v1_0.CalleVoPreferenceFragment;
import hko._settings.preference.listener.OnPreferenceCompatClickedListener;
import hko.settings.common.preference.AbstractPreference;

public class HKODailAWeatherPreference extends AbstractPreference {

    public HKODailAWeatherPreference() {
        super("pref_hko_dail_a_weather");
    }

    /**
     * The dialer is skipped only when the device reports no phone radio; if the telephony service
     * is unavailable, it still tries. ACTION_DIAL pre-fills the number without placing the call,
     * and a dial-specific analytics event is logged before the intent starts.
     */
    public void dial(Activity activity) {
        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null || tm.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE) {
            FirebaseAnalyticsHelper.getInstance(activity).logDialAWeather();

            Uri uri = Uri.parse("tel:+15555550100");
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(uri);
            activity.startActivity(intent);
        }
    }

    @Override
    public void setupPreferenceLayout(final CalleVoPreferenceFragment fragment) {

        // prefKey comes from the constructor argument, so the preference screen must declare this
        // key or findPreference returns null.
        Preference pref = fragment.findPreference(prefKey);
        LocalResourceReader localResourceReader = fragment.getLocalResourceReader();
        pref.setTitle(localResourceReader.getResString("setting_hko_dial_a_weather_title_"));

        pref.setOnPreferenceClickListener(new OnPreferenceCompatClickedListener() {
            @Override
            public boolean onPreferenceClicked(final Preference preference) {
                FragmentActivity ctx = fragment.getActivity();

                // getActivity is null once the fragment is detached, and the click then does
                // nothing.
                if(ctx != null) {
                    dial(ctx);
                    FirebaseAnalyticsHelper.getInstance(ctx).logMenuEntry("app_settings.other_services.dial_a_weather");
                }

                // Returning true marks the click as handled whether or not dialing happened.
                return true;
            }
        });
    }
}
