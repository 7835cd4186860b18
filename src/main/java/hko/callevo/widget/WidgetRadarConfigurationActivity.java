package hko.callevo.widget;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import hko.CalleVo_v1_0.R;
import hko.callevo.widget.model.RadarWidgetConfig;
import hko.callevo.widget.model.WidgetConfig;

import java.util.Arrays;

import unnamed.ActivityCallback;
import unnamed.BaseWidgetConfigActivity;
import unnamed.ComparatorUtils;
import unnamed.ViewClickHandler;

public final class WidgetRadarConfigurationActivity extends BaseWidgetConfigActivity {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public WidgetRadarConfigurationActivity() {
        this.injected = false;
        i(new ActivityCallback(this, 14));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The options layout is made visible because the radar widget needs type and terrain
        // choices.
        this.binding.optionsLayout.setVisibility(0);
        // Spinner positions must stay in the same order as ComparatorUtils.radarTypes, since the
        // selection is mapped by index.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, new String[]{getString(R.string.mainApp_radar_064_2km_title), getString(R.string.mainApp_radar_064_3km_title), getString(R.string.mainApp_radar_128_3km_title), getString(R.string.mainApp_radar_256_3km_title)});
        this.binding.radarTypeSpinner.setAdapter(arrayAdapter);
        WidgetConfig config = RadarWidgetConfig.create(this.preferences, this.appWidgetId);
        // An unknown saved type gives -1 from indexOf, clamped to 0 so the first entry is
        // selected.
        this.binding.radarTypeSpinner.setSelection(Math.max(Arrays.asList(ComparatorUtils.radarTypes).indexOf(config.radarType), 0));
        // The box is checked only when the saved terrain is the first entry of radarTerrains.
        this.binding.terrainCheckBox.setChecked(Arrays.asList(ComparatorUtils.radarTerrains).indexOf(config.radarTerrain) == 0);
        this.binding.saveButton.setOnClickListener(new ViewClickHandler(this, 21));
    }
}
