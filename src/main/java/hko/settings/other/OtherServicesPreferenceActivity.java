package hko.settings.other;

import android.os.Bundle;

import androidx.fragment.app.a_2;
import androidx.fragment.app.s0_2;
import androidx.fragment.app.y_2;

import common.BasePreferenceActivity;

import hko.CalleVo_v1_0.R;

import ui.OtherServicesFragment;

public final class OtherServicesPreferenceActivity extends BasePreferenceActivity {
    public static final int DEFAULT_VALUE = 0;

    public OtherServicesPreferenceActivity() {
        super(1);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_fragment_container);

        this.pageTitle = this.localizedStrings.getString("setting_other_service_title_");

        s0_2 fragmentManager = this.C();
        // A fragment already in the container, such as one restored after recreation, is reused; a
        // new one is created only when none is there.
        y_2 existingFragment = fragmentManager.C(R.id.fragment);
        OtherServicesFragment otherSvcFragment = existingFragment instanceof OtherServicesFragment
                ? (OtherServicesFragment) existingFragment
                : new OtherServicesFragment();
        a_2 fragmentTransaction = new a_2(fragmentManager);
        fragmentTransaction.k(R.id.fragment, otherSvcFragment, null);
        fragmentTransaction.e(false);
    }
}
