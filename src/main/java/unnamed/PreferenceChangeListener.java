/*
 * Handles several homepage settings preferences in one class, with the action code choosing the
 * branch. Change events write the new value into the fragment's settings store and flag data or
 * widget refreshes. A returned false rejects the change. The same object also serves as an
 * activity-result callback that refreshes the regional weather summary, and as a click listener
 * that opens LocationManageActivity through the fragment's launcher.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import hko.homepage_v3.management.LocationManageActivity;

public final class PreferenceChangeListener implements OnPreferenceChangeListener, ResultCallback4, PreferenceClickListener {
    public final HomepageSettingsFragment fragment;
    /**
     * Branch selector set at construction.
     */
    public final int action;

    @Override // OnPreferenceChangeListener
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        // Returning true accepts the change and false rejects it. Apart from case 0 and case 13,
        // which can also reject, most branches fall through to the final true. In cases 1 to 11
        // and the default, obj is cast straight to Boolean.
        switch (this.action) {
            case 0:
                if (preference instanceof ListPreference && obj instanceof String) {
                    HomepageSettingsFragment homepageSettingsFragment = this.fragment;
                    ListPreference listPreference = (ListPreference) preference;
                    // The theme is saved only when the chosen value differs from
                    // listPreference.a0. An unchanged value, or a non-list or non-string input,
                    // returns false.
                    if (!StringUtils3.contentEqualsNonNull(listPreference.a0, (String) obj)) {
                        String str = (String) obj;
                        homepageSettingsFragment.settings.store.putString("homepage_theme", str);
                        ActivityBase.dataRefreshSubject.onNext(Boolean.TRUE);
                        return true;
                    }
                }
                return false;
            case 1:
                HomepageSettingsFragment homepageSettingsFragment2 = this.fragment;
                // Without a host activity nothing is stored, but the change is still accepted
                // through the final return.
                if (homepageSettingsFragment2.getHostActivity() != null) {
                    homepageSettingsFragment2.settings.store.putBoolean("homepage_widget_shortcut", ((Boolean) obj).booleanValue());
                    homepageSettingsFragment2.settings.setWidgetRefresh("true");
                    ActivityBase.pageSubject.onNext(Boolean.TRUE);
                    break;
                }
                break;
            case 2:
                HomepageSettingsFragment homepageSettingsFragment3 = this.fragment;
                // This flag and the one in case 3 are stored as the strings "true" or "false", not
                // as booleans like the other cases.
                homepageSettingsFragment3.settings.store.putString("mainAppYouTubeOnOff", ((Boolean) obj).booleanValue() ? "true" : "false");
                homepageSettingsFragment3.settings.setRefreshData("true");
                homepageSettingsFragment3.settings.setWidgetRefresh("true");
                break;
            case 3:
                HomepageSettingsFragment homepageSettingsFragment4 = this.fragment;
                homepageSettingsFragment4.settings.store.putString("mainAppTCTrackOnOff", ((Boolean) obj).booleanValue() ? "true" : "false");
                homepageSettingsFragment4.settings.setRefreshData("true");
                homepageSettingsFragment4.settings.setWidgetRefresh("true");
                break;
            case 4:
                HomepageSettingsFragment homepageSettingsFragment5 = this.fragment;
                homepageSettingsFragment5.settings.store.putBoolean("mainAppFacebookOnOff", ((Boolean) obj).booleanValue());
                homepageSettingsFragment5.settings.setRefreshData("true");
                homepageSettingsFragment5.settings.setWidgetRefresh("true");
                break;
            case 5:
                HomepageSettingsFragment homepageSettingsFragment6 = this.fragment;
                homepageSettingsFragment6.settings.store.putBoolean("facebook_shortcut_tips", ((Boolean) obj).booleanValue());
                homepageSettingsFragment6.settings.setRefreshData("true");
                homepageSettingsFragment6.settings.setWidgetRefresh("true");
                break;
            case 7:
                HomepageSettingsFragment homepageSettingsFragment7 = this.fragment;
                homepageSettingsFragment7.settings.store.putBoolean("mainAppCwosOnOff", ((Boolean) obj).booleanValue());
                homepageSettingsFragment7.settings.setRefreshData("true");
                homepageSettingsFragment7.settings.setWidgetRefresh("true");
                break;
            case 8:
                HomepageSettingsFragment homepageSettingsFragment8 = this.fragment;
                homepageSettingsFragment8.settings.store.putBoolean("homepage_gba_shortcut_key", ((Boolean) obj).booleanValue());
                homepageSettingsFragment8.settings.setRefreshData("true");
                homepageSettingsFragment8.settings.setWidgetRefresh("true");
                break;
            case 9:
                HomepageSettingsFragment homepageSettingsFragment9 = this.fragment;
                homepageSettingsFragment9.settings.store.putBoolean("homepage_wwis_shortcut_key", ((Boolean) obj).booleanValue());
                homepageSettingsFragment9.settings.setRefreshData("true");
                homepageSettingsFragment9.settings.setWidgetRefresh("true");
                break;
            case 10:
                HomepageSettingsFragment homepageSettingsFragment10 = this.fragment;
                homepageSettingsFragment10.settings.store.putBoolean("homepage_chatbot_shortcut_key", ((Boolean) obj).booleanValue());
                homepageSettingsFragment10.settings.setRefreshData("true");
                homepageSettingsFragment10.settings.setWidgetRefresh("true");
                break;
            case 11:
                HomepageSettingsFragment homepageSettingsFragment11 = this.fragment;
                homepageSettingsFragment11.settings.store.putBoolean("homepage_wxnote_noti_shortcut_key", ((Boolean) obj).booleanValue());
                homepageSettingsFragment11.settings.setRefreshData("true");
                homepageSettingsFragment11.settings.setWidgetRefresh("true");
                break;
            case 13:
                HomepageSettingsFragment homepageSettingsFragment12 = this.fragment;
                if (obj instanceof Boolean) {
                    boolean booleanValue = ((Boolean) obj).booleanValue();
                    // The stored flag is the inverse of the switch. For example, obj = true stores
                    // homepage_show_arwf_only = false. Non-Boolean input is rejected.
                    homepageSettingsFragment12.settings.store.putBoolean("homepage_show_arwf_only", !booleanValue);
                    homepageSettingsFragment12.settings.triggerRefresh();
                    return true;
                }
                return false;
            case 14:
                if (preference instanceof ListPreference && obj instanceof String) {
                    HomepageSettingsFragment homepageSettingsFragment13 = this.fragment;
                    String str = (String) obj;
                    // After saving the colour, the value is applied to the ListPreference through
                    // F, and x is called with D(). Only a ListPreference with a String value is
                    // accepted.
                    homepageSettingsFragment13.settings.store.putString("homepageFontColor", str);
                    homepageSettingsFragment13.settings.setWidgetRefresh("true");
                    ListPreference listPreference = (ListPreference) preference;
                    listPreference.F(str);
                    preference.x(listPreference.D());
                    return true;
                }
                return false;
            default:
                // Reached for codes 6, 12 and every other code not listed above. It saves the
                // lunar-calendar flag and marks data for refresh.
                this.fragment.settings.store.putBoolean("home_islunar_cal_show", ((Boolean) obj).booleanValue());
                this.fragment.settings.setRefreshData("true");
                break;
        }
        return true;
    }

    public PreferenceChangeListener(HomepageSettingsFragment homepageSettingsFragment, int i) {
        this.action = i;
        this.fragment = homepageSettingsFragment;
    }

    @Override // ResultCallback4
    public final void onResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        // The ActivityResult is not inspected. Any result refreshes the summary.
        this.fragment.updateRegionalWeatherSummary();
    }

    @Override // PreferenceClickListener
    public final boolean onPreferenceClick(Preference preference) {
        HomepageSettingsFragment homepageSettingsFragment = this.fragment;
        HostActivity hostActivity = homepageSettingsFragment.getHostActivity();
        if (hostActivity != null) {
            // Both paths return true, so the click counts as handled even when there is no host
            // activity and nothing is launched.
            homepageSettingsFragment.launcher.launch(new Intent(hostActivity, LocationManageActivity.class));
            return true;
        }
        return true;
    }
}
