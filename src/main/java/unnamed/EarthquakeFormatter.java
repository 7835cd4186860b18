/*
 * Static helpers for earthquake displays. One builds a coordinate label with hemisphere letters.
 * The other builds a localized felt-intensity sentence with the intensity written in Roman
 * numerals. intensityColors holds four parsed colors for callers.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import hk.gov.nordatia.android.maps.model.LatLng;

import hko.CalleVo_v1_0.R;

public abstract class EarthquakeFormatter {

    public static final int[] intensityColors = {Color.parseColor("#86FF86"), Color.parseColor("#FDFD00"), Color.parseColor("#FD9800"), Color.parseColor("#FD0000")};

    public static String formatCoordinates(final LatLng coord) {
        final double lat = coord.latitude;
        final double lng = coord.longitude;
        // Zero counts as north or east. For example, (-22.3, 114.2) gives "22.3°S 114.2°E " with a
        // trailing space.
        final String latStr = (lat >= 0 ? "N" : "S");
        final String lngStr = (lng >= 0 ? "E" : "W");
        return Math.abs(coord.latitude) + "°" + latStr + " " + Math.abs(lng) + "°" + lngStr + " ";
    }

    public static String feltIntensityText(final Context context, final LocalizedStrings strings, final Integer feltIntensity) {
        if (feltIntensity == null)
            return context.getString(R.string.eq_local_felt_string_stage2);
        final String template = strings.getString("eq_local_felt_string_");
        int remaining = feltIntensity;
        // Converts the intensity to Roman numerals
        final String[] numerals = {"M", "XM", "CM", "D", "XD", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I"};
        final int[] values = {1000, 990, 900, 500, 490, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1};
        final StringBuilder roman = new StringBuilder();
        for (int i = 0; remaining > 0; i++) {
            while (remaining - values[i] >= 0) {
                roman.append(numerals[i]);
                remaining -= values[i];
            }
        }
        return template.replace("[intensity]", roman.toString());
    }
}
