/*
 * Sets the homepage layout row's title and makes a click open AddPageActivity with a slide
 * transition, but only while the fragment still has an activity.
 */
package hko._settings.preference;

import android.app.Activity;
import android.content.Intent;

import androidx.preference.Preference;

import hko.CalleVo_v1_0.R;
import hko._settings.AppSettingFragment;
import hko._settings.preference.listener.OnPreferenceClickedListener;
import hko.homepage.AddPageActivity;

public final class HomepageLayoutPreference extends AbstractPreference {

    public HomepageLayoutPreference(AppSettingFragment appSettingFragment) {
        super(appSettingFragment);
        this.prefKey = "pref_homepage_layout";
    }

    @Override
    public void setupLayout() {
        Preference preference = fragment.findPreference(prefKey);

        preference.setTitle(localResReader.getResString("setting_homepage_layout_title_"));
        preference.setOnPreferenceClickListener(new OnPreferenceClickedListener() {
            @Override
            public boolean onPreferenceClicked(Preference preference) {
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    fragment.startActivity(new Intent(activity, AddPageActivity.class));
                    // The transition call follows startActivity so that it applies to this launch.
                    activity.overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                }
                // Returns false, so the click is reported unhandled even after the screen was
                // launched.
                return false;
            }
        });
    }
}
