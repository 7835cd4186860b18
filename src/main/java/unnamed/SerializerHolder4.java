/*
 * Returns the shared HeldSerializer instance on every call to serializer.
 */
package unnamed;

public final class SerializerHolder4 {

    public final KSerializer serializer() {
        return HeldSerializer.INSTANCE;
    }
}
