package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * Primitive bytes utility class.
 */
public abstract class ByteUtils {
    /**
     * UTF-8 charset.
     */
    public static final Charset UTF_8;

    public static final byte[] EMPTY;

    static {
        // The US-ASCII and ISO-8859-1 lookups keep only their side effect of failing early if
        // unsupported.
        Charset.forName("US-ASCII");
        UTF_8 = Charset.forName("UTF-8");
        Charset.forName("ISO-8859-1");
        EMPTY = new byte[0];
        ByteBuffer.wrap(EMPTY);
        ByteArrayInput input = new ByteArrayInput(EMPTY, 0, 0, false);
        try {
            // A limit error on the empty input becomes an IllegalArgumentException during class
            // loading.
            input.setLimit(0);
        } catch (InvalidInputException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Checks that {@code valueMustNotBeNull} is not a {@code null} value.
     */
    public static void checkNotNull(Object valueMustNotBeNull, String message) {
        if (valueMustNotBeNull != null) {
            return;
        }
        Exceptions2.throwNullPointer(message);
    }

    /**
     * Calculates the hash code value for the given {@code long}.
     */
    public static int hashLong(long thisValue) {
        // Folds the upper 32 bits into the lower, so 0x1_00000001 hashes to 0.
        return (int) (thisValue ^ (thisValue >>> 32));
    }
}
