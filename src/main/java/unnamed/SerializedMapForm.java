/*
 * Externalizable form of a vm2 map. Writing emits a zero flag byte, the entry count m, then each
 * key and value as objects. Reading checks the flag and count, rebuilds the map entry by entry,
 * and readResolve then hands back the map in place of this wrapper.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Map;

public final class SerializedMapForm implements Externalizable {
    private static final long serialVersionUID = 0;
    public vm2 map;

    private Object readResolve() {
        // Java serialization calls this after readExternal, so callers receive the map rather than
        // the wrapper.
        return this.map;
    }

    @Override
    public void readExternal(ObjectInput objectInput) throws IOException, ClassNotFoundException {
        objectInput.getClass();
        byte flags = objectInput.readByte();
        // Only flag value 0 is accepted; any other value is rejected before the count is read.
        if (flags != 0) {
            throw new InvalidObjectException(CoreHelpers.withValue(flags, "Unsupported flags value: "));
        }
        int size = objectInput.readInt();
        // A negative count fails through ErrorThrowingHelper.throwInvalidObject; zero yields a map
        // with no entries.
        if (size >= 0) {
            vm2 builder = new vm2(size);
            for (int i = 0; i < size; i++) {
                builder.put(objectInput.readObject(), objectInput.readObject());
            }
            this.map = builder.b();
            return;
        }
        ErrorThrowingHelper.throwInvalidObject(size, "Illegal size value: ");
    }

    @Override
    public void writeExternal(ObjectOutput objectOutput) throws IOException {
        objectOutput.getClass();
        objectOutput.writeByte(0);
        // The reader relies on this count to know how many key/value pairs follow, so it must
        // match the entries written below.
        objectOutput.writeInt(this.map.m);
        for (Map.Entry entry : (Iterable<Map.Entry>) (wm2) this.map.entrySet()) {
            objectOutput.writeObject(entry.getKey());
            objectOutput.writeObject(entry.getValue());
        }
    }
}
