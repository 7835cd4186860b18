/*
 * Key that combines another key with an int version for equality, hashing and digests.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class VersionedKey implements Key {
    public final Key key;
    public final int version;

    public VersionedKey(int version, Key key) {
        this.version = version;
        this.key = key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof VersionedKey)) return false;
        VersionedKey o = (VersionedKey) obj;
        return this.version == o.version && this.key.equals(o.key);

    }

    @Override
    public final int hashCode() {
        Key key = this.key;
        return Hashing.hash(this.version, key);
    }

    @Override
    public final void updateDigest(MessageDigest digest) {
        key.updateDigest(digest);
        // The version is appended after the inner key's bytes as four big-endian bytes, e.g. 2
        // becomes 00 00 00 02, so the version is part of the digest input.
        digest.update(ByteBuffer.allocate(Integer.BYTES).putInt(version).array());
    }
}
