package calleVo;

import com.google.protobuf.GeneratedMessageLite;

import unnamed.MessageLiteOrBuilder;
import unnamed.MessageBuilder;

/**
 * Same shape as ProtoBuilderOne; only the class identity differs for callers.
 */
public final class ProtoBuilderTwo extends MessageBuilder implements MessageLiteOrBuilder
{
    /**
     * Expects the default instance of the message it builds.
     */
    public ProtoBuilderTwo(final GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
