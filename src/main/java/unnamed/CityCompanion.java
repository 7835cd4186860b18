/*
 * Returns the shared CitySerializer instance as the serializer for this type.
 */
package unnamed;

public final class CityCompanion {
    public final TypeSerializer serializer() {
        return CitySerializer.INSTANCE;
    }
}
