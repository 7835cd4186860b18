/*
 * Polymorphic serializer for a single base class. It keeps the base class reference and exposes a
 * descriptor that is built lazily, in publication mode, by a dispatch task given this instance.
 */
package unnamed;

public final class BaseClassSerializer extends SerializerBase{
    public final ClassReference kClass;
    public final LazyValue descriptor;

    public BaseClassSerializer(final ClassReference baseClass) {
        this.kClass = baseClass;
        this.descriptor = ActivityHelper.lazy(LazyThreadSafetyMode.PUBLICATION, new DispatchTask(this, 19));
    }

    @Override
    public final MemberDescriptor getDescriptor() {
        return (MemberDescriptor)this.descriptor.getValue();
    }

    @Override
    public final ClassReference getBaseClass() {
        return this.kClass;
    }

    @Override
    public final String toString() {
        return "kotlinx.serialization.PolymorphicSerializer(baseClass: " + this.kClass + ')';
    }
}
