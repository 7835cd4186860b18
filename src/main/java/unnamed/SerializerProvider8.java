/*
 * Supplies the shared GeometryCollectionSerializer.INSTANCE on every serializer() call.
 */
package unnamed;

public final class SerializerProvider8
{
    public final KSerializer serializer()
    {
        return GeometryCollectionSerializer.INSTANCE;
    }

}
