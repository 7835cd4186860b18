/*
 * Fills in a RetrieveAll request through chained setters for its four fields, each returning the
 * builder. Every setter runs copyOnWrite before writing, so a message already built keeps its
 * values.
 */
package unnamed;

import calleVo.ProtobufMyObsCrowdsourcing$RetrieveAll;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.ByteString;

/**
 * Builder of ProtobufMyObsCrowdsourcing.RetrieveAll messages.
 */
public final class RetrieveAllBuilder extends GeneratedMessageLite.Builder<ProtobufMyObsCrowdsourcing$RetrieveAll, RetrieveAllBuilder> {
    public RetrieveAllBuilder(ProtobufMyObsCrowdsourcing$RetrieveAll defaultInstance) {
        super(defaultInstance);
    }

    public RetrieveAllBuilder setAccessToken(ByteString value) {
        copyOnWrite();
        instance.setAccessToken(value);
        return this;
    }

    /**
     * The page number is stored as given; zero or negative values are not rejected here.
     */
    public RetrieveAllBuilder setPage(int value) {
        copyOnWrite();
        instance.setPage(value);
        return this;
    }

    public RetrieveAllBuilder setSubmissionTime(long value) {
        copyOnWrite();
        instance.setSubmissionTime(value);
        return this;
    }

    public RetrieveAllBuilder setUserId(ByteString value) {
        copyOnWrite();
        instance.setUserId(value);
        return this;
    }
}
