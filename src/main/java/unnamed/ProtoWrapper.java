package unnamed;

import calleVo.ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing;
import com.google.protobuf.GeneratedMessageLite;
import calleVo.ProtobufMyObsCrowdsourcing$DATA;
import com.google.protobuf.ByteString;

/**
 * Wraps the given message and hands it to the superclass constructor unchanged.
 */
public final class ProtoWrapper extends GeneratedMessageLite.Builder<ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing, ProtoWrapper> {
    public ProtoWrapper(ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing defaultInstance) {
        super(defaultInstance);
    }

    public ProtoWrapper addData(ProtobufMyObsCrowdsourcing$DATA value) {
        copyOnWrite();
        instance.addData(value);
        return this;
    }

    public ProtoWrapper setAccessToken(ByteString value) {
        copyOnWrite();
        instance.setAccessToken(value);
        return this;
    }

    public ProtoWrapper setGeneratedTime(long value) {
        copyOnWrite();
        instance.setGeneratedTime(value);
        return this;
    }

    public ProtoWrapper setSubmissionTime(long value) {
        copyOnWrite();
        instance.setSubmissionTime(value);
        return this;
    }

    public ProtoWrapper setUserId(ByteString value) {
        copyOnWrite();
        instance.setUserId(value);
        return this;
    }
}
