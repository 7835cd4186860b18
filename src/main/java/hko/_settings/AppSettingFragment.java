/*
 * Builds the main settings page from the R.xml.setting layout plus one preference object per row,
 * each constructed with this fragment. loadPreferences appends them to prefObjList in the page's
 * section order: functional, global, then other information. onResume calls refreshUI every time
 * the page comes back, so each row shows the stored values again.
 */
package hko._settings;

import hko.CalleVo_v1_0.CalleVoPreferenceFragment;
import hko.CalleVo_v1_0.R;
import hko._settings.preference.AboutPreference;
import hko._settings.preference.ChatbotPreference;
import hko._settings.preference.DNDPreference;
import hko._settings.preference.FontSizePreference;
import hko._settings.preference.HomepageLayoutPreference;
import hko._settings.preference.InstantWeatherPreference;
import hko._settings.preference.LanguagePreference;
import hko._settings.preference.OtherServicePreference;
import hko._settings.preference.RadarBGPreference;
import hko._settings.preference.VibratePreference;
import hko._settings.preference.WeatherIconPreference;
import hko._settings.preference.WidgetPreference;
import hko._settings.preference.heavy_rain.LocSpecHeavyRainPreference;
import hko._settings.preference.notification.NotificationPreference;
import hko._settings.preference.rainfallnowcast.RainfallNowcastPreference;

/**
 * Main settings page: functional rows, then global ones, then the other-information rows.
 */
public final class AppSettingFragment extends CalleVoPreferenceFragment {

    @Override
    public int getPreferencesResId() {
        return R.xml.setting;
    }

    @Override
    public void loadPreferences() {
        // Each row class is added once; adding a class a second time would put two objects for it
        // in prefObjList.
        prefObjList.add(new WidgetPreference(this));

        prefObjList.add(new InstantWeatherPreference(this));
        prefObjList.add(new NotificationPreference(this));
        prefObjList.add(new LocSpecHeavyRainPreference(this));
        prefObjList.add(new RainfallNowcastPreference(this));
        prefObjList.add(new DNDPreference(this));

        // From here to ChatbotPreference are the global rows, and the last two are the
        // other-information rows.
        prefObjList.add(new HomepageLayoutPreference(this));
        prefObjList.add(new LanguagePreference(this));
        prefObjList.add(new FontSizePreference(this));
        prefObjList.add(new WeatherIconPreference(this));
        prefObjList.add(new VibratePreference(this));
        prefObjList.add(new RadarBGPreference(this));
        prefObjList.add(new ChatbotPreference(this));

        prefObjList.add(new AboutPreference(this));
        prefObjList.add(new OtherServicePreference(this));
    }

    @Override
    public void onResume() {
        // Fragment requires super.onResume to be called, or it throws SuperNotCalledException; it
        // runs before refreshUI.
        super.onResume();
        // The switches can change on the detail screens, so the rows read the stored values again.
        refreshUI();
    }
}
