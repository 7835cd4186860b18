package hko.callevo.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;

import hko.CalleVo_v1_0.R;
import hko._widget.WidgetConfigurationActivity;
import hko.callevo.widget.model.RadarWidgetConfig;
import hko.callevo.widget.model.WidgetConfig;
import hko.callevo.widget.model.WidgetsConfig;

import java.util.Arrays;

import unnamed.RadarWidgetOptions;

public final class WidgetRadarConfigurationActivity extends WidgetConfigurationActivity {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public Spinner radarTypeSpinner;
    public CheckBox terrainCheckBox;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (isFinishing()) {
            return;
        }
        radarTypeSpinner = findViewById(R.id.radarTypeSpinner);
        terrainCheckBox = findViewById(R.id.terrainCheckBox);
        // The options layout is made visible because the radar widget needs type and terrain
        // choices; it reads no background colour, so the colour rows are hidden.
        findViewById(R.id.optionsLayout).setVisibility(View.VISIBLE);
        findViewById(R.id.conf_background_group).setVisibility(View.GONE);
        // Spinner positions must stay in the same order as RadarWidgetOptions.radarTypes, since the
        // selection is mapped by index.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, new String[]{getString(R.string.mainApp_radar_064_2km_title), getString(R.string.mainApp_radar_064_3km_title), getString(R.string.mainApp_radar_128_3km_title), getString(R.string.mainApp_radar_256_3km_title)});
        radarTypeSpinner.setAdapter(arrayAdapter);
        WidgetConfig config = RadarWidgetConfig.create(prefControl, this.appWidgetId);
        // An unknown saved type gives -1 from indexOf, clamped to 0 so the first entry is
        // selected.
        radarTypeSpinner.setSelection(Math.max(Arrays.asList(RadarWidgetOptions.radarTypes).indexOf(config.radarType), 0));
        // The box is checked only when the saved terrain is the first entry of radarTerrains.
        terrainCheckBox.setChecked(Arrays.asList(RadarWidgetOptions.radarTerrains).indexOf(config.radarTerrain) == 0);
    }

    /**
     * Saves this widget's radar type and terrain, then the settings of every widget.
     */
    @Override
    public final void saveAndFinish() {
        try {
            int selectedIndex = radarTypeSpinner.getSelectedItemPosition();
            // An empty stored string is parsed as the starting config.
            WidgetsConfig widgets = WidgetsConfig.create(prefControl.mainPreferences.getString("widgets_config", ""));
            widgets.clear(this);
            WidgetConfig widgetConfig = RadarWidgetConfig.create(prefControl, widgets, appWidgetId);
            widgetConfig.radarType = RadarWidgetOptions.radarTypes[selectedIndex];
            // Note the inverted mapping: checked stores 0 and unchecked stores 1.
            widgetConfig.radarTerrain = terrainCheckBox.isChecked() ? 0 : 1;
            widgets.update(appWidgetId, widgetConfig);
            prefControl.mainPreferences.set("widgets_config", widgets.toJson());
        } catch (Exception e) {
            // Ignored exception
        }
        // Runs even when saving failed, so the configuration screen always closes.
        super.saveAndFinish();
    }
}
