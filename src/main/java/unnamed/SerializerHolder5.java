/*
 * Returns the shared SerializerInstance5.INSTANCE; every call yields that same static object.
 */
package unnamed;

public final class SerializerHolder5 {
    public final KSerializer serializer() {
        return SerializerInstance5.INSTANCE;
    }
}
