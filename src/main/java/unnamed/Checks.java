/*
 * Shared static helpers: an empty byte array constant, hash functions for a long and for a byte
 * range, and a thrower for unknown enum values.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class Checks {
    public static final byte[] EMPTY_BYTES = new byte[0];

    static {
        ByteBuffer.wrap(EMPTY_BYTES);
        ByteArrays.newInstance(EMPTY_BYTES, 0, 0, false);
    }

    public static int hashLong(long value) {
        return (int) (value ^ (value >>> 32));
    }

    public static int hashBytes(int hash, int offset, byte[] bytes, int length) {
        for (int index = offset; index < offset + length; index++) {
            // Rolling hash over bytes[offset, offset + length) with multiplier 31; bytes are
            // signed, so 0xFF adds -1.
            hash = (hash * 31) + bytes[index];
        }
        return hash;
    }

    public static void throwUnknownEnumValue() {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
