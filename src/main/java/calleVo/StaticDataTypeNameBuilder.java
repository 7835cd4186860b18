/*
 * Wraps protobuf-lite's builder for the STATIC_DATA_TYPE_NAME message nested in STATIC_DATA,
 * starting from the given default instance; it declares no setters of its own.
 */
package calleVo;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder of ProtobufMyObsCrowdsourcing.STATIC_DATA.STATIC_DATA_TYPE_NAME messages.
 */
public final class StaticDataTypeNameBuilder extends GeneratedMessageLite.Builder<ProtobufMyObsCrowdsourcing$STATIC_DATA.STATIC_DATA_TYPE_NAME, StaticDataTypeNameBuilder> {
    public StaticDataTypeNameBuilder(ProtobufMyObsCrowdsourcing$STATIC_DATA.STATIC_DATA_TYPE_NAME defaultInstance) {
        super(defaultInstance);
    }
}
