/*
 * Wraps a ZoneOffset as a value type: equality, hash and text all come from the wrapped offset.
 * Kotlinx serialization goes through the annotated serializer. Java serialization writes a
 * replacement form instead of this object, and readObject rejects any stream that tries to rebuild
 * the class directly.
 */
package unnamed;

import j$.time.ZoneOffset;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;

@SerializableWith(with = UtcOffsetSerializer.class)
public final class UtcOffset implements Serializable {

    public final ZoneOffset offset;

    private static final long serialVersionUID = 0;

    public static final SerializerHolder6 Companion = new SerializerHolder6();

    static {
        new UtcOffset(ZoneOffset.UTC);
    }

    public UtcOffset(ZoneOffset offset) {
        super();
        this.offset = offset;
    }

    private final void readObject(ObjectInputStream objectInputStream) throws InvalidObjectException {
        throw new InvalidObjectException("kotlinx.datetime.UtcOffset must be deserialized via kotlinx.datetime.Ser");
    }

    /**
     * Java serialization writes this replacement object in place of the instance.
     */
    private final Object writeReplace() {
        return new JavaTimeSerialForm(10, this);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof UtcOffset)) {
            return false;
        }
        ZoneOffset offset = ((UtcOffset) other).offset;
        return AnimationHelper.areEqual(this.offset, offset);
    }

    @Override
    public final int hashCode() {
        return this.offset.hashCode();
    }

    @Override
    public final String toString() {
        String string = this.offset.toString();
        return string;
    }
}
