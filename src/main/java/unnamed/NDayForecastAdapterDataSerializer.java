/*
 * Serializer for NDayForecastAdapterData, whose six string fields are written and read by
 * position. A static descriptor names the elements in a fixed order, and getChildren supplies one
 * string serializer per element in that same order. serialize and deserialize use indices 0 to 5,
 * which must match that order. Deserializing keeps a bit mask of the elements it saw and passes it
 * to the data constructor.
 */
package unnamed;

public final class NDayForecastAdapterDataSerializer implements ContentTreeNode {
    public static final NDayForecastAdapterDataSerializer INSTANCE = new NDayForecastAdapterDataSerializer();
    private static final MemberDescriptor descriptor;

    static {
        // 6 is the element count. The addElement calls below fix each element's index by their
        // order, so reordering them changes the wire layout.
        SerialDescriptorImpl serialDescriptorImpl = new SerialDescriptorImpl("hko.callevo.wwis.model.NDayForecastAdapterData", INSTANCE, 6);
        serialDescriptorImpl.addElement("dateTime", false);
        serialDescriptorImpl.addElement("dateTimeCtxDesc", false);
        serialDescriptorImpl.addElement("tempRange", false);
        serialDescriptorImpl.addElement("tempRangeCtxDesc", false);
        serialDescriptorImpl.addElement("wxIcon", false);
        serialDescriptorImpl.addElement("wxIconDesc", false);
        descriptor = serialDescriptorImpl;
    }

    @Override
    public final KSerializer[] getChildren() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One string serializer instance serves all six elements.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        boolean z = true;
        MemberDescriptor serialDescriptor = getDescriptor();
        FieldReader beginStructure = decoder.beginStructure(serialDescriptor);
        String str = null;
        String str2 = null;
        int i = 0;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        // Reads elements in whatever order the decoder reports them, until it returns -1.
        while (z) {
            int decodeElementIndex = beginStructure.getFieldCount(serialDescriptor);
            // Example: input with indices 0, 2 and 5 sets i to 1 | 4 | 32 = 37, and the other
            // three strings stay null. A repeated index overwrites the earlier string and leaves
            // its bit set.
            switch (decodeElementIndex) {
                case -1:
                    z = false;
                    break;
                case 0:
                    str = beginStructure.readString(serialDescriptor, 0);
                    i |= 1;
                    break;
                case 1:
                    str2 = beginStructure.readString(serialDescriptor, 1);
                    i |= 2;
                    break;
                case 2:
                    str3 = beginStructure.readString(serialDescriptor, 2);
                    i |= 4;
                    break;
                case 3:
                    str4 = beginStructure.readString(serialDescriptor, 3);
                    i |= 8;
                    break;
                case 4:
                    str5 = beginStructure.readString(serialDescriptor, 4);
                    i |= 16;
                    break;
                case 5:
                    str6 = beginStructure.readString(serialDescriptor, 5);
                    i |= 32;
                    break;
                default:
                    // Any index other than -1 to 5 stops decoding with UnknownFieldException.
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        // Called once, after the loop and before the result object is built.
        beginStructure.clearField(serialDescriptor);
        return new NDayForecastAdapterData(i, str, str2, str3, str4, str5, str6);
    }

    @Override
    public final MemberDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        NDayForecastAdapterData nDayForecastAdapterData = (NDayForecastAdapterData) obj;
        // getClass() forces a NullPointerException for a null object before anything is encoded.
        nDayForecastAdapterData.getClass();
        MemberDescriptor serialDescriptor = getDescriptor();
        Encoder beginStructure = encoder.beginStructure(serialDescriptor);
        // Fields are written in index order 0 to 5, and endStructure closes the structure only
        // after all six.
        beginStructure.encodeString(serialDescriptor, 0, nDayForecastAdapterData.dateTime);
        beginStructure.encodeString(serialDescriptor, 1, nDayForecastAdapterData.dateTimeCtxDesc);
        beginStructure.encodeString(serialDescriptor, 2, nDayForecastAdapterData.tempRange);
        beginStructure.encodeString(serialDescriptor, 3, nDayForecastAdapterData.tempRangeCtxDesc);
        beginStructure.encodeString(serialDescriptor, 4, nDayForecastAdapterData.wxIcon);
        beginStructure.encodeString(serialDescriptor, 5, nDayForecastAdapterData.wxIconDesc);
        beginStructure.endStructure(serialDescriptor);
    }
}
