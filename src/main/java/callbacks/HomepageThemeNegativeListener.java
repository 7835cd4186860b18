/*
 * Stores the traditional theme through PreferenceControl and then emits on REFRESH_APP_THEME. The
 * preference is written first, so subscribers reacting to the event read the new theme.
 */
package callbacks;

import android.content.DialogInterface;

import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.homepage.HomepageSettingFragment;
import hko.homepage_v3.BaseHomepageActivity;

/**
 * Goes back to the traditional homepage: stores the theme, then notifies the homepage to reload it.
 */
public final class HomepageThemeNegativeListener implements DialogInterface.OnClickListener {
    public final PreferenceControl prefControl;
    public final CalleVoFragmentActivity context;

    public HomepageThemeNegativeListener(PreferenceControl prefControl, CalleVoFragmentActivity context) {
        this.prefControl = prefControl;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        prefControl.setHomepageTheme(HomepageSettingFragment.TRADITIONAL_VERSION);
        // AppThemeRefreshConsumer ignores the emitted value and only marks the theme as changed.
        BaseHomepageActivity.REFRESH_APP_THEME.onNext(1L);
    }
}
