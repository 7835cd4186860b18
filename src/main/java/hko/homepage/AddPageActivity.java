/*
 * Hosts the homepage settings fragment on the add-page screen. It loads the settings layout, sets
 * the page title from a localized resource string, and puts a new HomepageSettingFragment into the
 * fragment container, tagged with its canonical class name.
 */
package hko.homepage;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import hko.CalleVo_v1_0.R;

import unnamed.BaseActivity;

public final class AddPageActivity extends BaseActivity {
    public AddPageActivity() {
        super();
    }

    @Override
    public void inject() {
        ((AddPageActivity_GeneratedInjector) generatedComponent()).injectAddPageActivity(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_layout);
        this.pageName = localResReader.getResString("homepage_add_page_title_");
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace removes whatever is already in that container, so the container ends up holding
        // only the new fragment.
        ft.replace(R.id.fragment, new HomepageSettingFragment(), HomepageSettingFragment.class.getCanonicalName());
        ft.commit();
    }
}
