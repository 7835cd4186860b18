/*
 * Reads the update time from a regional-weather GeoJSON string and styles each feature of a map
 * layer by its heat-index property. getUpdateTime parses the raw JSON on its own, apart from any
 * layer. updateHeatIndexIcon walks an already-built GeoJsonLayer and gives every feature a point
 * style. A numeric value gets a coloured text label, "M" gets a grey label titled with a localised
 * maintenance string, and any other value is hidden.
 */
package hko.regionalweather;

import android.content.Context;
import android.graphics.Color;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.maps.android.data.geojson.GeoJsonFeature;
import com.google.maps.android.data.geojson.GeoJsonLayer;
import com.google.maps.android.data.geojson.GeoJsonPointStyle;

import common.LocalResourceReader;
import common.MyLog;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONObject;

public class RegionalWeatherGeoJsonUtils {

    public static final String PROPERTIES_UPDATE_TIME = "update_time";

    public static final String PROPERTIES_HEAT_INDEX = "HKHI";

    /**
     * Returns null when the text is not a JSON object, has no update_time string, or does not
     * start with the yyyy-MM-dd HH:mm pattern. The time is read in the device's default time zone,
     * and callers must handle null.
     */
    public static Date getUpdateTime(String data) {

        Date date = null;
        try {
            JSONObject jsonObject = new JSONObject(data);
            String updateTimeString = jsonObject.getString(PROPERTIES_UPDATE_TIME);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm",
                    Locale.getDefault());
            date = dateFormat.parse(updateTimeString);
        } catch (Exception e) {
            MyLog.e("MY_OB_DEBUG", "Cannot parse GeoJSON", e);
        }

        return date;
    }

    public static void updateHeatIndexIcon(Context context,
            LocalResourceReader localResourceReader,
            GeoJsonLayer layer) {

        Iterator<GeoJsonFeature> iterator = layer.getFeatures().iterator();
        while (iterator.hasNext()) {
            GeoJsonFeature feature = iterator.next();

            // A missing property gives null, which makes parseDouble throw. The empty catch then
            // leaves heatIndex null, and the feature falls through to the hidden branch.
            String heatIndexString = feature.getProperty(PROPERTIES_HEAT_INDEX);
            Double heatIndex = null;
            try {
                heatIndex = Double.parseDouble(heatIndexString);
                // Normalises the label to one decimal place, so "31" becomes "31.0" and "30.46"
                // becomes "30.5". The colour lookup and the title both use this formatted text.
                heatIndexString = (new DecimalFormat("#0.0")).format(heatIndex);
            } catch (Exception e) {
            }
            // Checked after parsing, because "M" fails parseDouble and keeps its raw value.
            boolean isMaintenance = "M".equals(heatIndexString);

            if (heatIndex != null) {
                BitmapDescriptor bitmapDescriptor = RegionalWeatherUtils.getTextLabel(context,
                        RegionalWeatherUtils.getColorHex("hkhi", heatIndexString),
                        heatIndexString);

                GeoJsonPointStyle pointStyle = new GeoJsonPointStyle();
                pointStyle.setTitle(heatIndexString);
                pointStyle.setIcon(bitmapDescriptor);
                feature.setPointStyle(pointStyle);
            } else if (isMaintenance) {
                BitmapDescriptor bitmapDescriptor = RegionalWeatherUtils.getTextLabel(context,
                        Color.argb(255, 0xc0, 0xc0, 0xc0),
                        heatIndexString);

                GeoJsonPointStyle pointStyle = new GeoJsonPointStyle();
                pointStyle.setTitle(localResourceReader.getResString("base_in_maintenance_"));
                pointStyle.setIcon(bitmapDescriptor);
                feature.setPointStyle(pointStyle);
            } else {
                // An empty or non-numeric string that is not "M" gets an invisible style, so no
                // marker is drawn for that feature.
                GeoJsonPointStyle pointStyle = new GeoJsonPointStyle();
                pointStyle.setVisible(false);
                feature.setPointStyle(pointStyle);
            }
        }
    }
}
