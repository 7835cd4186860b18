/*
 * Serializes double arrays as lists of indexed fields. Reading appends each decoded double to a
 * growable builder, and writing emits the array's leading elements one field at a time.
 */
package unnamed;

import java.util.Objects;

public final class DoubleArrayCodec extends AbstractListSerializer {
    /**
     * Shared instance built on DefaultCodecs.CODEC, so callers need not construct their own.
     */
    public static final DoubleArrayCodec INSTANCE = new DoubleArrayCodec(DefaultCodecs.CODEC);

    public DoubleArrayCodec(ValueSerializer serializer) {
        super(serializer);
    }

    @Override
    public final Object createBuilder() {
        return new double[0];
    }

    @Override
    public final int getSize(Object obj) {
        return ((double[]) Objects.requireNonNull((double[]) obj, "obj")).length;
    }

    @Override
    public final Object toBuilder(Object obj) {
        // The builder starts on the given array with count set to its length, so later reads
        // append after the elements already there.
        double[] dArr = (double[]) Objects.requireNonNull((double[]) obj, "obj");
        DoubleArrayBuilder doubleArrayBuilder = new DoubleArrayBuilder();
        doubleArrayBuilder.values = dArr;
        doubleArrayBuilder.count = dArr.length;
        doubleArrayBuilder.ensureCapacity(10);
        return doubleArrayBuilder;
    }

    @Override // AbstractListSerializer
    public final void readInto(FieldReader fieldReader, int i, Object obj) {
        DoubleArrayBuilder doubleArrayBuilder = (DoubleArrayBuilder) obj;
        doubleArrayBuilder.getClass();
        // Reads the value for index i. The value is stored at the current count, and count is then
        // advanced by one, so reads fill the array in the order they arrive.
        double readDouble = fieldReader.readDouble(this.serialDescriptor, i);
        ProgressCounter.increment(doubleArrayBuilder);
        double[] dArr = doubleArrayBuilder.values;
        int i2 = doubleArrayBuilder.count;
        doubleArrayBuilder.count = i2 + 1;
        dArr[i2] = readDouble;
    }

    @Override
    public final void writeContents(Encoder encoder, Object obj, int i) {
        double[] dArr = (double[]) Objects.requireNonNull((double[]) obj, "obj");
        encoder.getClass();
        dArr.getClass();
        // Only the first i elements are written. For example, i = 3 writes index 0, 1 and 2, each
        // as a field marker followed by its double.
        for (int i2 = 0; i2 < i; i2++) {
            double d = dArr[i2];
            ArrayDescriptor arrayDescriptor = serialDescriptor;
            arrayDescriptor.getClass();
            encoder.writeField(arrayDescriptor, i2);
            encoder.writeDouble(d);
        }
    }
}
