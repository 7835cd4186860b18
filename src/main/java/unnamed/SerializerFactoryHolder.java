/*
 * Singleton factory for PolymorphicValue that forwards every serializer operation to a
 * DelegateFactory, built lazily on first use from ValueProvider(7) under LazyMode.PUBLICATION.
 * getTargetClass answers directly, without building the delegate.
 */
package unnamed;

public final class SerializerFactoryHolder extends BaseSerializerFactory {
   public static final SerializerFactoryHolder INSTANCE = new SerializerFactoryHolder();

   public static final Lazy delegateLazy$delegate;

   static {
      ValueProvider initializer = new ValueProvider(7);
      delegateLazy$delegate = ActivityHelper.lazy(LazyMode.PUBLICATION, initializer);
   }

   @Override
   public final MemberDescriptor getDescriptor() {
      return ((DelegateFactory)delegateLazy$delegate.getValue()).getDescriptor();
   }

   @Override
   public final SerialStrategy createSerializer(FieldReader fieldAccess, String name) {
      return ((DelegateFactory)delegateLazy$delegate.getValue()).createSerializer(fieldAccess, name);
   }

   @Override
   public final SerialStrategy createTypeAdapter(ValueEncoder gson, Object value) {
      // The cast throws ClassCastException for any value that is not a PolymorphicValue.
      PolymorphicValue item = (PolymorphicValue)value;
      return ((DelegateFactory)delegateLazy$delegate.getValue()).createTypeAdapter(gson, item);
   }

   @Override
   public final KotlinClassRef getTargetClass() {
      return ClassUtils.reference(PolymorphicValue.class);
   }
}
