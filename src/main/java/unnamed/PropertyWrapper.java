/*
 * Makes a serializer accept null. A non-null value is written through the delegate, and a null
 * value is written as an explicit null. When reading, null is returned if the decoder reports no
 * not-null mark. The descriptor wraps the delegate's descriptor in a nullable one, built once in
 * the constructor. Equality and the hash depend only on the delegate.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class PropertyWrapper
implements KSerializer {
    public final NullableDescriptor accessorCache;
    public final KSerializer delegate;

    public PropertyWrapper(KSerializer kSerializer) {
        this.delegate = kSerializer;
        this.accessorCache = new NullableDescriptor(kSerializer.getDescriptor());
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // The mark is checked first so the delegate never has to read a null.
        if (decoder.decodeNotNullMark()) {
            return decoder.decodeSerializableValue((KSerializer) this.delegate);
        }
        return null;
    }

    @Override
    public final MemberDescriptor getDescriptor() {
        return this.accessorCache;
    }

    @Override
    public final void serialize(Encoder encoder, Object object) throws IllegalAccessException, InvocationTargetException {
        if (object != null) {
            encoder.encodeSerializableValue((KSerializer) this.delegate, object);
            return;
        }
        encoder.encodeNull();
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null) {
            if (PropertyWrapper.class == object.getClass()) {
                PropertyWrapper other = (PropertyWrapper) object;
                // Two wrappers around equal delegates are equal, which is consistent with hashCode
                // using only the delegate.
                if (!AnimationHelper.areEqual(this.delegate, other.delegate)) return false;
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }
}
