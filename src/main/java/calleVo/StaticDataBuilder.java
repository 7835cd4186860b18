/*
 * Wraps protobuf-lite's builder for STATIC_DATA messages, starting from the default instance it is
 * given; it declares no setters of its own.
 */
package calleVo;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder of ProtobufMyObsCrowdsourcing.STATIC_DATA messages.
 */
public final class StaticDataBuilder extends GeneratedMessageLite.Builder<ProtobufMyObsCrowdsourcing$STATIC_DATA, StaticDataBuilder> {
    public StaticDataBuilder(ProtobufMyObsCrowdsourcing$STATIC_DATA defaultInstance) {
        super(defaultInstance);
    }
}
