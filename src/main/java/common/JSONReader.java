package common;

import org.apache.commons.lang3.StringUtils;

/**
 * Reads string values of org.json objects, where a JSON null comes back as the text "null".
 */
public final class JSONReader {
    private JSONReader() {
    }

    /**
     * The value, or "" when it is missing or the JSON null.
     */
    public static String getJsonString(String value) {
        return getJsonString(value, "");
    }

    /**
     * The value, or defaultValue when it is missing or the JSON null.
     */
    public static String getJsonString(String value, String defaultValue) {
        return value == null || "null".equals(value) ? defaultValue : value;
    }

    /**
     * Whether the value holds content: not empty and not the JSON null.
     */
    public static boolean isContentAvailable(String value) {
        return StringUtils.isNotEmpty(value) && !"null".equals(value);
    }
}
