/*
 * Maps weather codes and wind direction strings to drawable resource ids, returning 0 when nothing
 * matches. A weather code string is trimmed and parsed as an int. It is then checked against the
 * 700s codes with plain if tests, and then against nested switches, each inner switch reached
 * through the outer one's default. A wind direction is trimmed, uppercased and matched against the
 * sixteen compass points plus the variable and calm words.
 */
package unnamed;

import hko.CalleVo_v1_0.R;

import java.util.Locale;

public abstract class WeatherIconMapper {
    /**
     * Returns 0 for blank, non-numeric or unlisted codes. For example, " 62 " trims to "62",
     * parses to 62 and returns pic62, while "6a" fails the numeric check, becomes 0 and returns 0
     * because no case is 0.
     */
    public static int getIconForCode(String code) {
        int i;
        try {
            // Leading and trailing spaces are removed before the numeric test, so padded codes
            // still match.
            String trimmed = StringUtils3.trimToEmpty(code);
            trimmed.getClass();
            // Only strings that pass isNumeric are parsed; any other string becomes 0 without
            // throwing.
            if (StringUtils3.isNumeric(trimmed)) {
                i = Integer.parseInt(trimmed);
            } else {
                i = 0;
            }
        } catch (Exception unused) {
            i = 0;
        }
        // The 700s codes come in pairs ending in 1 and 2, from 701/702 up to 751/752, and are
        // checked before any switch.
        if (i == 701) {
            return R.drawable.wxicon3_dark_pic701;
        }
        if (i == 702) {
            return R.drawable.wxicon3_dark_pic702;
        }
        if (i == 711) {
            return R.drawable.wxicon3_dark_pic711;
        }
        if (i == 712) {
            return R.drawable.wxicon3_dark_pic712;
        }
        if (i == 721) {
            return R.drawable.wxicon3_dark_pic721;
        }
        if (i == 722) {
            return R.drawable.wxicon3_dark_pic722;
        }
        if (i == 741) {
            return R.drawable.wxicon3_dark_pic741;
        }
        if (i == 742) {
            return R.drawable.wxicon3_dark_pic742;
        }
        if (i == 751) {
            return R.drawable.wxicon3_dark_pic751;
        }
        if (i == 752) {
            return R.drawable.wxicon3_dark_pic752;
        }
        // Each switch covers one tens block (50 to 54, 60 to 65, 70 to 77, 80 to 85). A code in a
        // gap, such as 55 or 66, falls through every default to the last switch and returns 0.
        switch (i) {
            case 50:
                return R.drawable.wxicon3_dark_pic50;
            case 51:
                return R.drawable.wxicon3_dark_pic51;
            case 52:
                return R.drawable.wxicon3_dark_pic52;
            case 53:
                return R.drawable.wxicon3_dark_pic53;
            case 54:
                return R.drawable.wxicon3_dark_pic54;
            default:
                switch (i) {
                    case 60:
                        return R.drawable.wxicon3_dark_pic60;
                    case 61:
                        return R.drawable.wxicon3_dark_pic61;
                    case 62:
                        return R.drawable.wxicon3_dark_pic62;
                    case 63:
                        return R.drawable.wxicon3_dark_pic63;
                    case 64:
                        return R.drawable.wxicon3_dark_pic64;
                    case 65:
                        return R.drawable.wxicon3_dark_pic65;
                    default:
                        switch (i) {
                            case 70:
                                return R.drawable.wxicon3_dark_pic70;
                            case 71:
                                return R.drawable.wxicon3_dark_pic71;
                            case 72:
                                return R.drawable.wxicon3_dark_pic72;
                            case 73:
                                return R.drawable.wxicon3_dark_pic73;
                            case 74:
                                return R.drawable.wxicon3_dark_pic74;
                            case 75:
                                return R.drawable.wxicon3_dark_pic75;
                            case 76:
                                return R.drawable.wxicon3_dark_pic76;
                            case 77:
                                return R.drawable.wxicon3_dark_pic77;
                            default:
                                switch (i) {
                                    case 80:
                                        return R.drawable.wxicon3_dark_pic80;
                                    case 81:
                                        return R.drawable.wxicon3_dark_pic81;
                                    case 82:
                                        return R.drawable.wxicon3_dark_pic82;
                                    case 83:
                                        return R.drawable.wxicon3_dark_pic83;
                                    case 84:
                                        return R.drawable.wxicon3_dark_pic84;
                                    case 85:
                                        return R.drawable.wxicon3_dark_pic85;
                                    default:
                                        // 531 and 541 are tested between the 80s block and the
                                        // last switch; 531 is matched by skipping this if and
                                        // reaching the return below it.
                                        if (i != 531) {
                                            if (i == 541) {
                                                return R.drawable.wxicon3_dark_pic541;
                                            }
                                            // Last block, 90 to 105: codes 98, 103, 104 and 105
                                            // return night drawables, and the rest use the dark
                                            // set.
                                            switch (i) {
                                                case 90:
                                                    return R.drawable.wxicon3_dark_pic90;
                                                case 91:
                                                    return R.drawable.wxicon3_dark_pic91;
                                                case 92:
                                                    return R.drawable.wxicon3_dark_pic92;
                                                case 93:
                                                    return R.drawable.wxicon3_dark_pic93;
                                                case 94:
                                                    return R.drawable.wxicon3_dark_pic94;
                                                case 95:
                                                    return R.drawable.wxicon3_dark_pic95;
                                                case 96:
                                                    return R.drawable.wxicon3_dark_pic96;
                                                case 97:
                                                    return R.drawable.wxicon3_dark_pic97;
                                                case 98:
                                                    return R.drawable.wxicon3_night_pic98;
                                                case 99:
                                                    return R.drawable.wxicon3_dark_pic99;
                                                case 100:
                                                    return R.drawable.wxicon3_dark_pic100;
                                                case 101:
                                                    return R.drawable.wxicon3_dark_pic101;
                                                case 102:
                                                    return R.drawable.wxicon3_dark_pic102;
                                                case 103:
                                                    return R.drawable.wxicon3_night_pic103;
                                                case 104:
                                                    return R.drawable.wxicon3_night_pic104;
                                                case 105:
                                                    return R.drawable.wxicon3_night_pic105;
                                                // A code matched by no block ends here as 0, which
                                                // is not a valid resource id and so stands for no
                                                // icon.
                                                default:
                                                    return 0;
                                            }
                                        }
                                        return R.drawable.wxicon3_dark_pic531;
                                }
                        }
                }
        }
    }

