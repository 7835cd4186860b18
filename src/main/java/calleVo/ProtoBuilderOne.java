package calleVo;

import com.google.protobuf.GeneratedMessageLite;

import unnamed.MessageLiteOrBuilder;
import unnamed.MessageBuilder;

/**
 * Adds no state; all field setting is inherited from MessageBuilder.
 */
public final class ProtoBuilderOne extends MessageBuilder implements MessageLiteOrBuilder
{
    /**
     * Pass the target message's default instance, not a populated message.
     */
    public ProtoBuilderOne(final GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
