package unnamed;

import calleVo.ProtobufMyObsCrowdsourcing$RetrieveAll;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.ByteString;

/**
 * Message built around the given i0 parser. It adds no behaviour of its own.
 */
public final class ProtoParserMessage extends GeneratedMessageLite.Builder<ProtobufMyObsCrowdsourcing$RetrieveAll, ProtoParserMessage> {
    public ProtoParserMessage(ProtobufMyObsCrowdsourcing$RetrieveAll defaultInstance) {
        super(defaultInstance);
    }

    public ProtoParserMessage setAccessToken(ByteString value) {
        copyOnWrite();
        instance.setAccessToken(value);
        return this;
    }

    public ProtoParserMessage setPage(int value) {
        copyOnWrite();
        instance.setPage(value);
        return this;
    }

    public ProtoParserMessage setSubmissionTime(long value) {
        copyOnWrite();
        instance.setSubmissionTime(value);
        return this;
    }

    public ProtoParserMessage setUserId(ByteString value) {
        copyOnWrite();
        instance.setUserId(value);
        return this;
    }
}
