package unnamed;

import calleVo.ProtobufMyObsCrowdsourcing$HkoLogout;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.ByteString;

/**
 * Message builder wrapper for a protobuf message.
 */
public final class ProtobufMessageWrapper extends GeneratedMessageLite.Builder<ProtobufMyObsCrowdsourcing$HkoLogout, ProtobufMessageWrapper> {
    public ProtobufMessageWrapper(ProtobufMyObsCrowdsourcing$HkoLogout defaultInstance) {
        super(defaultInstance);
    }

    public ProtobufMessageWrapper setAccessToken(ByteString value) {
        copyOnWrite();
        instance.setAccessToken(value);
        return this;
    }

    public ProtobufMessageWrapper setSubmissionTime(long value) {
        copyOnWrite();
        instance.setSubmissionTime(value);
        return this;
    }

    public ProtobufMessageWrapper setUserId(ByteString value) {
        copyOnWrite();
        instance.setUserId(value);
        return this;
    }
}
