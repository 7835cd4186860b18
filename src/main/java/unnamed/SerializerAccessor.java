/*
 * Returns the shared MultiPolygonSerializer instance as the serializer.
 */
package unnamed;

public final class SerializerAccessor {
	public final KSerializer serializer() {
		return MultiPolygonSerializer.INSTANCE;
	}
}
