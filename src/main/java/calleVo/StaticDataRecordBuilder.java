/*
 * Wraps protobuf-lite's builder for the STATIC_DATA_RERCORD message nested in STATIC_DATA,
 * starting from the given default instance; it declares no setters of its own.
 */
package calleVo;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder of ProtobufMyObsCrowdsourcing.STATIC_DATA.STATIC_DATA_RERCORD messages.
 */
public final class StaticDataRecordBuilder extends GeneratedMessageLite.Builder<ProtobufMyObsCrowdsourcing$STATIC_DATA.STATIC_DATA_RERCORD, StaticDataRecordBuilder> {
    public StaticDataRecordBuilder(ProtobufMyObsCrowdsourcing$STATIC_DATA.STATIC_DATA_RERCORD defaultInstance) {
        super(defaultInstance);
    }
}
