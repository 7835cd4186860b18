/*
 * Converts a ValueMap to and from JSON. Each direction first checks that the encoder or decoder is
 * a JSON one, then delegates to a MapSerializer over JsonElementSerializer. On decoding, the
 * resulting map is wrapped in a new ValueMap.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

public final class WidgetDataConverter implements KSerializer {
    public static final WidgetDataConverter INSTANCE = new WidgetDataConverter();
    public static final JsonObjectDescriptor DESCRIPTOR = JsonObjectDescriptor.INSTANCE;

    @Override
    public final Object getValue(Decoder decoder) {
        ProxyFactory.verifyJsonDecoder(decoder);
        JsonConfig json = JsonConfig.DEFAULT;
        JsonElementSerializer serializer = JsonElementSerializer.INSTANCE;
        return new ValueMap((Map) new MapSerializer(serializer).deserialize(decoder));
    }

    @Override
    public final MemberDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void setValue(Encoder encoder, Object obj) throws IllegalAccessException, InvocationTargetException {
        ValueMap valueMap = (ValueMap) obj;
        // Calling getClass makes a null value fail with a NullPointerException before any encoding
        // starts.
        valueMap.getClass();
        ProxyFactory.verifyJsonEncoder(encoder);
        JsonConfig json = JsonConfig.DEFAULT;
        JsonElementSerializer serializer = JsonElementSerializer.INSTANCE;
        new MapSerializer(serializer).serialize(encoder, valueMap);
    }
}
