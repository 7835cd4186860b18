/*
 * Looks up a weather icon's description by its code, and returns an empty text for a blank code.
 */
package common;

import org.apache.commons.lang3.StringUtils;

/**
 * Descriptions of the weather icons, from the strings "weather_icon_<code>_<lang>".
 */
public final class WxIconUtils {
    private WxIconUtils() {
    }

    public static String getWXIconDesc(LocalResourceReader localResReader, String iconId) {
        // Trimming turns a null or padded code into a clean key, so " 12 " looks up the same
        // string as "12".
        String code = StringUtils.trimToEmpty(iconId);
        if (code.isEmpty()) {
            return "";
        }
        return localResReader.getResString("weather_icon_" + code + "_");
    }

    public static String getWXIconDesc(LocalResourceReader localResReader, int iconId) {
        return getWXIconDesc(localResReader, String.valueOf(iconId));
    }
}
