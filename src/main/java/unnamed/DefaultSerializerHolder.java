/*
 * Hands out the shared DefaultSerializer instance through serializer().
 */
package unnamed;

public final class DefaultSerializerHolder {
    public final KSerializer serializer() {
        return DefaultSerializer.INSTANCE;
    }
}
