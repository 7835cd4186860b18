/*
 * Serializer for float arrays built on mi3, with one shared instance c. Decoding fills an e91
 * builder: k wraps an existing array, j appends each decoded float, and n supplies an empty array.
 * o writes the first size elements, and each one is preceded by its element index.
 */
package unnamed;

public final class g91 extends mi3 {
    public static final g91 c = new g91(h91.a);

    @Override
    public final void j(y50 decoder, int index, Object obj) {
        e91 builder = (e91) obj;
        builder.getClass();
        float readFloat = decoder.m(b, index);
        ki3.c(builder);
        int i = builder.b;
        // Post-increment: the float goes into slot b, and b then points at the next free slot.
        builder.b = i + 1;
        builder.a[i] = readFloat;
    }

    @Override
    public final Object n() {
        return new float[0];
    }

    @Override
    public final int h(Object obj) {
        float[] values = (float[]) obj;
        values.getClass();
        return values.length;
    }

    @Override
    public final Object k(Object obj) {
        float[] values = (float[]) obj;
        values.getClass();
        e91 builder = new e91();
        builder.a = values;
        builder.b = values.length;
        builder.b(10);
        return builder;
    }

    @Override
    public final void o(wd4 encoder, Object obj, int size) {
        float[] values = (float[]) obj;
        encoder.getClass();
        values.getClass();
        for (int index = 0; index < size; index++) {
            float value = values[index];
            li3 descriptor = b;
            descriptor.getClass();
            encoder.g(descriptor, index);
            encoder.h(value);
        }
    }

    public g91(d82 kSerializer) {
        super(kSerializer);
    }
}
