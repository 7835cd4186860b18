/*
 * Collection codec for an int array held in a jq4. Decoding puts the array into a kq4 builder
 * whose count starts at the array length and appends each decoded int. Encoding writes the first
 * size elements in order, and the empty value wraps a zero-length array.
 */
package unnamed;

public final class RepeatedIntCodec extends mi3 {
    /**
     * Shared instance built on the element serializer mq4.a.
     */
    public static final RepeatedIntCodec INSTANCE = new RepeatedIntCodec(mq4.a);

    public RepeatedIntCodec(d82 serializer) {
        super(serializer);
    }

    @Override  // unnamed.mi3
    public final int h(Object object0) {
        return ((jq4)object0).e.length;
    }

    @Override  // unnamed.mi3
    public final void j(y50 decoder, int index, Object object0) {
        kq4 builder = (kq4)object0;
        int value = decoder.c(b, index).s();
        // ki3.c runs on the builder before the write; only after it does the code index the
        // buffer.
        ki3.c(builder);
        int[] buffer = builder.a;
        int position = builder.b;
        // Post-increment: the value lands at the old count. For example, with b = 3 it goes into
        // a[3] and b becomes 4.
        builder.b = position + 1;
        buffer[position] = value;
    }

    @Override  // unnamed.mi3
    public final Object k(Object object0) {
        int[] values = ((jq4)object0).e;
        kq4 builder = new kq4();
        builder.a = values;
        // Starting the count at the array length makes decoded elements follow the existing ones.
        builder.b = values.length;
        builder.b(10);
        return builder;
    }

    @Override  // unnamed.mi3
    public final Object n() {
        return new jq4(new int[0]);
    }

    @Override  // unnamed.mi3
    public final void o(wd4 encoder, Object object0, int size) {
        int[] values = ((jq4)object0).e;
        // Writes only indexes 0 to size-1, so size must not exceed the array length.
        for(int i = 0; i < size; ++i) {
            encoder.j(b, i).k(values[i]);
        }
    }
}
