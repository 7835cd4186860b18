/*
 * Offers a second set of null-safe string calls, most forwarding straight to StringUtils3, plus
 * local concatenation, two-character left padding and prefix or suffix checks. Several names share
 * one target: three return the empty string for null, and three others trim.
 */
package unnamed;

/**
 * String helpers that delegate to StringUtils3 and follow the same rules.
 */
public final class StringHelper {
    private StringHelper() {
    }

    public static boolean isEmpty(CharSequence cs) {
        return StringUtils3.isEmpty(cs);
    }

    public static boolean isNotEmpty(CharSequence cs) {
        return StringUtils3.isNotEmpty(cs);
    }

    public static boolean hasText(CharSequence cs) {
        return StringUtils3.hasText(cs);
    }

    public static String nonNull(String str) {
        return StringUtils3.nullToEmpty(str);
    }

    public static String orEmpty(String str) {
        return StringUtils3.nullToEmpty(str);
    }

    public static String toSafeString(String str) {
        return StringUtils3.nullToEmpty(str);
    }

    public static String trimToEmpty(String str) {
        return StringUtils3.trimToEmpty(str);
    }

    public static String trimNullToEmpty(String str) {
        return StringUtils3.trimToEmpty(str);
    }

    public static String normalize(String str) {
        return StringUtils3.normalize(str);
    }

    /**
     * A null part is appended as the text "null", and no parts gives the empty string.
     */
    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /**
     * The text padded on the left with the pad to two characters, e.g. "5" gives "05".
     */
    public static String padStart(String str, String pad) {
        // A null text throws here; a pad longer than one character is inserted whole, so "5" with
        // "xy" gives "xy5".
        StringBuilder sb = new StringBuilder(str);
        while (sb.length() < 2) {
            sb.insert(0, pad);
        }
        return sb.toString();
    }

    public static boolean startsWith(String str, String prefix, boolean ignoreCase) {
        // A prefix longer than the text gives false rather than throwing, since regionMatches
        // rejects out-of-range regions.
        return str.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    public static boolean endsWith(String str, String suffix, boolean ignoreCase) {
        // When the suffix is longer, the start offset is negative and regionMatches returns false.
        return str.regionMatches(ignoreCase, str.length() - suffix.length(), suffix, 0, suffix.length());
    }
}
