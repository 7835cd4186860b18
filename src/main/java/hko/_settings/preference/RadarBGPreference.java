/*
 * Treats the radar background switch as a cycler. Each toggle advances the stored terrain type by
 * one, wrapping at the number of RadarAnimationActivity.mapStyles. It then updates the summary and
 * pushes an event on RadarFragment.REFRESH_RADAR.
 */
package hko._settings.preference;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import hko.CalleVo_v1_0.RadarAnimationActivity;
import hko._settings.AppSettingFragment;
import hko._settings.preference.listener.OnPreferenceChangedListener;
import hko.homepage_v3.localweather.fragment.RadarFragment;

public final class RadarBGPreference extends AbstractPreference {

    public RadarBGPreference(AppSettingFragment appSettingFragment) {
        super(appSettingFragment);
        this.prefKey = "pref_radar_map_terrain";
    }

    @Override
    public void setupLayout() {
        String[] mapTerrainText = localResReader.getResStringArray("mainApp_setting_radar_terrain_value_");
        SwitchPreference preference = fragment.findPreference(prefKey);
        preference.setTitle(localResReader.getResString("setting_radar_imagery_bg_"));
        // The summary is the terrain name at the stored type index.
        preference.setSummary(mapTerrainText[prefControl.getRadarMapTerrainType()]);
        preference.setOnPreferenceChangeListener(new OnPreferenceChangedListener() {
            @Override
            public boolean onPreferenceChanged(Preference changedPreference, Object newValue) {
                int oldType = prefControl.getRadarMapTerrainType();
                // newValue is ignored. For example, with three map styles, type 2 becomes (2+1)%3
                // = 0.
                prefControl.setRadarMapTerrainType((oldType + 1) % RadarAnimationActivity.mapStyles.length);
                // The terrain string array must have at least as many items as mapStyles, or this
                // throws.
                changedPreference.setSummary(localResReader.getResStringArray("mainApp_setting_radar_terrain_value_")[prefControl.getRadarMapTerrainType()]);
                // Emits 0 on the radar refresh subject so that radar views reload with the new
                // background.
                RadarFragment.REFRESH_RADAR.onNext(0l);
                return true;
            }
        });
    }
}
