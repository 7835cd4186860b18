/*
 * Sets the localized title of the Contact Us entry and, on click, opens ContactUsActivity
 * directly. Unlike the other About entries, it records no doc type on prefControl.
 */
package hko.settings.about.preference;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import hko._settings.ContactUsActivity;
import hko._settings.SettingFragment;
import hko._settings.preference.AbstractPreference;
import hko._settings.preference.listener.OnPreferenceCompatClickedListener;

public final class ContactUsPreference
        extends
        AbstractPreference {


    public ContactUsPreference(@NonNull SettingFragment fragment) {
        super(fragment, "pref_contact_us");
    }

    @Override
    public void setupLayout() {
        Preference preference = fragment.findPreference(this.prefKey);
        preference.setTitle(this.localResReader.getResString("setting_contact_us_title_"));
        preference.setOnPreferenceClickListener(new OnPreferenceCompatClickedListener() {
            @Override
            public boolean onPreferenceClicked(Preference preference) {
                // The enclosing handler's fragment is used as a plain Fragment; both the intent's
                // context and the launch come from it.
                Fragment hostFragment = fragment;
                FragmentActivity activity = hostFragment.getActivity();
                Intent intent = new Intent(activity, ContactUsActivity.class);
                hostFragment.startActivity(intent);
                // true marks the click as handled.
                return true;
            }
        });
    }
}
