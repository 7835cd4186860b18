package unnamed;

import calleVo.ProtobufMyObsCrowdsourcing$DeleteObsoletedReports;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.ByteString;

/**
 * Builder of ProtobufMyObsCrowdsourcing.DeleteObsoletedReports messages.
 */
public final class ProtoMessageBuilder extends GeneratedMessageLite.Builder<ProtobufMyObsCrowdsourcing$DeleteObsoletedReports, ProtoMessageBuilder> {
    /**
     * Starts from the given default message instance.
     */
    public ProtoMessageBuilder(ProtobufMyObsCrowdsourcing$DeleteObsoletedReports defaultInstance) {
        super(defaultInstance);
    }

    public ProtoMessageBuilder setAccessToken(ByteString value) {
        copyOnWrite();
        instance.setAccessToken(value);
        return this;
    }

    public ProtoMessageBuilder setSubmissionTime(long value) {
        copyOnWrite();
        instance.setSubmissionTime(value);
        return this;
    }

    public ProtoMessageBuilder setUserId(ByteString value) {
        copyOnWrite();
        instance.setUserId(value);
        return this;
    }
}
