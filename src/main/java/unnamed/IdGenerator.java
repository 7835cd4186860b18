package unnamed;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class IdGenerator {
    public static final byte VERSION_BITS = Byte.parseByte("01110000", 2);
    public static final byte VERSION_MASK = Byte.parseByte("00001111", 2);

    /**
     * Builds 17 bytes: 16 from a random UUID plus a copy of the first byte. Flag 11 is URL_SAFE |
     * NO_WRAP | NO_PADDING, which encodes the 136 bits as 23 characters, and the result is cut to
     * 22.
     */
    public static String randomId() {
        UUID randomUUID = UUID.randomUUID();
        ByteBuffer wrap = ByteBuffer.wrap(new byte[17]);
        wrap.putLong(randomUUID.getMostSignificantBits());
        wrap.putLong(randomUUID.getLeastSignificantBits());
        byte[] array = wrap.array();
        // Keep the original first byte at the end, then force the high nibble of the first byte to 0111
        array[16] = array[0];
        array[0] = (byte) ((array[0] & VERSION_MASK) | VERSION_BITS);
        return new String(Base64.encode(array, 11), Charset.defaultCharset()).substring(0, 22);
    }
}
