/*
 * Serializes list-like values as a structure described by an ArrayDescriptor that wraps the
 * element serializer's descriptor. Writing opens the structure, passes the whole value and its
 * size to the subclass's writeContents, then closes the structure; reading delegates to readValue.
 * Intermediate values are ProgressCounter instances whose count and payload back getSize and
 * extract. The per-element iterate and setElement paths both throw.
 */
package unnamed;

import java.util.Iterator;

// Array serializer that works through a builder; element-wise access is not supported.
public abstract class AbstractListSerializer
    extends ConvertingSerializer
{
    public final ArrayDescriptor serialDescriptor;

    public AbstractListSerializer(KSerializer kSerializer)
    {
        super(kSerializer);
        // getClass() is called only so that a null serializer fails here with a
        // NullPointerException.
        kSerializer.getClass();
        serialDescriptor = new ArrayDescriptor(kSerializer.getDescriptor());
    }

    @Override
    public final void write(Encoder encoder, Object obj)
    {
        // The size is computed before beginStructure so that writeContents receives it, and
        // endStructure must follow with the same descriptor.
        int size = sizeOf(obj);
        ArrayDescriptor descriptor = serialDescriptor;
        descriptor.getClass();

        Encoder encoder2;
        encoder2 = encoder.beginStructure(descriptor);
        writeContents(encoder2, obj, size);
        encoder2.endStructure(descriptor);
    }

    @Override
    public final Object decode(Decoder decoder)
    {
        return readValue(decoder);
    }

    @Override
    public final MemberDescriptor getDescriptor()
    {
        MemberDescriptor arrayDescriptor = serialDescriptor;
        return arrayDescriptor;
    }

    public abstract Object createBuilder();

    public abstract void writeContents(Encoder encoder, Object obj, int size);

    @Override
    public final Object createDefault()
    {
        // Builds from a fresh builder; the result must be a ProgressCounter or the cast throws.
        return (ProgressCounter) build(createBuilder());
    }

    @Override
    public final int getSize(Object obj)
    {
        ProgressCounter counter = (ProgressCounter) obj;
        counter.getClass();
        return counter.getCount();
    }

    @Override
    public final Iterator iterate(Object obj)
    {
        throw new IllegalStateException("This method lead to boxing and must not be used, use writeContents instead");
    }

    @Override
    public final Object extract(Object obj)
    {
        ProgressCounter counter = (ProgressCounter) obj;
        counter.getClass();
        return counter.getPayload();
    }

    @Override
    public final void setElement(int i, Object obj, Object element)
    {
        ((ProgressCounter) obj).getClass();
        throw new IllegalStateException("This method lead to boxing and must not be used, use Builder.append instead");
    }
}
