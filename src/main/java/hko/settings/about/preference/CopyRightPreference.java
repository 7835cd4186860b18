package hko.settings.about.preference;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.preference.Preference;

import androidx.core.util.ObjectsCompat;

import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.calleVo_app_Setting_About;
import hko._settings.SettingFragment;
import hko._settings.preference.AbstractPreference;
import hko._settings.preference.listener.OnPreferenceCompatClickedListener;

public final class CopyRightPreference
        extends
        AbstractPreference {


    public CopyRightPreference(@NonNull SettingFragment fragment) {
        super(fragment, "pref_copy_right");
    }

    @Override
    public void setupLayout() {
        // Throws NullPointerException at setup if the XML lacks pref_copy_right.
        Preference preference = ObjectsCompat.requireNonNull(fragment.findPreference(this.prefKey));
        preference.setTitle(this.localResReader.getResString("setting_copyright_title_"));
        preference.setOnPreferenceClickListener(new OnPreferenceCompatClickedListener() {
            @Override
            public boolean onPreferenceClicked(Preference preference) {
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    // resume data
                    prefControl.setNextDocType("copyright_notice");
                    Intent intent = new Intent(activity, calleVo_app_Setting_About.class);
                    fragment.startActivity(intent);
                    // overridePendingTransition has to follow startActivity, because it sets the
                    // enter and exit animations (here slide_left and slide_right) for the
                    // transition just requested.
                    activity.overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                }
                return true;
            }
        });
    }
}
