package hko.settings.about;

import android.os.Bundle;

import androidx.fragment.app.a_2;
import androidx.fragment.app.s0_2;
import androidx.fragment.app.y_2;

import hko.CalleVo_v1_0.R;

import aboutprefs.AboutPreferenceFragment;

import base.BaseActivity;

public final class AboutPreferenceActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    public AboutPreferenceActivity() {
        super(29);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_fragment_container);

        this.pageTitle = this.localizedStrings.getString("setting_about_title_");

        s0_2 fragmentManager = this.C();
        // A fragment already in the container, such as one restored after recreation, is reused so
        // its state survives; a new one is created only when none is there.
        y_2 existingFragment = fragmentManager.C(R.id.fragment);
        AboutPreferenceFragment aboutFragment = existingFragment instanceof AboutPreferenceFragment
                ? (AboutPreferenceFragment) existingFragment
                : new AboutPreferenceFragment();
        a_2 fragmentTransaction = new a_2(fragmentManager);
        // Replacing with the same instance keeps exactly one about fragment in the container.
        fragmentTransaction.k(R.id.fragment, aboutFragment, null);
        fragmentTransaction.e(false);
    }
}
