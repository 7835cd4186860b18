/*
 * Hands out the shared DayOfYearSerializer instance as a TypeSerializer.
 */
package unnamed;

public final class SerializerProvider {
    public final TypeSerializer serializer() {
        return DayOfYearSerializer.INSTANCE;
    }
}
