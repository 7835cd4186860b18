/*
 * Returns SerializerFactoryHolder.INSTANCE, so every call gives back the same serializer.
 */
package unnamed;

public final class MyPojoCompanion {
   public final KSerializer serializer() {
      return SerializerFactoryHolder.INSTANCE;
   }
}
