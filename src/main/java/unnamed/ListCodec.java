/*
 * Serializer for ElementArray values that sends every element through ElementCodec.INSTANCE.
 * Reading decodes a list with a CollectionReader and wraps it in a new ElementArray. Writing opens
 * a collection on the encoder, encodes each element with its index and then closes the collection,
 * describing it as an array of the element codec's schema.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ListCodec implements ValueSerializer {
    public static final ListCodec INSTANCE = new ListCodec();
    public static final ElementArrayDescriptor DESCRIPTOR = ElementArrayDescriptor.INSTANCE;

    @Override
    public final Object readFrom(ValueDecoder decoder) {
        SerializationChecks.checkDecoder(decoder);
        ElementCodec elementCodec = ElementCodec.INSTANCE;
        return new ElementArray((List) new CollectionReader(elementCodec).read(decoder));
    }

    @Override
    public final TypeDescriptor getSchema() {
        return DESCRIPTOR;
    }

    @Override
    public final void writeTo(ValueEncoder encoder, Object obj) throws IllegalAccessException, InvocationTargetException {
        Collection elements = (ElementArray) obj;
        // Calling getClass works as a null check: a null value throws NullPointerException before
        // anything is written.
        elements.getClass();
        SerializationChecks.checkEncoder(encoder);
        ValueSerializer elementSerializer = ElementCodec.INSTANCE;
        ArrayTypeDescriptor descriptor = new ArrayTypeDescriptor(Objects.requireNonNull(elementSerializer.getSchema()));
        // The size is read once and bounds the loop while the iterator supplies the elements in
        // order, so the first element is written at index 0 and the second at 1.
        int size = elements.size();
        ValueEncoder collectionEncoder = encoder.beginCollection(descriptor);
        Iterator iterator = elements.iterator();
        for (int index = 0; index < size; index++) {
            collectionEncoder.encodeElement(descriptor, index, elementSerializer, iterator.next());
        }
        // Closed with the same descriptor that opened it, only after every element has been
        // encoded.
        collectionEncoder.endCollection(descriptor);
    }
}
