/*
 * Writes a CacheStatsData's two byte counts as long fields into an EncoderContext. It uses two
 * descriptors built once when the class loads.
 */
package unnamed;

import java.io.IOException;

public final class CacheStatsEncoder implements JsonStrategyMarker
{
	public static final CacheStatsEncoder INSTANCE = new CacheStatsEncoder();
	public static final FieldDescriptor2 currentCacheSizeDescriptor;
	public static final FieldDescriptor2 maxCacheSizeDescriptor;

	static
	{
		// The descriptors carry protobuf field numbers 1 and 2, which fix the wire tag of each
		// value.
		currentCacheSizeDescriptor = new FieldDescriptor2(ArrayUtils.readOnlyCopy(ArrayUtils.propertyMap(ProtobufAttributes.class, new ProtobufAnnotation(1))), "currentCacheSizeBytes");
		maxCacheSizeDescriptor = new FieldDescriptor2(ArrayUtils.readOnlyCopy(ArrayUtils.propertyMap(ProtobufAttributes.class, new ProtobufAnnotation(2))), "maxCacheSizeBytes");
	}

	@Override
	public final void encode(Object obj, Object obj2) throws IOException
	{
		// Arguments of any other type fail here with ClassCastException.
		CacheStatsData object = (CacheStatsData)obj;
		EncoderContext encoderContext = (EncoderContext)obj2;
		encoderContext.addLong(currentCacheSizeDescriptor, object.currentCacheSizeBytes);
		encoderContext.addLong(maxCacheSizeDescriptor, object.maxCacheSizeBytes);
	}
}
