/*
 * Serializes int arrays element by element through IntValueCodec. Decoding appends each value read
 * from fieldReader to an IntArrayAccumulator. toBuilder wraps an existing array in such an
 * accumulator, and writeContents writes the first size elements by index with encoder.writeInt.
 */
package unnamed;

public final class IntArrayCodec
        extends AbstractListSerializer {

    public static final IntArrayCodec INSTANCE = new IntArrayCodec(IntValueCodec.INSTANCE);

    @Override
    public final int getSize(final Object objValue) {
        int[] value = (int[])objValue;
        // getClass() only forces a NullPointerException for a null array.
        value.getClass();
        return value.length;
    }

    @Override
    public final void readInto(
            final FieldReader fieldReader, final int index, Object objBuilder) {
        IntArrayAccumulator builder = (IntArrayAccumulator)objBuilder;
        builder.getClass();

        int readable = fieldReader.readEnum(super.serialDescriptor, index);

        ProgressCounter.grow(builder);

        // The value goes into values[count] and count then advances by one, so after three reads
        // count is 3.
        builder.values[builder.count++] = readable;
    }

    @Override
    public final Object toBuilder(Object objValue) {
        int[] value = (int[])objValue;
        value.getClass();

        IntArrayAccumulator objBuilder = new IntArrayAccumulator();
        // The accumulator takes this array itself with count equal to its length, so further reads
        // append after the existing elements.
        objBuilder.values = value;
        objBuilder.count = value.length;
        objBuilder.reserve(10);

        return objBuilder;
    }

    @Override
    public final Object createBuilder() {

        return new int[0];
    }

    @Override
    public final void writeContents(
            final ElementWriter encoder, Object objValue, final int size) {

        int[] value = (int[])objValue;

        encoder.getClass();
        value.getClass();

        // Writes indices 0 to size-1; a size above value.length throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < size; i++) {
            encoder.writeInt(i, value[i], super.serialDescriptor);
        }
    }

    public IntArrayCodec(ElementCodec elementSerializer) {
        super(elementSerializer);
    }
}
