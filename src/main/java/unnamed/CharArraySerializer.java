/*
 * Kotlin serialization support for char arrays: it reports their size and encodes and decodes them
 * element by element, using a growable builder while decoding.
 */
package unnamed;

public final class CharArraySerializer extends PrimitiveArraySerializer {
    public static final CharArraySerializer INSTANCE = new CharArraySerializer(CharArrayDescriptor.INSTANCE);

    @Override
    public final int getSize(Object obj) {
        char[] chars = (char[]) obj;
        chars.getClass();
        return chars.length;
    }

    @Override
    public final void readElement(FieldReader fieldReader, int i, Object obj) {
        CharArrayBuilder charArrayBuilder = (CharArrayBuilder) obj;
        charArrayBuilder.getClass();
        char value = fieldReader.readChar(this.descriptor, i);
        // Capacity is checked before the write at index size, and size is advanced only after it;
        // swapping these steps could write past the end of the buffer.
        ArrayHelper.ensureCapacity(charArrayBuilder);
        charArrayBuilder.buffer[charArrayBuilder.size] = value;
        charArrayBuilder.size++;
    }

    @Override
    public final Object toBuilder(Object obj) {
        char[] chars = (char[]) obj;
        chars.getClass();
        CharArrayBuilder charArrayBuilder = new CharArrayBuilder();
        // The builder starts from the given array at its full length, so decoded elements are
        // appended after the existing ones.
        charArrayBuilder.buffer = chars;
        charArrayBuilder.size = chars.length;
        charArrayBuilder.grow(10);
        return charArrayBuilder;
    }

    @Override
    public final Object emptyArray() {
        return new char[0];
    }

    @Override
    public final void writeElements(Encoder encoder, Object obj, int i) {
        char[] chars = (char[]) obj;
        encoder.getClass();
        chars.getClass();
        // Only the first i chars are written, each announced by its index through encodeElement
        // before encodeChar. For example, i=2 on ['a','b','c'] writes index 0 'a', then index 1
        // 'b'.
        for (int i2 = 0; i2 < i; i2++) {
            char c = chars[i2];
            FieldDescriptor fieldDescriptor = this.descriptor;
            fieldDescriptor.getClass();
            encoder.encodeElement(fieldDescriptor, i2);
            encoder.encodeChar(c);
        }
    }

    public CharArraySerializer(KSerializer kSerializer) {
        super(kSerializer);
    }
}
