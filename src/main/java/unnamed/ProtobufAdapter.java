/*
 * MessageBuilder around a protobuf message, also marked with the ListenerMarker interface.
 */
package unnamed;

public final class ProtobufAdapter extends MessageBuilder implements ListenerMarker {
    public ProtobufAdapter(com.google.protobuf.i0 message) {
        super(message);
    }
}
