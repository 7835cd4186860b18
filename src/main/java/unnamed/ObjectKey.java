/*
 * Wraps a non-null object as a cache key whose equality, hash and digest all come from that
 * object.
 */
package unnamed;

import java.security.MessageDigest;

public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(Object object) {
        AppHelpers.requireNotNullMessage(object, "Argument must not be null");
        this.object = object;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest md) {
        // The object's string form, encoded in Key.CHARSET, is fed to the digest, so the disk
        // cache key depends on toString while equality depends on equals.
        md.update(object.toString().getBytes(Key.CHARSET));
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return object.hashCode();
    }

    @Override
    public final String toString() {
        return "ObjectKey{"
                + "object=" + object
                + '}';
    }
}
