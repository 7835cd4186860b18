/*
 * Serializes and deserializes CityDataFields records with four elements in this order: type,
 * lastModified, fields and data. The static block builds one shared descriptor naming these
 * elements, and every method passes it to the encoder or decoder. getChildren, deserialize and
 * serialize all use the same index order. Indexes 0 and 1 are strings handled by
 * StringFieldSerializer, and indexes 2 and 3 are lists whose serializers come lazily from
 * CityDataFields.childSerializers. Decoding records in a bit mask which elements were read.
 * Encoding skips elements equal to their defaults unless the encoder asks for defaults.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public final class CityDataSerializer implements ContentTreeNode {

    public static final CityDataSerializer INSTANCE;
    private static final MemberDescriptor descriptor;

    static {
        INSTANCE = new CityDataSerializer();
        // The count 4 must match the number of addElement calls that follow. The order of those
        // calls fixes each element's index.
        GeneratedDescriptor serialDescriptor = new GeneratedDescriptor("hko.callevo.wwis.model.CityDataFields", INSTANCE, 4);
        serialDescriptor.addElement("type", true);
        serialDescriptor.addElement("lastModified", true);
        serialDescriptor.addElement("fields", true);
        serialDescriptor.addElement("data", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final FieldSerializer[] getChildren() {
        LazyValue[] childSerializers = CityDataFields.childSerializers;
        // Slot order must match the element indexes in the descriptor. Slots 2 and 3 force the
        // lazy list serializers here.
        Object[] serializers = new FieldSerializer[4];
        StringFieldSerializer serializer = StringFieldSerializer.INSTANCE;
        serializers[0] = serializer;
        serializers[1] = serializer;
        serializers[2] = childSerializers[2].getValue();
        serializers[3] = childSerializers[3].getValue();
        return (FieldSerializer[]) serializers;
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        MemberDescriptor descriptor = this.descriptor;
        FieldReader reader = decoder.beginStructure(descriptor);
        LazyValue[] childSerializers = CityDataFields.childSerializers;
        int bitMask = 0;
        String type = null;
        String lastModified = null;
        List fields = null;
        List data = null;
        // Loop flag, cleared only when the reader reports -1, meaning no more elements.
        int decoding = 1;

        while (decoding != 0) {
            // Yields the next element index to decode, or -1 at the end. Any index outside 0..3
            // throws UnknownElementError.
            int index = reader.getFieldCount(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                throw new UnknownElementError(index);
                            }
                            // The current value of data is passed along with the element index and
                            // its serializer.
                            data = (List) reader.readMessageField(descriptor, 3,
                                    (FieldSerializer) childSerializers[3].getValue(), data);
                            // Each bit records that an element was read: 1 is type, 2 is
                            // lastModified, 4 is fields and 8 is data. For example, reading only
                            // type and data gives a mask of 9, which is passed to the
                            // CityDataFields constructor.
                            bitMask |= 8;
                        } else {
                            fields = (List) reader.readMessageField(descriptor, 2,
                                    (FieldSerializer) childSerializers[2].getValue(), fields);
                            bitMask |= 4;
                        }
                    } else {
                        lastModified = reader.readString(descriptor, 1);
                        bitMask |= 2;
                    }
                } else {
                    type = reader.readString(descriptor, 0);
                    bitMask |= 1;
                }
            } else {
                decoding = 0;
            }
        }

        // Called once after the loop ends and before the object is built.
        reader.clearField(descriptor);
        return new CityDataFields(bitMask, type, lastModified, fields, data);
    }

    @Override
    public final MemberDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) throws IllegalAccessException, InvocationTargetException {

        CityDataFields fields = (CityDataFields) value;
        fields.getClass();
        List data = fields.data;
        List list2 = fields.fields;
        String lastModified = fields.lastModified;
        String type = fields.type;
        MemberDescriptor descriptor = this.descriptor;
        ValueEncoder output = encoder.beginStructure(descriptor);
        LazyValue[] childSerializers = CityDataFields.childSerializers;
        // An element is written when the encoder asks for defaults or when its value differs from
        // the default, which is an empty string for type and lastModified.
        if (output.encodeDefaults(descriptor) || !AnimationHelper.equalsNullSafe(type, "")) {
            output.writeString(descriptor, 0, type);
        }

        if (output.encodeDefaults(descriptor) || !AnimationHelper.equalsNullSafe(lastModified, "")) {
            output.writeString(descriptor, 1, lastModified);
        }

        // For the two lists, the default compared against is EmptyLists.INSTANCE.
        boolean encodeAll = output.encodeDefaults(descriptor);
        EmptyLists emptyList = EmptyLists.INSTANCE;
        if (encodeAll || !AnimationHelper.equalsNullSafe(list2, emptyList)) {
            output.writeSerializable(descriptor, 2, (FieldSerializer) childSerializers[2].getValue(), list2);
        }

        if (output.encodeDefaults(descriptor) || !AnimationHelper.equalsNullSafe(data, emptyList)) {
            output.writeSerializable(descriptor, 3, (FieldSerializer) childSerializers[3].getValue(), data);
        }

        // Closes the structure opened at the start, after all four elements are handled.
        output.endStructure(descriptor);
    }
}
