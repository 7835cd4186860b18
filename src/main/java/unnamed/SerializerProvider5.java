/*
 * Supplies the shared MultiPoint serializer instance.
 */
package unnamed;

public final class SerializerProvider5 {
    public final KSerializer serializer() {
        return MultiPointSerializer.INSTANCE;
    }
}
