/*
 * Returns the serializer kept in Geometry's lazy value, creating it on first access.
 */
package unnamed;

public final class SerializerCompanion2 {
   public final KSerializer serializer() {
      return (KSerializer)Geometry.cachedSerializer.getValue();
   }
}
