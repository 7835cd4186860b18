/*
 * Assembles the top level of the settings screen. getInnerPagePreference creates one handler
 * object per settings row for the given page, covering functional features, global display
 * options, analytics, and about and other-service entries. setupInnerPageLayout runs the base
 * setup and then sets the localized titles of three category headers. The root binds no row of its
 * own, so setupLayout is empty.
 */
package hko._settings.preference;

import common.LocalResourceReader;
import common.preference.PreferenceControl;

import hko._settings.SettingFragment;

import java.util.ArrayList;
import java.util.List;

public class RootPreference extends AbstractPreference {

    public RootPreference(SettingFragment fragment) {
        super(fragment);
    }

    @Override
    public List<AbstractPreference> getInnerPagePreference(SettingFragment innerPageFragment) {
        // Each entry is constructed against innerPageFragment, so the row handlers act on the page
        // being built rather than on the root's own fragment.
        List<AbstractPreference> prefList = new ArrayList<>();

        prefList.add(new WidgetPreference(innerPageFragment));

        prefList.add(new InstantWeatherPreference(innerPageFragment));
        prefList.add(new NotificationPreference(innerPageFragment));
        prefList.add(new RainfallNowcastPreference(innerPageFragment));
        prefList.add(new DNDPreference(innerPageFragment));

        prefList.add(new HomepageLayoutPreference(innerPageFragment));
        prefList.add(new LanguagePreference(innerPageFragment));
        prefList.add(new FontSizePreference(innerPageFragment));
        prefList.add(new WeatherIconPreference(innerPageFragment));
        // This is hko._settings.preference.VibratePreference, a separate class from the
        // notification.VibratePreference used on the notification inner page.
        prefList.add(new VibratePreference(innerPageFragment));
        prefList.add(new RadarBGPreference(innerPageFragment));
        prefList.add(new AnalyticsPreference(innerPageFragment));

        prefList.add(new AboutPreference(innerPageFragment));
        prefList.add(new OtherServicePreference(innerPageFragment));
        return prefList;
    }

    /**
     * No corespondingPrefKey is set for the root, so there is nothing to bind here.
     */
    @Override
    public void setupLayout() {

    }

    @Override
    public void setupInnerPageLayout(SettingFragment innerPageFragment) {
        super.setupInnerPageLayout(innerPageFragment);

        // findPreference must find each of these three keys in the inner page, or setTitle throws
        // NullPointerException.
        innerPageFragment.findPreference("pref_functional_settings").setTitle(innerPageFragment.getLocalResReader().getResString("setting_function_category_title_"));
        innerPageFragment.findPreference("pref_global_settings").setTitle(innerPageFragment.getLocalResReader().getResString("setting_global_category_title_"));
        innerPageFragment.findPreference("pref_other").setTitle(innerPageFragment.getLocalResReader().getResString("setting_other_category_title_"));
    }
}
