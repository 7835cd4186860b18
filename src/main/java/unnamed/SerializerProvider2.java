package unnamed;

/**
 * Returns the shared SerializerSingleton instance on every call.
 */
public final class SerializerProvider2 {
   public final TypeSerializer serializer() {
      return SerializerSingleton.instance;
   }
}
