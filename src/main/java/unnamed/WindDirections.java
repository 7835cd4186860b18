/*
 * Turns wind direction codes into localized text from string resources. Both methods trim the code
 * and upper-case it with Locale.ENGLISH, then match it against the sixteen compass points, CALM,
 * and VAR or VARIABLE. getShortWindDirection returns only the short direction text.
 * getFullWindDirection pairs the full direction name with a speed phrase for accessibility text.
 */
package unnamed;

import android.content.Context;

import hko.CalleVo_v1_0.R;

import java.util.Locale;

public abstract class WindDirections {

    /**
     * Example: " nne" becomes "NNE" and resolves to base_wind_dir_short_nne. A code outside the
     * list leaves dir null before the final trimNullToEmpty call.
     */
    public static String getShortWindDirection(Context context, String dir) {
        dir = StringUtils3.trimNullToEmpty(dir);
        dir = StringUtils3.trimNullToEmpty(dir);
        // Locale.ENGLISH keeps the upper-casing the same whatever the device locale, so the
        // matches against these ASCII codes behave the same everywhere.
        dir = dir.toUpperCase(Locale.ENGLISH);
        switch (dir) {
            case "N":
                dir = context.getString(R.string.base_wind_dir_short_n);
                break;
            case "NNE":
                dir = context.getString(R.string.base_wind_dir_short_nne);
                break;
            case "NE":
                dir = context.getString(R.string.base_wind_dir_short_ne);
                break;
            case "ENE":
                dir = context.getString(R.string.base_wind_dir_short_ene);
                break;
            case "E":
                dir = context.getString(R.string.base_wind_dir_short_e);
                break;
            case "ESE":
                dir = context.getString(R.string.base_wind_dir_short_ese);
                break;
            case "SE":
                dir = context.getString(R.string.base_wind_dir_short_se);
                break;
            case "SSE":
                dir = context.getString(R.string.base_wind_dir_short_sse);
                break;
            case "S":
                dir = context.getString(R.string.base_wind_dir_short_s);
                break;
            case "SSW":
                dir = context.getString(R.string.base_wind_dir_short_ssw);
                break;
            case "SW":
                dir = context.getString(R.string.base_wind_dir_short_sw);
                break;
            case "WSW":
                dir = context.getString(R.string.base_wind_dir_short_wsw);
                break;
            case "W":
                dir = context.getString(R.string.base_wind_dir_short_w);
                break;
            case "WNW":
                dir = context.getString(R.string.base_wind_dir_short_wnw);
                break;
            case "NW":
                dir = context.getString(R.string.base_wind_dir_short_nw);
                break;
            case "NNW":
                dir = context.getString(R.string.base_wind_dir_short_nnw);
                break;
            case "CALM":
                dir = context.getString(R.string.base_wind_dir_short_calm);
                break;
            case "VARIABLE":
            // Both spellings map to the same variable-direction string.
            case "VAR":
                dir = context.getString(R.string.base_wind_dir_short_var);
                break;
            default:
                dir = null;
        }

        return StringUtils3.trimNullToEmpty(dir);
    }

    /**
     * dir must not be null, because trim is called on it before trimNullToEmpty. speed is not
     * checked; it is inserted into the speed format as given.
     */
    public static String getFullWindDirection(Context context,
                                              String speed, String dir) {
        // After trimming, codes are matched exactly as in the short form, with the full-name
        // resources in place of the short ones.
        dir = StringUtils3.trimNullToEmpty(dir.trim());
        dir = dir.toUpperCase(Locale.ENGLISH);
        switch (dir) {
            case "N":
                dir = context.getString(R.string.base_wind_dir_full_n);
                break;
            case "NNE":
                dir = context.getString(R.string.base_wind_dir_full_nne);
                break;
            case "NE":
                dir = context.getString(R.string.base_wind_dir_full_ne);
                break;
            case "ENE":
                dir = context.getString(R.string.base_wind_dir_full_ene);
                break;
            case "E":
                dir = context.getString(R.string.base_wind_dir_full_e);
                break;
            case "ESE":
                dir = context.getString(R.string.base_wind_dir_full_ese);
                break;
            case "SE":
                dir = context.getString(R.string.base_wind_dir_full_se);
                break;
            case "SSE":
                dir = context.getString(R.string.base_wind_dir_full_sse);
                break;
            case "S":
                dir = context.getString(R.string.base_wind_dir_full_s);
                break;
            case "SSW":
                dir = context.getString(R.string.base_wind_dir_full_ssw);
                break;
            case "SW":
                dir = context.getString(R.string.base_wind_dir_full_sw);
                break;
            case "WSW":
                dir = context.getString(R.string.base_wind_dir_full_wsw);
                break;
            case "W":
                dir = context.getString(R.string.base_wind_dir_full_w);
                break;
            case "WNW":
                dir = context.getString(R.string.base_wind_dir_full_wnw);
                break;
            case "NW":
                dir = context.getString(R.string.base_wind_dir_full_nw);
                break;
            case "NNW":
                dir = context.getString(R.string.base_wind_dir_full_nnw);
                break;
            case "CALM":
                dir = context.getString(R.string.base_wind_dir_full_calm);
                break;
            case "VARIABLE":
            case "VAR":
                dir = context.getString(R.string.base_wind_dir_full_var);
                break;
            default:
                dir = null;
        }

        dir = StringUtils3.trimNullToEmpty(dir);
        // The direction text and the formatted speed phrase are combined through
        // accessibility_newline_format. An unrecognized code still produces the speed part.
        return context.getString(R.string.accessibility_newline_format,
                dir, context.getString(R.string.accessibility_wind_speed_format, speed));
    }
}
