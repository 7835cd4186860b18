/*
 * Static tables for weather warning codes: lowercase codes map to string and drawable resources
 * for icons and to accessibility text keys, while uppercase codes name notification flags in
 * UserSettings. getActiveWarnings turns the '#'-separated warning string stored in settings into
 * icons through createWarningMap. getWarningGroup returns the codes that share a fixed rain, fire
 * or tropical cyclone group with a given code, and isWarningActive maps a notification code onto
 * the flag that governs it before reading that flag.
 */
package unnamed;

import hko.CalleVo_v1_0.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public abstract class WarningDescriptions {

    /**
     * Get the group of warning of the given warning code. The given warning code must be one of the warning code in the returned set or else
     * return an empty set. The given warning code will not be included in the returned set.
     *
     * @param warnCode a warning code
     * @return the group of warning code which belong to the given warning code.
     */
    public static HashSet getWarningGroup(String warnCode) {
        // The groups are rebuilt on every call, so removing the code below changes only the
        // returned copy and never affects later calls.
        warnCode = GridIdEncoder.trimToEmpty(warnCode);
        final List<HashSet<String>> warnGroups = new ArrayList<>();

        warnGroups.add(new HashSet<String>(new ArrayList<>(Arrays.asList("raina", "rainr", "rainb"))));
        warnGroups.add(new HashSet<String>(new ArrayList<>(Arrays.asList("firey", "firer"))));
        warnGroups.add(new HashSet<>(getTcWarningCodes()));
        HashSet warnCodeGroup = null;

        // The three groups share no codes, so at most one matches. For example 'rainr' returns
        // {raina, rainb}, 'tc9' returns the other seven tropical cyclone codes, and 'vhot' matches
        // none and yields an empty set.
        for (HashSet<String> warningGroup : warnGroups) {
            if (warningGroup.contains(warnCode)) {
                warningGroup.remove(warnCode);
                warnCodeGroup = warningGroup;
            }
        }
        if (warnCodeGroup == null) {
            return new HashSet<String>();
        }
        return warnCodeGroup;
    }

    /**
     * Returns a new list on each call with the eight tropical cyclone codes, including the four
     * tc8 directions; getWarningGroup builds its third group from it.
     */
    public static ArrayList<String> getTcWarningCodes() {
        return new ArrayList<String>(Arrays.asList(new String[]{"tc1", "tc3", "tc8ne", "tc8nw", "tc8se", "tc8sw", "tc9", "tc10"}));
    }

    public static ArrayList<WarningIcon> getActiveWarnings(UserSettings userSettings) {
        ArrayList<WarningIcon> result = new ArrayList<>();
        // Any exception while reading or parsing is swallowed, and the icons collected so far are
        // returned, possibly none.
        try {
            // The stored value is a list of codes joined by '#'; for example 'raina#tc8ne#xyz'
            // yields the raina and tc8ne icons in that order, and the unknown xyz is dropped.
            String urlQuery = userSettings.getMainAppWarning();
            if (!GridIdEncoder.isEmpty(urlQuery)) {
                urlQuery = GridIdEncoder.trimToEmpty(urlQuery);
                String[] resultInString = urlQuery.split("#");
                // Lookups are exact and case-sensitive against lowercase keys, and a code repeated
                // in the string adds the same WarningIcon object twice.
                HashMap<String, WarningIcon> warningCodes = createWarningMap();

                for (String s : resultInString) {
                    if (GridIdEncoder.isNotEmpty(s)) {
                        if (warningCodes.get(s) != null) {
                            result.add(warningCodes.get(s));
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }

        return result;
    }

    /**
     * Builds a fresh map of 21 codes on each call, so callers may modify it. Its key set differs
     * from getAccessibilityText, which also knows pre8 and tc8.
     */
    public static HashMap<String, WarningIcon> createWarningMap() {
        HashMap<String, WarningIcon> warningCodes = new HashMap<>();

        warningCodes.put("vhot", new WarningIcon(R.string.warning_vhot, R.drawable.warning_vhot));
        warningCodes.put("raina", new WarningIcon(R.string.warning_raina, R.drawable.warning_raina));
        warningCodes.put("rainr", new WarningIcon(R.string.warning_rainr, R.drawable.warning_rainr));
        warningCodes.put("rainb", new WarningIcon(R.string.warning_rainb, R.drawable.warning_rainb));
        warningCodes.put("tc1", new WarningIcon(R.string.warning_tc1, R.drawable.warning_tc1));
        warningCodes.put("tc3", new WarningIcon(R.string.warning_tc3, R.drawable.warning_tc3));
        warningCodes.put("tc8se", new WarningIcon(R.string.warning_tc8se, R.drawable.warning_tc8se));
        warningCodes.put("tc8sw", new WarningIcon(R.string.warning_tc8sw, R.drawable.warning_tc8sw));
        warningCodes.put("tc8ne", new WarningIcon(R.string.warning_tc8ne, R.drawable.warning_tc8ne));
        warningCodes.put("tc8nw", new WarningIcon(R.string.warning_tc8nw, R.drawable.warning_tc8nw));
        warningCodes.put("tc9", new WarningIcon(R.string.warning_tc9, R.drawable.warning_tc9));
        warningCodes.put("tc10", new WarningIcon(R.string.warning_tc10, R.drawable.warning_tc10));
        warningCodes.put("ts", new WarningIcon(R.string.warning_ts, R.drawable.warning_ts));
        warningCodes.put("ntfl", new WarningIcon(R.string.warning_ntfl, R.drawable.warning_ntfl));
        warningCodes.put("landslip", new WarningIcon(R.string.warning_landslip, R.drawable.warning_landslip));
        warningCodes.put("cold", new WarningIcon(R.string.warning_cold, R.drawable.warning_cold));
        warningCodes.put("sms", new WarningIcon(R.string.warning_sms, R.drawable.warning_sms));
        warningCodes.put("frost", new WarningIcon(R.string.warning_frost, R.drawable.warning_frost));
        warningCodes.put("firer", new WarningIcon(R.string.warning_firer, R.drawable.warning_firer));
        warningCodes.put("firey", new WarningIcon(R.string.warning_firey, R.drawable.warning_firey));
        warningCodes.put("tsunami_warn", new WarningIcon(R.string.warning_tsunami_warn, R.drawable.warning_tsunami_warn));
        return warningCodes;
    }

    /**
     * Check if notification of the given warning type is activated. <br/>
     * "TC_CANCEL" is activated if any tropical cyclone warning flag is set.<br/>
     *
     * @param database    user settings holding the notification flags
     * @param warningCode a warning code
     * @return true if notification of the given warning type is activated.
     */
    public static boolean isWarningActive(UserSettings database, String warningCode) {
        // Codes here are uppercase flag names, unlike the lowercase codes used elsewhere in this
        // class; a null code fails at contentEquals.
        String warnCode = warningCode;

        // Overwrite case if necessary
        if (warnCode.contentEquals("TC_CANCEL")) {
            // For "TC_CANCEL" check whether any tc notification flag is set
            List<String> flagsToClear = new ArrayList<>(Arrays.asList("TC1", "TC3", "TCPRE8UP", "TC8_ALL", "TC9", "TC10"));
            // These six flags are read with a default of false, so an unset flag counts as off,
            // and the first set flag returns true.
            for (String flag : flagsToClear) {
                if (database.getWarningNotificationFlag(flag, false)) {
                    return true;
                }
            }
            return false;
        } else if (warnCode.startsWith("WMSGNL")) {
            warnCode = "WMSGNL_ALL";
        } else {
            // The four TC8 direction codes share TC8_ALL; for example TC8SW reads TC8_ALL, while
            // TC1 has no alias and reads its own flag.
            HashMap<String, String> extraWarnCode = new HashMap<>();
            extraWarnCode.put("TC8NE", "TC8_ALL");
            extraWarnCode.put("TC8NW", "TC8_ALL");
            extraWarnCode.put("TC8SE", "TC8_ALL");
            extraWarnCode.put("TC8SW", "TC8_ALL");

            String alias = extraWarnCode.get(warnCode);
            if (alias != null) {
                warnCode = alias;
            }
        }

        // Unlike the TC_CANCEL path, ordinary flags default to true, so a warning that was never
        // configured counts as active.
        boolean returnValue = true;
        return database.getWarningNotificationFlag(warnCode, returnValue);
    }

    public static String getAccessibilityText(AppConfig appConfig, String warningCode) {
        // Matching is exact and case-sensitive, and each key is the code followed by an
        // underscore, for example tc8ne reads accessibility_warning_tc8ne_. A null code throws
        // NullPointerException from the string switch.
        switch (warningCode) {
            case "vhot":
                return appConfig.getString("accessibility_warning_vhot_");
            case "raina":
                return appConfig.getString("accessibility_warning_raina_");
            case "rainr":
                return appConfig.getString("accessibility_warning_rainr_");
            case "rainb":
                return appConfig.getString("accessibility_warning_rainb_");
            case "tc1":
                return appConfig.getString("accessibility_warning_tc1_");
            case "tc3":
                return appConfig.getString("accessibility_warning_tc3_");
            case "tc8se":
                return appConfig.getString("accessibility_warning_tc8se_");
            case "tc8sw":
                return appConfig.getString("accessibility_warning_tc8sw_");
            case "tc8ne":
                return appConfig.getString("accessibility_warning_tc8ne_");
            case "tc8nw":
                return appConfig.getString("accessibility_warning_tc8nw_");
            case "tc9":
                return appConfig.getString("accessibility_warning_tc9_");
            case "tc10":
                return appConfig.getString("accessibility_warning_tc10_");
            case "ts":
                return appConfig.getString("accessibility_warning_ts_");
            case "ntfl":
                return appConfig.getString("accessibility_warning_ntfl_");
            case "landslip":
                return appConfig.getString("accessibility_warning_landslip_");
            case "cold":
                return appConfig.getString("accessibility_warning_cold_");
            case "sms":
                return appConfig.getString("accessibility_warning_sms_");
            case "frost":
                return appConfig.getString("accessibility_warning_frost_");
            case "firey":
                return appConfig.getString("accessibility_warning_firey_");
            case "firer":
                return appConfig.getString("accessibility_warning_firer_");
            case "tsunami_warn":
                return appConfig.getString("accessibility_warning_tsunami_warn_");
            // pre8 and tc8 have text here but no icon in createWarningMap.
            case "pre8":
                return appConfig.getString("accessibility_warning_pre8_");
            case "tc8":
                return appConfig.getString("accessibility_warning_tc8_");
            // Unknown codes yield an empty string rather than null.
            default:
                //Empty
                return "";
        }
    }
}
