/*
 * Null-aware string helpers: emptiness checks, fixed-width padding to 2 or 3 characters with a
 * chosen pad text, and trimming that maps null to an empty string. Both padding methods follow one
 * scheme: a one-character pad is repeated, and a longer pad is used whole, cut short or cycled to
 * fill the gap.
 */
package unnamed;

import java.util.Arrays;
import java.util.regex.Pattern;

public abstract class StringUtils {

    public static final int FLAG_NONE;

    static {
        FLAG_NONE = 0;
        Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
    }

    public static boolean isEmpty(CharSequence cs) {
        // Only null or zero length counts as empty; whitespace-only text does not, and an empty
        // padStr makes the padding methods use a single space.
        return cs == null || cs.length() == 0;
    }

    public static boolean isNotEmpty(final CharSequence cs) {
        return !isEmpty(cs);
    }

    /**
     * Left-pads {@code str} to a length of 2, padding with a space when {@code padStr} is empty.
     */
    public static String padStart(final String str, final String padStr) {
        // Null gives null, and a string of 2 or more characters comes back unchanged; for example,
        // 7 with pad 0 gives 07.
        if (str == null) {
            return null;
        }
        String pad = padStr;
        if (isEmpty(padStr)) {
            pad = " ";
        }
        final int padLen = pad.length();
        final int strLen = str.length();
        final int pads = 2 - strLen;
        if (pads <= 0) {
            return str; // returns original String when possible
        }
        // With a one-character pad, pads is 1 or 2 here, so the gap is filled with that many
        // copies.
        if (padLen == 1 && pads <= 8192) {
            final char padChar = pad.charAt(0);
            final int repeat = 2 - str.length();
            if (repeat > 0) {
                if (repeat > 8192) {
                    return padStart(str, String.valueOf(padChar));
                }
                String padding;
                if (repeat <= 0) {
                    padding = "";
                } else {
                    final char[] chars = new char[repeat];
                    Arrays.fill(chars, padChar);
                    padding = new String(chars);
                }
                return padding.concat(str);
            }
            return str;
        }

        // A longer pad is used whole when it fits the gap exactly, cut to its first pads
        // characters when it is too long, and cycled otherwise. Example: 7 with xyz gives x7, and
        // empty text with xy gives xy.
        if (pads == padLen) {
            return pad.concat(str);
        }
        if (pads < padLen) {
            return pad.substring(0, pads).concat(str);
        }
        final char[] padding = new char[pads];
        final char[] padChars = pad.toCharArray();
        for (int i = 0; i < pads; i++) {
            padding[i] = padChars[i % padLen];
        }
        return new String(padding).concat(str);
    }

    /**
     * Right-pads {@code str} to a length of 3, padding with a space when {@code padStr} is empty.
     */
    public static String padEnd(final String str, final String padStr) {
        if (str == null) {
            return null;
        }
        String pad = padStr;
        if (isEmpty(padStr)) {
            pad = " ";
        }
        final int padLen = pad.length();
        final int strLen = str.length();
        // Same scheme as padStart, with a target length of 3 and the padding placed after str; for
        // example, ab with - gives ab-.
        final int pads = 3 - strLen;
        if (pads <= 0) {
            return str; // returns original String when possible
        }
        if (padLen == 1 && pads <= 8192) {
            final char padChar = pad.charAt(0);
            final int repeat = 3 - str.length();
            if (repeat > 0) {
                if (repeat > 8192) {
                    return padEnd(str, String.valueOf(padChar));
                }
                String padding;
                if (repeat <= 0) {
                    padding = "";
                } else {
                    final char[] chars = new char[repeat];
                    Arrays.fill(chars, padChar);
                    padding = new String(chars);
                }
                return str.concat(padding);
            }
            return str;
        }

        if (pads == padLen) {
            return str.concat(pad);
        }
        if (pads < padLen) {
            return str.concat(pad.substring(0, pads));
        }
        // Cycling repeats the pad from its start: empty text with xy gives xyx, and a with xyz
        // gives axy.
        final char[] padding = new char[pads];
        final char[] padChars = pad.toCharArray();
        for (int i = 0; i < pads; i++) {
            padding[i] = padChars[i % padLen];
        }
        return str.concat(new String(padding));
    }

    /**
     * Trims {@code str}, returning an empty string for {@code null}.
     */
    public static String trimToEmpty(final String str) {
        return str == null ? "" : str.trim();
    }
}
