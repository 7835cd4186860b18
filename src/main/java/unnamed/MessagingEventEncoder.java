/*
 * Encoder singleton that writes a StateHolder3's delegate as the single field
 * messagingClientEvent. That field's descriptor carries a ProtobufAnnotation built from the value
 * 1.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class MessagingEventEncoder implements JsonStrategyMarker {
	public static final MessagingEventEncoder INSTANCE = new MessagingEventEncoder();
	public static final FieldDescriptor2 MESSAGING_CLIENT_EVENT_DESCRIPTOR;

	static {
		HashMap attributes = ArrayUtils.newAnnotationMap(ProtobufAttributes.class, new ProtobufAnnotation(1));
		MESSAGING_CLIENT_EVENT_DESCRIPTOR = new FieldDescriptor2(ArrayUtils.freezeMap(attributes), "messagingClientEvent");
	}

	@Override
	public final void encode(Object value, Object context) throws IOException {
		// The value must be a StateHolder3 and the context a ValueAdapter1; any other type fails
		// these casts.
		StateHolder3 holder = (StateHolder3) value;
		((ValueAdapter1) context).add(MESSAGING_CLIENT_EVENT_DESCRIPTOR, holder.delegate);
	}
}
