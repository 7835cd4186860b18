/*
 * Writes a string as a quoted JSON literal. It uses a lookup table of escape strings, built once
 * at class load, for characters below index 93.
 */
package unnamed;

public abstract class JsonEscaper {
    public static final String[] escapeTable;
    public static final byte[] escapeFlags;

    public static void appendQuoted(StringBuilder sb, String str) {
        str.getClass();

        sb.append('\"');
        int start = 0;
        for (int index = 0; index < str.length(); index++) {
            char ch = str.charAt(index);
            // Characters at or beyond the table length, including all non-ASCII text, are copied
            // unchanged.
            if (ch < escapeTable.length && escapeTable[ch] != null) {
                // Writes the unescaped run since the last escape, then the escape itself. For a"b
                // it writes a, then the escaped quote, and the tail writes b.
                sb.append(str, start, index);
                sb.append(escapeTable[ch]);
                start = index + 1;
            }
        }
        // A zero start means nothing was escaped, so the whole string is appended in one call.
        if (start != 0) {
            sb.append(str, start, str.length());
        } else {
            sb.append(str);
        }
        sb.append('\"');
    }

    static {
        int i;
        String[] tempEscapeTable = new String[93];
        int c;
        for (c = 0; c < 32; c++) {
            StringBuilder sb = new StringBuilder()
                    .append("\\u")
                    .append(hexDigit(c >> 12))
                    .append(hexDigit(c >> 8))
                    .append(hexDigit(c >> 4))
                    .append(hexDigit(c));
            tempEscapeTable[c] = sb.toString();
        }
        tempEscapeTable[34] = "\\\"";
        tempEscapeTable[92] = "\\\\";
        tempEscapeTable[9] = "\\t";
        tempEscapeTable[8] = "\\b";
        tempEscapeTable[10] = "\\n";
        tempEscapeTable[13] = "\\r";
        tempEscapeTable[12] = "\\f";
        escapeTable = tempEscapeTable;
        // A parallel flag table: 1 for every control character, and other nonzero values for the
        // seven short escapes.
        byte[] tempEscapeFlags = new byte[93];
        for (i = 0; i < 32; i++) {
            tempEscapeFlags[i] = 1;
        }
        tempEscapeFlags[34] = 34;
        tempEscapeFlags[92] = 92;
        tempEscapeFlags[9] = 116;
        tempEscapeFlags[8] = 98;
        tempEscapeFlags[10] = 110;
        tempEscapeFlags[13] = 114;
        tempEscapeFlags[12] = 102;
        escapeFlags = tempEscapeFlags;
    }

    public static char hexDigit(int digit) {
        // Only the low four bits count. 0 to 9 map to '0' to '9', and 10 to 15 map to 'a' to 'f'.
        digit &= 0xF;
        if (digit < 10) {
            return (char) (digit + 48);
        }
        return (char) ((digit + 97) - 10);
    }
}
