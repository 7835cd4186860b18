/*
 * Serializer for a structure named Polygon whose only element, coordinates, is handled by the
 * first child serializer of FieldsHolder. The descriptor is built once in the static block and
 * shared by encoding and decoding. Encoding opens a structure, writes element 0 and closes it;
 * decoding reads element indices until -1, storing coordinates and recording its presence in a bit
 * mask passed to the FieldsHolder constructor.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public final class SerializerHolder implements yg1 {
    public static final SerializerHolder INSTANCE;
    private static final z44 descriptor;

    static {
        SerializerHolder serializerHolder = new SerializerHolder();
        INSTANCE = serializerHolder;
        pe3 serialDescriptorImpl = new pe3("Polygon", serializerHolder, 1);
        serialDescriptorImpl.addElement("coordinates", false);
        descriptor = serialDescriptorImpl;
    }

    @Override
    public final z44 getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] a() {
        return new KSerializer[]{(KSerializer) FieldsHolder.childSerializers[0].getValue()};
    }

    @Override
    public final void d(Encoder encoder, Object value) throws IllegalAccessException, InvocationTargetException {
        FieldsHolder polygon = (FieldsHolder) value;
        z44 descriptor2 = descriptor;
        Encoder structure = encoder.a(descriptor2);
        structure.p(descriptor2, 0, (KSerializer) FieldsHolder.childSerializers[0].getValue(), polygon.coordinates);
        structure.u(descriptor2);
    }

    @Override
    public final Object b(Decoder decoder) {
        z44 descriptor2 = descriptor;
        y50 input = decoder.N(descriptor2);
        Lazy[] lazyArr = FieldsHolder.childSerializers;
        List coordinates = null;
        boolean reading = true;
        // Bit 0 is set once coordinates is read; if it never appears the mask stays 0 and
        // coordinates stays null.
        int seenMask = 0;
        while (reading) {
            int index = input.i(descriptor2);
            if (index == -1) {
                reading = false;
            } else if (index != 0) {
                // The descriptor declares one element, so any index other than 0 or -1 is
                // rejected.
                throw new ur4(index);
            } else {
                coordinates = (List) input.G(descriptor2, 0, (KSerializer) lazyArr[0].getValue(), coordinates);
                seenMask |= 1;
            }
        }
        input.x(descriptor2);
        return new FieldsHolder(seenMask, coordinates);
    }
}
