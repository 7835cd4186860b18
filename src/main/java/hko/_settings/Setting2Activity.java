package hko._settings;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import hko.CalleVo_v1_0.CalleVoPreferenceActivity;
import hko.CalleVo_v1_0.R;

/**
 * App settings screen holding the main settings page.
 */
public final class Setting2Activity extends CalleVoPreferenceActivity {
    public AppSettingFragment settingFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_fragment_container);
        pageName = localResReader.getResString("homepage_setting_");

        // A fragment restored after recreation is reused, so its state survives.
        FragmentManager manager = getSupportFragmentManager();
        Fragment fragment = manager.findFragmentById(R.id.fragment);
        if (fragment instanceof AppSettingFragment) {
            settingFragment = (AppSettingFragment) fragment;
        } else {
            settingFragment = new AppSettingFragment();
            manager.beginTransaction()
                    .replace(R.id.fragment, settingFragment, null)
                    .commit();
        }
    }

    /**
     * Shows the title again after the language has changed.
     */
    public void refreshActionBar(String title) {
        setAppTitle(title);
    }
}
