/*
 * Stateless static helpers that turn earthquake values into display text and colours, plus a date
 * order that EarthquakeActivity reverses for its newest-first sort; the private constructor
 * prevents instances.
 */
package hko.earthquake;

import android.graphics.Color;

import com.google.android.gms.maps.model.LatLng;

import common.LocalResourceReader;

import hko.vo.Earthquake;

import java.util.Comparator;

/**
 * Display helpers of the earthquake screens.
 */
public final class EarthquakeLogic {

    /**
     * Circle colours for magnitudes 5 to 8.
     */
    public static final int[] colors = {Color.parseColor("#86FF86"), Color.parseColor("#FDFD00"), Color.parseColor("#FD9800"), Color.parseColor("#FD0000")};

    private EarthquakeLogic() {
    }

    /**
     * Zero counts as N or E. For (-22.5, 114.0) this gives "22.5°S 114.0°E ".
     */
    public static String getLatLngDisplaystring(LatLng latLng) {
        final String latStr = (latLng.latitude >= 0 ? "N" : "S");
        final String lngStr = (latLng.longitude >= 0 ? "E" : "W");
        // Numbers are printed with full double precision and no rounding, and the text ends with a
        // space.
        return Math.abs(latLng.latitude) + "°" + latStr + " " + Math.abs(latLng.longitude) + "°" + lngStr + " ";
    }

    /**
     * The "eq_local_felt_string_" text with its [intensity] replaced by the intensity in Roman numerals.
     */
    public static String getLocalFeltString(LocalResourceReader localResReader, int intensity) {
        final String template = localResReader.getResString("eq_local_felt_string_");
        int remaining = intensity;
        final String[] numerals = {"M", "XM", "CM", "D", "XD", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I"};
        final int[] values = {1000, 990, 900, 500, 490, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1};
        final StringBuilder roman = new StringBuilder();
        // Greedy conversion: each value, largest first, is taken as often as it fits, so intensity
        // 7 gives V, I, I, that is "VII". An intensity of 0 or below leaves the text empty.
        for (int i = 0; remaining > 0; i++) {
            while (remaining - values[i] >= 0) {
                roman.append(numerals[i]);
                remaining -= values[i];
            }
        }
        return template.replace("[intensity]", roman.toString());
    }

    /**
     * Oldest first.
     */
    public static final class DateAscComparator implements Comparator<Earthquake> {
        @Override
        public int compare(Earthquake eq1, Earthquake eq2) {
            // A null date on either event throws.
            return eq1.getDatetime().compareTo(eq2.getDatetime());
        }
    }
}
