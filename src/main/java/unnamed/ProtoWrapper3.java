package unnamed;

import calleVo.ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.ByteString;

/**
 * Wraps a protobuf message through the builder base.
 */
public final class ProtoWrapper3 extends GeneratedMessageLite.Builder<ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead, ProtoWrapper3> {
    public ProtoWrapper3(ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead defaultInstance) {
        super(defaultInstance);
    }

    public ProtoWrapper3 setAccessToken(ByteString value) {
        copyOnWrite();
        instance.setAccessToken(value);
        return this;
    }

    public ProtoWrapper3 setSubmissionTime(long value) {
        copyOnWrite();
        instance.setSubmissionTime(value);
        return this;
    }

    public ProtoWrapper3 setUserId(ByteString value) {
        copyOnWrite();
        instance.setUserId(value);
        return this;
    }
}
