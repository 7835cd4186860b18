/*
 * Returns the shared ModelSerializer instance on every serializer() call.
 */
package unnamed;

public final class SerializerProvider3 {
    public final KSerializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}
