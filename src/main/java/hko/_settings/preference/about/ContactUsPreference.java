/*
 * Titles the contact-us entry and, on click, opens ContactUsActivity with a slide transition. The
 * click handler first checks that the fragment still has an activity; if not, it does nothing. No
 * document type is stored, because this entry has its own activity rather than the shared about
 * screen.
 */
package hko._settings.preference.about;

import android.app.Activity;
import android.content.Intent;

import androidx.preference.Preference;

import hko.CalleVo_v1_0.R;
import hko._settings.ContactUsActivity;
import hko._settings.SettingFragment;
import hko._settings.preference.AbstractPreference;
import hko._settings.preference.listener.OnPreferenceClickedListener;

public final class ContactUsPreference extends AbstractPreference {

    public ContactUsPreference(SettingFragment fragment) {
        super(fragment);
        prefKey = "pref_contact_us";
    }

    @Override
    public void setupLayout() {
        // Returns null if pref_contact_us is not in the inflated hierarchy, which would make the
        // following setTitle throw.
        Preference prefContactUs = fragment.findPreference(prefKey);
        prefContactUs.setTitle(localResReader.getResString("setting_contact_us_title_"));
        prefContactUs.setOnPreferenceClickListener(new OnPreferenceClickedListener() {
            @Override
            public boolean onPreferenceClicked(Preference preference) {
                Activity activity = fragment.getActivity();
                // Guards the detached-fragment case: without an activity there is no context for
                // the intent and no activity to animate.
                if (activity == null)
                    return false;
                fragment.startActivity(new Intent(activity, ContactUsActivity.class));
                // Uses the local activity reference checked above and applies the slide animation
                // to this launch.
                activity.overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                return false;
            }
        });
    }
}
