/*
 * Holds the standard Base64 alphabet as a byte array, converted once from its UTF-8 text in the
 * static initializer.
 */
package unnamed;

public abstract class Base64Tables {


    public static final byte[] STANDARD_ALPHABET;


    static {
        // forces ByteString2 class initialization
        ByteString2 empty = ByteString2.EMPTY;
        STANDARD_ALPHABET = KindedHelper.fromUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;

        String safe = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";

        KindedHelper.fromUtf8(safe);
    }
}
