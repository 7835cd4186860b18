package calleVo;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds no state; all field setting is inherited from Builder.
 */
public final class ProtoBuilderOne extends GeneratedMessageLite.Builder<ProtobufMyObsCrowdsourcing$DATA.FB_META, ProtoBuilderOne> {
    /**
     * Pass the target message's default instance, not a populated message.
     */
    public ProtoBuilderOne(ProtobufMyObsCrowdsourcing$DATA.FB_META defaultInstance) {
        super(defaultInstance);
    }

    public ProtoBuilderOne setFbPostId(String value) {
        copyOnWrite();
        instance.setFbPostId(value);
        return this;
    }
}
