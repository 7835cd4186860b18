package unnamed;

import java.util.Arrays;

// Passes the first 25 bytes to the base class and keeps the full array.
public final class TruncatedKey
    extends CertificateData
{
    public final byte[] key;

    public TruncatedKey(byte[] key)
    {
        // copyOfRange pads with zeros when the key is shorter than 25 bytes. A null key throws.
        super(Arrays.copyOfRange(key, 0, 25));
        this.key = key;
    }

    @Override
    public final byte[] getDataBytes()
    {
        // Returns the full array passed in, not the 25-byte copy.
        return key;
    }

}
