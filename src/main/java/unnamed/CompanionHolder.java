/*
 * Hands out the single shared serializer object for its companion type.
 */
package unnamed;

public final class CompanionHolder {
    public final KSerializer serializer() {
        return SerializerObject.INSTANCE;
    }
}
