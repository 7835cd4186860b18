/*
 * Builds FB_META protobuf messages; each setter copies the message before writing, then returns
 * the builder so calls can be chained.
 */
package calleVo;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder of ProtobufMyObsCrowdsourcing.DATA.FB_META messages.
 */
public final class DataFbMetaBuilder extends GeneratedMessageLite.Builder<ProtobufMyObsCrowdsourcing$DATA.FB_META, DataFbMetaBuilder> {
    public DataFbMetaBuilder(ProtobufMyObsCrowdsourcing$DATA.FB_META defaultInstance) {
        super(defaultInstance);
    }

    public DataFbMetaBuilder setFbPostId(String value) {
        // Keeps the change from reaching a message already returned by build().
        copyOnWrite();
        instance.setFbPostId(value);
        return this;
    }
}