    /**
     * Returns 0 for any string other than the listed directions.
     */
    public static int getWindDirectionIcon(String direction) {
        direction = StringUtils3.trimToEmpty(direction).toUpperCase(Locale.ENGLISH);
        // Covers the four cardinal, four intercardinal and eight three-letter points, so " nne"
        // becomes "NNE" and maps to wind_direction_nne.
        switch (direction) {
            case "E":
                return R.drawable.wind_direction_e;
            case "N":
                return R.drawable.wind_direction_n;
            case "S":
                return R.drawable.wind_direction_s;
            case "W":
                return R.drawable.wind_direction_w;
            case "NE":
                return R.drawable.wind_direction_ne;
            case "NW":
                return R.drawable.wind_direction_nw;
            case "SE":
                return R.drawable.wind_direction_se;
            case "SW":
                return R.drawable.wind_direction_sw;
            case "ENE":
                return R.drawable.wind_direction_ene;
            case "ESE":
                return R.drawable.wind_direction_ese;
            case "NNE":
                return R.drawable.wind_direction_nne;
            case "NNW":
                return R.drawable.wind_direction_nnw;
            case "SSE":
                return R.drawable.wind_direction_sse;
            case "SSW":
                return R.drawable.wind_direction_ssw;
            // VAR, VARIABLE and CALM all share the vbr_calm drawable, though CALM is listed as its
            // own case further down.
            case "VAR":
            case "VARIABLE":
                return R.drawable.wind_direction_vbr_calm;
            case "WNW":
                return R.drawable.wind_direction_wnw;
            case "WSW":
                return R.drawable.wind_direction_wsw;
            case "CALM":
                return R.drawable.wind_direction_vbr_calm;
            default:
                return 0;
        }
    }
}
