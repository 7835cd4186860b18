/*
 * List-style serializer for short arrays, built on one shared element serializer. Encoding writes
 * each of the first size elements as an element index followed by a short. Decoding reads shorts
 * one at a time into a growable ShortArrayBuilder; toBuilder seeds that builder from an existing
 * array.
 */
package unnamed;

public final class ShortArrayCodec extends AbstractListSerializer {
    public static final ShortArrayCodec instance;

    static {
        instance = new ShortArrayCodec(CodecRegistry2.INSTANCE);
    }

    public ShortArrayCodec(KSerializer elementSerializer) {
        super(elementSerializer);
    }

    @Override
    public final int sizeOf(Object collection) {
        return ((short[])collection).length;
    }

    @Override
    public final void readInto(FieldReader decoder, int index, Object builder) {
        short element = decoder.readShort(this.descriptor, index);
        // Capacity is ensured before the store so that shorts[size] stays in bounds. The count is
        // bumped first, but the store uses the old value: at size 3 the element goes to index 3
        // and size becomes 4.
        ProgressCounter.ensureCapacityDefault(((ShortArrayBuilder)builder));
        short[] shorts = ((ShortArrayBuilder)builder).shorts;
        int size = ((ShortArrayBuilder)builder).size;
        ((ShortArrayBuilder)builder).size = size + 1;
        shorts[size] = element;
    }

    @Override
    public final Object toBuilder(Object collection) {
        ShortArrayBuilder builder = new ShortArrayBuilder();
        short[] shorts = (short[])collection;
        builder.shorts = shorts;
        builder.size = shorts.length;
        builder.ensureCapacity(10);
        return ((Object)builder);
    }

    @Override
    public final Object createBuilder() {
        return new short[0];
    }

    @Override
    public final void writeContents(Encoder encoder, Object collection, int size) {
        int index;
        // Only the first size elements are written, so a size smaller than the array's length
        // leaves the tail out.
        for(index = 0; index < size; ++index) {
            short value = ((short[])collection)[index];
            ArrayDescriptor descriptor = this.descriptor;
            encoder.encodeElement(descriptor, index);
            encoder.encodeShort(value);
        }
    }
}
