/*
 * Turns weather readings held as strings into display text and legend colours, and turns an
 * element's raw source text into a lookup of rows keyed by station code. buildLookup parses the
 * source with parseSourceMap, then adds alias or extra entries for some element ids; for the
 * "hkhi" element it reads a JSON features array and formats each value through formatValue.
 * toColor, isMissing, isLowVisibility, findScaleIndex and isSpecialStation are static helpers on
 * single values. Only formatValue, and buildLookup through it, need an instance, because they read
 * unit suffixes through the LocalResourceReader passed to the constructor; the class keeps no
 * other state.
 */
package unnamed;

import android.graphics.Color;

import common.LocalResourceReader;

import hko.vo.jsonconfig.common.JSONRegionalWeatherType;

import java.text.DecimalFormat;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class WeatherValueFormatter {

    /**
     * Source of the localised unit suffixes appended by formatValue. It is set once in the
     * constructor and never replaced.
     */
    public final LocalResourceReader strings;

    // Legend colour for a reading of the given element; grey when the reading is missing or the element has no scale.
    public static int toColor(String id, String value) {
        // All three channels start at 200, so any path that returns before a scale assigns them
        // yields opaque grey (200,200,200).
        int r = 200, g = 200, b = 200;
        try {
            // "wind" has no colour scale here, so it returns grey without being parsed.
            if (isMissing(value) || "wind".equals(id)) {
                return Color.argb(255, r, g, b);
            }
            // Asterisks are stripped before parsing, so "25.0*" is read as 25.0.
            value = StringUtils.trimToEmpty(value).replaceAll("\\*", "");
            // A non-numeric value throws here, before any channel is reassigned, so the catch
            // below returns the grey default.
            double faValue = Double.parseDouble(value);
            // A null id throws when the switch runs and is caught the same way, giving grey; an id
            // with no case also keeps grey.
            switch (id) {
                case "mintemp":
                case "temperature":
                case "maxtemp":
                case "grasstemp":
                case "yesmintemp":
                case "yesmaxtemp":
                    // The temperature ladder tests thresholds from the top down in 0.5-degree
                    // steps, so the first bound that the value meets decides the colour. Example:
                    // 26.3 fails every test down to 26.5 and meets "≥ 26", giving (242,149,53).
                    // Values below -1.5 fall to the final else.
                    if (faValue >= 39.5) {
                        r = 99;
                        g = 4;
                        b = 7;
                    } else if (faValue >= 39) {
                        r = 107;
                        g = 5;
                        b = 14;
                    } else if (faValue >= 38.5) {
                        r = 115;
                        g = 7;
                        b = 20;
                    } else if (faValue >= 38) {
                        r = 124;
                        g = 8;
                        b = 27;
                    } else if (faValue >= 37.5) {
                        r = 132;
                        g = 10;
                        b = 34;
                    } else if (faValue >= 37) {
                        r = 140;
                        g = 12;
                        b = 42;
                    } else if (faValue >= 36.5) {
                        r = 149;
                        g = 14;
                        b = 49;
                    } else if (faValue >= 36) {
                        r = 157;
                        g = 15;
                        b = 57;
                    } else if (faValue >= 35.5) {
                        r = 166;
                        g = 17;
                        b = 64;
                    } else if (faValue >= 35) {
                        r = 174;
                        g = 19;
                        b = 72;
                    } else if (faValue >= 34.5) {
                        r = 183;
                        g = 15;
                        b = 60;
                    } else if (faValue >= 34) {
                        r = 192;
                        g = 12;
                        b = 46;
                    } else if (faValue >= 33.5) {
                        r = 201;
                        g = 9;
                        b = 34;
                    } else if (faValue >= 33) {
                        r = 209;
                        g = 6;
                        b = 21;
                    } else if (faValue >= 32.5) {
                        r = 218;
                        g = 3;
                        b = 10;
                    } else if (faValue >= 32) {
                        r = 227;
                        g = 0;
                        b = 0;
                    } else if (faValue >= 31.5) {
                        r = 228;
                        g = 11;
                        b = 4;
                    } else if (faValue >= 31) {
                        r = 229;
                        g = 22;
                        b = 8;
                    } else if (faValue >= 30.5) {
                        r = 230;
                        g = 34;
                        b = 13;
                    } else if (faValue >= 30) {
                        r = 231;
                        g = 48;
                        b = 17;
                    } else if (faValue >= 29.5) {
                        r = 233;
                        g = 61;
                        b = 22;
                    } else if (faValue >= 29) {
                        r = 234;
                        g = 75;
                        b = 27;
                    } else if (faValue >= 28.5) {
                        r = 235;
                        g = 90;
                        b = 32;
                    } else if (faValue >= 28) {
                        r = 236;
                        g = 104;
                        b = 37;
                    } else if (faValue >= 27.5) {
                        r = 237;
                        g = 118;
                        b = 43;
                    } else if (faValue >= 27) {
                        r = 238;
                        g = 133;
                        b = 47;
                    } else if (faValue >= 26.5) {
                        r = 240;
                        g = 141;
                        b = 50;
                    } else if (faValue >= 26) {
                        r = 242;
                        g = 149;
                        b = 53;
                    } else if (faValue >= 25.5) {
                        r = 244;
                        g = 156;
                        b = 56;
                    } else if (faValue >= 25) {
                        r = 245;
                        g = 165;
                        b = 59;
                    } else if (faValue >= 24.5) {
                        r = 247;
                        g = 172;
                        b = 61;
                    } else if (faValue >= 24) {
                        r = 248;
                        g = 180;
                        b = 64;
                    } else if (faValue >= 23.5) {
                        r = 251;
                        g = 189;
                        b = 67;
                    } else if (faValue >= 23) {
                        r = 252;
                        g = 196;
                        b = 70;
                    } else if (faValue >= 22.5) {
                        r = 254;
                        g = 204;
                        b = 73;
                    } else if (faValue >= 22) {
                        r = 255;
                        g = 212;
                        b = 76;
                    } else if (faValue >= 21.5) {
                        r = 255;
                        g = 217;
                        b = 80;
                    } else if (faValue >= 21) {
                        r = 255;
                        g = 223;
                        b = 84;
                    } else if (faValue >= 20.5) {
                        r = 255;
                        g = 228;
                        b = 88;
                    } else if (faValue >= 20) {
                        r = 255;
                        g = 234;
                        b = 92;
                    } else if (faValue >= 19.5) {
                        r = 255;
                        g = 239;
                        b = 96;
                    } else if (faValue >= 19) {
                        r = 255;
                        g = 244;
                        b = 99;
                    } else if (faValue >= 18.5) {
                        r = 225;
                        g = 249;
                        b = 75;
                    } else if (faValue >= 18) {
                        r = 181;
                        g = 244;
                        b = 54;
                    } else if (faValue >= 17.5) {
                        r = 132;
                        g = 238;
                        b = 34;
                    } else if (faValue >= 17) {
                        r = 79;
                        g = 233;
                        b = 17;
                    } else if (faValue >= 16.5) {
                        r = 74;
                        g = 219;
                        b = 16;
                    } else if (faValue >= 16) {
                        r = 69;
                        g = 206;
                        b = 15;
                    } else if (faValue >= 15.5) {
                        r = 64;
                        g = 193;
                        b = 13;
                    } else if (faValue >= 15) {
                        r = 60;
                        g = 180;
                        b = 12;
                    } else if (faValue >= 14.5) {
                        r = 55;
                        g = 167;
                        b = 11;
                    } else if (faValue >= 14) {
                        r = 50;
                        g = 154;
                        b = 9;
                    } else if (faValue >= 13.5) {
                        r = 51;
                        g = 164;
                        b = 59;
                    } else if (faValue >= 13) {
                        r = 52;
                        g = 172;
                        b = 114;
                    } else if (faValue >= 12.5) {
                        r = 53;
                        g = 182;
                        b = 173;
                    } else if (faValue >= 12) {
                        r = 54;
                        g = 191;
                        b = 235;
                    } else if (faValue >= 11.5) {
                        r = 50;
                        g = 181;
                        b = 230;
                    } else if (faValue >= 11) {
                        r = 46;
                        g = 171;
                        b = 226;
                    } else if (faValue >= 10.5) {
                        r = 43;
                        g = 162;
                        b = 222;
                    } else if (faValue >= 10) {
                        r = 38;
                        g = 152;
                        b = 217;
                    } else if (faValue >= 9.5) {
                        r = 34;
                        g = 142;
                        b = 213;
                    } else if (faValue >= 9) {
                        r = 31;
                        g = 133;
                        b = 208;
                    } else if (faValue >= 8.5) {
                        r = 26;
                        g = 124;
                        b = 203;
                    } else if (faValue >= 8) {
                        r = 23;
                        g = 114;
                        b = 198;
                    } else if (faValue >= 7.5) {
                        r = 20;
                        g = 105;
                        b = 194;
                    } else if (faValue >= 7) {
                        r = 16;
                        g = 96;
                        b = 190;
                    } else if (faValue >= 6.5) {
                        r = 12;
                        g = 87;
                        b = 185;
                    } else if (faValue >= 6) {
                        r = 9;
                        g = 78;
                        b = 181;
                    } else if (faValue >= 5.5) {
                        r = 6;
                        g = 69;
                        b = 177;
                    } else if (faValue >= 5) {
                        r = 2;
                        g = 61;
                        b = 171;
                    } else if (faValue >= 4.5) {
                        r = 20;
                        g = 62;
                        b = 190;
                    } else if (faValue >= 4) {
                        r = 41;
                        g = 63;
                        b = 207;
                    } else if (faValue >= 3.5) {
                        r = 62;
                        g = 64;
                        b = 226;
                    } else if (faValue >= 3) {
                        r = 85;
                        g = 65;
                        b = 244;
                    } else if (faValue >= 2.5) {
                        r = 79;
                        g = 61;
                        b = 234;
                    } else if (faValue >= 2) {
                        r = 73;
                        g = 55;
                        b = 223;
                    } else if (faValue >= 1.5) {
                        r = 67;
                        g = 49;
                        b = 213;
                    } else if (faValue >= 1) {
                        r = 61;
                        g = 44;
                        b = 202;
                    } else if (faValue >= 0.5) {
                        r = 55;
                        g = 38;
                        b = 192;
                    } else if (faValue >= 0) {
                        r = 49;
                        g = 34;
                        b = 181;
                    } else if (faValue >= -0.5) {
                        r = 44;
                        g = 28;
                        b = 171;
                    } else if (faValue >= -1) {
                        r = 38;
                        g = 23;
                        b = 161;
                    } else if (faValue >= -1.5) {
                        r = 33;
                        g = 18;
                        b = 151;
                    } else {
                        r = 26;
                        g = 13;
                        b = 140;
                    }
                    break;
                // Relative humidity uses five bands, tested from the top: 96 and up, 86–95.x,
                // 71–85.x, 41–70.x, and everything below 41. Example: 80 gives (254,254,8).
                case "RH":
                    if (faValue >= 96) {
                        r = 42;
                        g = 165;
                        b = 252;
                    } else if (faValue >= 86) {
                        r = 107;
                        g = 189;
                        b = 247;
                    } else if (faValue >= 71) {
                        r = 254;
                        g = 254;
                        b = 8;
                    } else if (faValue >= 41) {
                        r = 255;
                        g = 128;
                        b = 48;
                    } else {
                        r = 255;
                        g = 0;
                        b = 0;
                    }
                    break;
                // A temperature difference is coloured only by its sign. Exactly zero has its own
                // colour, so "0.0" is not treated as negative.
                case "tempdiff":
                    if (faValue > 0) {
                        r = 189;
                        g = 11;
                        b = 47;
                    } else if (faValue == 0) {
                        r = 61;
                        g = 188;
                        b = 33;
                    } else {
                        r = 38;
                        g = 22;
                        b = 162;
                    }
                    break;
                // Gusts below 70 return opaque black at once and skip the final argb call. 70
                // through 87 inclusive give (147,39,44), and anything above 87 gives (255,140,0).
                case "gust":
                    if (faValue < 70) {
                        return Color.BLACK;
                    } else if (faValue >= 70 && faValue <= 87) {
                        r = 147;
                        g = 39;
                        b = 44;
                    } else {
                        r = 255;
                        g = 140;
                        b = 0;
                    }
                    break;
                // Every numeric "hkhi" reading gets one fixed light grey (210,210,210), whatever
                // its value.
                case "hkhi":
                    r = 210;
                    g = 210;
                    b = 210;
                    break;
                // Visibility bands: above 5000, 3001–5000, 1001–3000, and 1000 or below. Example:
                // 3000 fails the first two tests and meets "≥ 1001", giving (149,151,247).
                case "visi":
                    if (faValue > 5000) {
                        r = 119;
                        g = 255;
                        b = 119;
                    } else if (faValue >= 3001) {
                        r = 179;
                        g = 173;
                        b = 173;
                    } else if (faValue >= 1001) {
                        r = 149;
                        g = 151;
                        b = 247;
                    } else {
                        r = 251;
                        g = 145;
                        b = 145;
                    }
                    break;
                // Ids with no case keep the grey default, like "wind" above but only after a
                // successful parse.
                default:
                    break;
            }
        } catch (Exception e) {
            // Exceptions can only come from parsing or from a null id, which happen before any
            // channel changes, so this always returns the grey default.
            return Color.argb(255, r, g, b);
        }
        return Color.argb(255, r, g, b);
    }

    /**
     * The reader is only used by formatValue, so the static helpers work without constructing an
     * instance.
     */
    public WeatherValueFormatter(LocalResourceReader strings) {
        this.strings = strings;
    }

    /**
     * True for exactly three codes, in any letter case. A null code matches none of them and gives
     * false.
     */
    public static boolean isSpecialStation(String stationCode) {
        return "TC".equalsIgnoreCase(stationCode) || "TMS".equalsIgnoreCase(stationCode) || "NGP".equalsIgnoreCase(stationCode);
    }

    /**
     * Returns the index of the first scale level that is at least the value. For levels that rise,
     * that index is the band the value falls in. Example: levels [10, 20, 30] give 1 for 15, 0 for
     * 10 (a bound counts as inside its band) and -1 for 35. It also returns -1 when config is
     * null.
     */
    public static int findScaleIndex(JSONRegionalWeatherType config, double value) {
        if (config != null) {
            for (int i = 0; i < config.getScaleLevel().size(); i++) {
                if (value <= config.getScaleLevel().get(i)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * A value counts as missing only when, after trimming, it equals the marker "M" in either
     * case. Empty text and other placeholders are not missing.
     */
    public static boolean isMissing(String value) {
        return "M".equalsIgnoreCase(StringUtils.trimToEmpty(value));
    }

    /**
     * True only for a parseable number below 4000, so 3999.9 is low and 4000 is not.
     */
    public static boolean isLowVisibility(String value) {
        try {
            // Unlike toColor, asterisks are not stripped, so "3500*" fails to parse, the catch
            // swallows the error, and the result is false.
            if (value != null && !value.isEmpty() && !isMissing(value) && Double.parseDouble(value) < 4000) {
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Parses comma-separated rows into a map from the trimmed first column to the whole column
     * array, first column included. Example: the row "ABC,12.3,4" maps "ABC" to
     * ["ABC","12.3","4"]. An empty source gives an empty map.
     */
    public static HashMap parseSourceMap(String source) {
        HashMap map = new HashMap();
        if (StringUtils.isEmpty(source)) {
            return map;
        }
        // Rows are split only on "\n", so a "\r" from CRLF text stays at the end of the last
        // column.
        for (String row : source.split("\n")) {
            String[] cols = row.split(",");
            // Rows with a single column or an empty first column are skipped. When a key repeats,
            // the later row replaces the earlier one.
            if (cols.length > 1 && !StringUtils.isEmpty(cols[0])) {
                map.put(StringUtils.trimToEmpty(cols[0]), cols);
            }
        }
        return map;
    }

    /**
     * Builds the per-station lookup for one element. type.getId() drives the switch, so a null id
     * throws here; ids with no case return the parsed source unchanged.
     */
    public final HashMap buildLookup(JSONRegionalWeatherType type) {
        HashMap map = parseSourceMap(type.getSourceString());

        // Each alias below fills a missing station with the same array object as another station,
        // so that row's first element still holds the other station's code.
        switch (type.getId()) {
            case "wind":
            case "gust":
                // An alias is added only when the station is absent. If the station it copies from
                // is absent too, null is stored, and containsKey then reports the alias as
                // present.
                if (!map.containsKey("SHL")) {
                    map.put("SHL", map.get("TY1"));
                }
                if (!map.containsKey("BHD")) {
                    map.put("BHD", map.get("STY"));
                }
                if (!map.containsKey("R2C")) {
                    map.put("R2C", map.get("HKA"));
                }
                if (!map.containsKey("R3C")) {
                    map.put("R3C", map.get("HKA"));
                }
                if (!map.containsKey("TUN")) {
                    map.put("TUN", map.get("TU1"));
                }
                break;

            // Visibility keeps the primary rows and adds named entries taken from a second source
            // string.
            case "visi": {
                // Only the names listed below are copied from this second source; any other row in
                // it is ignored.
                HashMap<String, String[]> visibilityMap = parseSourceMap(type.getSourceString2());
                String[] keys = new String[]{"HongKongObservatory", "UrmstonRoad", "MaWan", "WesternAnchorage",
                        "SLantau", "WLammaChandCheungChau", "VictoriaHarbour", "ELammaCh", "KowloonBay",
                        "TathongPoint", "WaglanandPotoiIs"};
                // A listed name that also appears in the primary source is overwritten by the
                // second source's row.
                for (String key : keys) {
                    if (visibilityMap.containsKey(key)) {
                        map.put(key, visibilityMap.get(key));
                    }
                }
                break;
            }

            // For the two "yes" temperature elements the alias runs the other way from wind,
            // filling "TU1" from "TUN".
            case "yesmintemp":
            case "yesmaxtemp":
                if (!map.containsKey("TU1")) {
                    map.put("TU1", map.get("TUN"));
                }
                break;

            // For "hkhi" the source string is JSON, not CSV. Each feature's id maps to a
            // one-element array holding its formatted HKHI value.
            case "hkhi":
                try {
                    // Any JSON error, such as a missing "features", "id" or "properties" entry,
                    // ends the loop at that point. Features read before the error stay in the map,
                    // and the error is swallowed.
                    JSONArray features = new JSONObject(type.getSourceString()).getJSONArray("features");

                    for (int i = 0; i < features.length(); i++) {
                        JSONObject feature = features.getJSONObject(i);
                        String id = feature.getString("id");
                        String value = feature.getJSONObject("properties").getString("HKHI");
                        // Formatting here goes through the instance's formatValue, so the value
                        // gets one decimal place, for example "28" becomes "28.0".
                        map.put(id, new String[]{formatValue("hkhi", value)});
                    }
                } catch (Exception ignored) {
                }
                break;
        }

        return map;
    }

    /**
     * Formats a trimmed reading for display by element id. Values that are not numeric, or whose
     * id has no case, come back trimmed but otherwise unchanged. A null id throws at the switch.
     */
    public final String formatValue(String id, String value) {
        value = StringUtils.trimToEmpty(value);
        switch (id) {
            case "visi": {
                double numericValue;
                try {
                    numericValue = Double.parseDouble(value);
                } catch (Exception e) {
                    return value;
                }
                // At 6000 m or more, visibility is shown in whole kilometres, rounded down: 8700
                // becomes "8" plus the km suffix.
                if (numericValue >= 6000.0D) {
                    double kilometres = numericValue / 1000.0D;
                    kilometres = Math.floor(kilometres);
                    // Both unit suffixes are always looked up with the "en" language argument.
                    return (int) kilometres + strings.getResString("km_", "en");
                }
                // Readings from 5000 up to just under 6000 all display as "5000" with the metre
                // suffix.
                if (numericValue >= 5000.0D) {
                    return "5000" + strings.getResString("unit_m_", "en");
                }
                // Below 5000, the cast to int drops the fraction: 1234.7 becomes "1234" plus the
                // metre suffix.
                return (int) numericValue + strings.getResString("unit_m_", "en");
            }
            case "tempdiff":
                try {
                    double numericValue = Double.parseDouble(value);
                    // "#0.0" keeps one decimal place and at least one integer digit, so 1.26
                    // becomes "1.3" and 0.04 becomes "0.0".
                    value = StringUtils.trimToEmpty(new DecimalFormat("#0.0").format(numericValue));
                    // Positive values gain a leading "+", so 1.26 is shown as "+1.3". Zero stays
                    // unsigned, and negatives keep the sign the formatter already gives them.
                    if (numericValue > 0 && !value.startsWith("+")) {
                        value = "+" + value;
                    } else if (numericValue < 0 && !value.startsWith("-")) {
                        value = "-" + value;
                    }
                } catch (Exception ignored) {
                }
                return value;
            // A parse failure is swallowed and execution falls through to the default case, which
            // returns the trimmed input.
            case "hkhi":
                try {
                    return new DecimalFormat("#0.0").format(Double.parseDouble(value));
                } catch (Exception ignored) {
                }
            default:
                return value;
        }
    }
}
