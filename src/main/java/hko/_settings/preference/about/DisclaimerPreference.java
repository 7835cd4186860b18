/*
 * Titles the disclaimer entry and, on click, stores mainApp_setting_disclaimer as the next
 * document type, then opens calleVo_app_Setting_About with a slide transition. It follows the same
 * store-then-launch order as the other about entries; a missing pref_disclaimer preference fails
 * at setup through requireNonNull.
 */
package hko._settings.preference.about;

import android.content.Intent;

import androidx.preference.Preference;

import androidx.core.util.ObjectsCompat;

import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.calleVo_app_Setting_About;
import hko._settings.SettingFragment;
import hko._settings.preference.AbstractPreference;
import hko._settings.preference.listener.OnPreferenceClickedListener;

public final class DisclaimerPreference extends AbstractPreference {

    public DisclaimerPreference(SettingFragment fragment) {
        super(fragment);
        prefKey = "pref_disclaimer";
    }

    @Override
    public void setupLayout() {
        Preference prefDisclaimer = ObjectsCompat.requireNonNull(fragment.findPreference(prefKey));
        // The resource key is spelled setting_disclimer_title_ and must match the string resource
        // name exactly as written.
        prefDisclaimer.setTitle(localResReader.getResString("setting_disclimer_title_"));
        prefDisclaimer.setOnPreferenceClickListener(new OnPreferenceClickedListener() {
            @Override
            public boolean onPreferenceClicked(Preference preference) {
                // Stored before the launch so the shared activity is started after the document
                // type is already in prefControl.
                prefControl.setNextDocType("mainApp_setting_disclaimer");
                fragment.startActivity(new Intent(fragment.getActivity(),
                        calleVo_app_Setting_About.class));
                // Placed right after startActivity so the slide animation takes effect.
                fragment.getActivity().overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                return false;
            }
        });
    }
}
