/*
 * serializer() hands back the shared ModelSerializer.INSTANCE on every call.
 */
package unnamed;

public final class ModelCompanion {
   public final TypeSerializer serializer() {
      return ModelSerializer.INSTANCE;
   }
}
