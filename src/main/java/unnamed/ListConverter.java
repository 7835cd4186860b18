/*
 * Base for serializers of collection-like values. write encodes each element through the element
 * serializer inside one structure, and readInto decodes one indexed element and passes it to
 * setElement.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;

public abstract class ListConverter extends FieldAccessor {
    public final KSerializer converter;

    public ListConverter(KSerializer converter) {
        this.converter = converter;
    }

    @Override
    public void write(Encoder encoder, Object target) throws IllegalAccessException, InvocationTargetException {
        // The count from sizeOf drives the loop, so the iterator must yield at least that many
        // elements; any further elements are never read.
        int sequence = sizeOf(target);
        final SerialDescriptor descriptor = this.descriptor();
        Encoder result = encoder.beginStructure(descriptor);
        Iterator iterator = iteratorOf(target);
        for (int i = 0; i < sequence; i++) {
            result.encodeElement(descriptor(), i, converter, iterator.next());
        }
        result.endStructure(descriptor);
    }

    @Override
    public void readInto(FieldReader reader, int startIndex, Object handler) {
        setElement(startIndex, handler, reader.readMessageField(this.descriptor(), startIndex, this.converter, null));
    }

    public abstract void setElement(int index, Object target, Object value);
}
