/*
 * Hosts an AboutPreferenceFragment2 in the base_fragment_container layout. onCreate creates the
 * fragment and hands it, with the R.id.fragment container id, to an a_2 built from C(). It then
 * registers an ActivityCallback for this activity with ActivityHelper.
 */
package hko.settings.about;

import android.os.Bundle;

import androidx.fragment.app.a_2;
import androidx.fragment.app.t0_2;

import hko.CalleVo_v1_0.R;

import aboutprefs2.AboutPreferenceFragment2;

import base.BaseActivity;

import callback.ActivityCallback;

import helper.ActivityHelper;

public class AboutPreferenceActivity2 extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    public AboutPreferenceActivity2() {
        super(28);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_fragment_container);
        AboutPreferenceFragment2 aboutFragment = new AboutPreferenceFragment2();
        t0_2 fragmentManager = C();
        a_2 fragmentTransaction = new a_2(fragmentManager);
        fragmentTransaction.k(R.id.fragment, aboutFragment, null);
        fragmentTransaction.e(false);

        // Registration comes after the fragment step, so it runs once per onCreate, including each
        // recreation.
        ActivityHelper.register(this, new ActivityCallback(this, 8));
    }
}
