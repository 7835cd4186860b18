/*
 * Hands out the shared SerializerObject instance as its serializer.
 */
package unnamed;

public final class SerializerProvider6 {
    public final KSerializer serializer() {
        return SerializerObject.INSTANCE;
    }
}
