/*
 * Opens the about-settings screen. A static helper starts this activity with slide animations.
 * onCreate sets a container layout, stores a page name read from a localized resource string, and
 * shows an AboutPreferenceFragment in the R.id.fragment container.
 */
package hko.settings.about;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import hko.CalleVo_v1_0.CalleVoPreferenceActivity;
import hko.CalleVo_v1_0.R;

public final class AboutPreferenceActivity extends CalleVoPreferenceActivity {
    public static final int DEFAULT_VALUE = 0;

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, AboutPreferenceActivity.class));
        // The slide animations are applied right after startActivity so that they take effect for
        // this launch's transition.
        activity.overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_fragment_container);

        this.pageName = this.localResReader.getResString("setting_about_title_");

        FragmentManager fragmentManager = this.getSupportFragmentManager();
        // After recreation, such as a rotation, the restored fragment is found here and reused
        // instead of adding a second instance.
        Fragment existingFragment = fragmentManager.findFragmentById(R.id.fragment);
        AboutPreferenceFragment aboutFragment = existingFragment instanceof AboutPreferenceFragment
                ? (AboutPreferenceFragment) existingFragment
                : new AboutPreferenceFragment();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment, aboutFragment, null);
        fragmentTransaction.commit();
    }
}
