/*
 * Every call hands back the same shared PointSerializer instance.
 */
package unnamed;

public final class ContentSerializerProvider
{
	public final ValueSerializer serializer()
	{
		return PointSerializer.INSTANCE;
	}
}
