/*
 * Binds the about row, keyed "pref_about", to a localized title and a click handler that opens the
 * about screen through AboutPreferenceActivity. The constructor also records R.xml.setting_about
 * in prefMenuID.
 */
package hko._settings.preference;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import androidx.core.util.ObjectsCompat;

import hko.CalleVo_v1_0.R;
import hko._settings.AppSettingFragment;
import hko._settings.preference.listener.OnPreferenceClickedListener;
import hko.settings.about.AboutPreferenceActivity;

public final class AboutPreference extends AbstractPreference {
    public AboutPreference(AppSettingFragment appSettingFragment) {
        super(appSettingFragment);
        this.prefMenuID = R.xml.setting_about;
        this.prefKey = "pref_about";
    }

    @Override
    public void setupLayout() {
        // requireNonNull makes a missing row throw here. onCreate and refreshUI catch that, so the
        // title and listener are then simply not set.
        Preference prefAbout = ObjectsCompat.requireNonNull(fragment.findPreference(prefKey));

        prefAbout.setTitle(localResReader.getResString("setting_about_title_"));
        prefAbout.setOnPreferenceClickListener(new OnPreferenceClickedListener() {
            @Override
            public boolean onPreferenceClicked(Preference preference) {
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    AboutPreferenceActivity.startActivity(activity);
                }
                // Returns true even when there is no activity, so the click counts as handled
                // either way.
                return true;
            }
        });
    }

}
