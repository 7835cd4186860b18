/*
 * Hands out the shared GeneratedSerializer instance as a KSerializer on request.
 */
package unnamed;

public final class SerializerHolder2 {

    public final KSerializer serializer() {
        return GeneratedSerializer.INSTANCE;
    }

}
