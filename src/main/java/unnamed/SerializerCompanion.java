/*
 * Returns the shared NDayForecastAdapterDataSerializer instance.
 */
package unnamed;

public final class SerializerCompanion {
    public final KSerializer serializer() {
        return NDayForecastAdapterDataSerializer.INSTANCE;
    }
}
