/*
 * Builds the settings screen from the app_settings_option XML and binds each preference found
 * there to values read from prefControl and to a SettingsActionListener or MultiTaskRunner with
 * its own integer code. The constructor registers two result launchers through m0, using listener
 * codes 2 and 3. z0 inflates the XML through C0 and looks up each key with y0, skipping any
 * preference that is absent. onViewCreated then subscribes to AppEvents.stream and observes
 * sharedViewModel.settingsState. updateLocationSummary and updateWidgetSummary rebuild the text
 * for locationPreference and widgetPreference, and do nothing until z0 has stored those fields.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import common.location.vo.MyHKLocation;

import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.RadarAnimationActivity;

import java.util.Arrays;
import java.util.List;

public final class AppSettingsFragment extends PreferenceFragmentBase {
    public Preference locationPreference;
    public Preference widgetPreference;
    public SwitchPreferenceCompat chatbotPreference;

    public final ResultLauncher locationPermissionLauncher;
    public final ResultLauncher notificationPermissionLauncher;

    public LocationProvider2 locationProvider;

    public AppSettingsFragment() {
        super(3);
        // Both launchers are final, so they must be assigned here; each one gets its own
        // ResultContract instance and a distinct listener code.
        final ResultContract settingsCallbacks = new ResultContract(2);
        locationPermissionLauncher =
                (ResultLauncher) m0(new SettingsActionListener(this, 2),
                        settingsCallbacks);

        final ResultContract contract = new ResultContract(2);
        notificationPermissionLauncher =  (ResultLauncher) m0(new SettingsActionListener(this, 3), contract);
    }

    public final void updateLocationSummary(final MyHKLocation location) {

        if (this.locationPreference != null) {
            // location must not be null, because getLocationName is called on it before anything
            // else.
            final String string = location.getLocationName(prefControl);

            // The prefix follows the current auto-location flag; for example, with the flag on and
            // a name of X, the text is the positioning_auto_ string followed by " (X)".
            if (prefControl.isAutoLocationEnabled()) {
                locationPreference.x(localResReader.getResString("positioning_auto_") + " (" + string + ")");
            } else {
                locationPreference.x(localResReader.getResString("positioning_manual_") + " (" + string + ")");
            }
        }
    }

    public final void updateWidgetSummary() {

        if (widgetPreference != null) {
            final int interval = prefControl.prefs.getInt(30, "widget_update_interval");

            // Any stored value of 0 or more is formatted into app_settings_widget_summary, while a
            // negative value such as -1 selects the base_manually_update text instead.
            if (interval > -1) {
                final int app_settings_widget_summary = R.string.app_settings_widget_summary;
                widgetPreference.y(G(new
                                Object[]{interval},
                        app_settings_widget_summary));
            } else {
                final int base_manually_update = R.string.base_manually_update;
                widgetPreference.y(F(base_manually_update));
            }
        }
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);

        CompositeDisposable disposables;
        final SettingsActionListener callback;
        EventStream stream;
        CallbackObserver observer;


        disposables = this.disposables;
        stream = AppEvents.stream;
        callback = new SettingsActionListener(this, 1);
        final ErrorConsumer errorConsumer = RxFunctions.DEFAULT_ERROR_HANDLER;
        final CompletionAction completionAction = RxFunctions.EMPTY_ACTION;
        // Errors go to the shared default handler and completion does nothing, so only events
        // reach the code-1 listener.
        observer = new CallbackObserver(callback, errorConsumer, completionAction);
        stream.subscribe(observer);
        // The observer is kept in disposables alongside the fragment's other subscriptions.
        disposables.add(observer);

        sharedViewModel.settingsState.observe(I(), new SwitchConsumer(this, 17));
    }

    @Override
    public final void z0(String s) {

        final int optionsXml = R.xml.app_settings_option;

        // C0 must run before any y0 lookup below; a key missing from the XML yields null, and
        // every block below skips its preference in that case.
        C0(optionsXml, s);

        final Preference selectLocation = y0("pref_select_location");
        this.locationPreference = selectLocation;

        if (selectLocation != null) {

            // The text is filled in once, when the screen is built; locationProvider must already
            // be assigned, or this line throws NullPointerException.
            this.updateLocationSummary(locationProvider.getSelectedLocation());
            selectLocation.j = new SettingsActionListener(this, 0);
        }

        Preference manageBookmark = y0("pref_manage_bookmark");
        if (manageBookmark != null) {

            manageBookmark.j = new SettingsActionListener(this, 4);
        }

        ListPreference languagePref = (ListPreference) y0("pref_language");

        if (languagePref != null) {

            String[] languages = this.E().getStringArray(R.array.mainApp_setting_languages);

            // The order tc, en, sc must match the entries of mainApp_setting_languages, because
            // the stored language code is turned into a list index: "en" gives 1, and an unknown
            // code gives -1.
            final List languageCodes = Arrays.asList(new String[] {"tc", "en", "sc"});

            final String languageTitle = localResReader.getResString("setting_language_");
            languagePref.S = languageTitle;
            languagePref.E(languages);
            languagePref.Z = languages;

            languagePref.G(languageCodes.indexOf(prefControl.getLanguage()));
            languagePref.y(languagePref.a0);
            final String cancelText = localResReader.getResString("setting_cancel_button_");
            languagePref.W = cancelText;
            languagePref.i = new MultiTaskRunner(3, this, languageCodes);
        }

        ListPreference fontSizePref = (ListPreference) y0("pref_font_size");

        if (fontSizePref != null) {

            // The names come from string resources, while the values are the fixed keys Small,
            // Normal and Large; the two arrays are paired by position.
            String[] fontSizeNames = new String[]{F(R.string.app_settings_font_small),
                    F(R.string.app_settings_font_medium),
                    this.F(R.string.app_settings_font_large)};
            String[] fontSizeValues = new String[]{"Small", "Normal", "Large"};

            String fontSizeTitle = localResReader.getResString("setting_fontsize_title_");
            fontSizePref.S = fontSizeTitle;
            fontSizePref.E(fontSizeNames);
            fontSizePref.Z = fontSizeValues;

            fontSizePref.F(prefControl.getFontSize());
            fontSizePref.y(fontSizePref.D());
            fontSizePref.i = new SettingsActionListener(this, 6);
        }

        Preference widget = y0("pref_widget");
        this.widgetPreference = widget;
        if (widget != null) {

            updateWidgetSummary();
            widget.j = new SettingsActionListener(this, 7);
        }

        ListPreference instantWeatherPref = (ListPreference) y0("pref_instant_weather");

        if (instantWeatherPref != null) {

            String[] instantWeatherOptions = new String[]{F(R.string.app_settings_instant_weather_temp),
                    this.F(R.string.app_settings_instant_weather_wx_icon),
                    F(R.string.app_settings_instant_weather_close)};

            // The three options allow stored indexes 0 to 2; 2 is passed together with the key.
            final int selectedIndex = prefControl.prefs.getInt(2, "index_of_ongoing_notification_setting");

            final String instantWeatherTitle = F(R.string.app_settings_instant_weather);
            instantWeatherPref.S = instantWeatherTitle;

            instantWeatherPref.E(instantWeatherOptions);
            // Unlike the other lists here, the displayed strings also serve as the value array.
            instantWeatherPref.Z = instantWeatherOptions;

            // An out-of-range index such as -1 or 3 skips setting the text, but it is still passed
            // to G below.
            if (selectedIndex >= 0 && selectedIndex < 3 ) {
                instantWeatherPref.y(instantWeatherOptions[selectedIndex]);
            }

            instantWeatherPref.G(selectedIndex);
            final String noText = localResReader.getResString("mainApp_no_str_");
            instantWeatherPref.W = noText;
            instantWeatherPref.i = new MultiTaskRunner(4, this, instantWeatherOptions);
        }

        SwitchPreferenceCompat chatbot = (SwitchPreferenceCompat) y0("pref_chatbot");

        this.chatbotPreference = chatbot;

        if (chatbot != null) {

            // The switch starts on when chatbot_dr_tin_on has never been written.
            boolean chatbotOn = prefControl.prefs.getBoolean("chatbot_dr_tin_on", true);

            chatbot.C(chatbotOn);
            chatbot.i = new SettingsActionListener(this, 8);
        }

        SwitchPreferenceCompat radarPref = (SwitchPreferenceCompat) y0("pref_radar");

        if (radarPref != null) {

            boolean radarOn = false;
            final int radarMode = prefControl.getRadarSetting();
            String[] radarOptions = RadarAnimationActivity.RANGE_OPTIONS;

            // An even radar setting turns the switch on and an odd one turns it off: 0 or 2 gives
            // true and 1 gives false. A negative odd value leaves a remainder of -1, so it also
            // gives false.
            if (radarMode % 2 == 0) {
                radarOn = true;
            }

            radarPref.C(radarOn);
            radarPref.i = new SettingsActionListener(this, 9);
        }

        SwitchPreferenceCompat weatherIconPref = (SwitchPreferenceCompat) y0("pref_weather_icon");
        if (weatherIconPref != null) {

            final String weatherIconStyle = prefControl.getWeatherIconStyle();

            // Only the exact style wxicon_pic checks the switch; calling equals on the literal
            // makes a null style read as false.
            boolean isPictureIcon = "wxicon_pic".equals(weatherIconStyle);
            weatherIconPref.C(isPictureIcon);
            weatherIconPref.i = new SettingsActionListener(this, 10);
        }

        SwitchPreferenceCompat menuIconPref = (SwitchPreferenceCompat) y0("pref_menu_icon");
        if (menuIconPref != null) {

            // The switch is checked only when the menu icon style is exactly traditional;
            // contentEquals needs a non-null style.
            boolean isTraditional = "traditional".contentEquals(prefControl.getMenuIconStyle());

            menuIconPref.C(isTraditional);
            menuIconPref.i = new SettingsActionListener(this, 11);
        }
    }
}
