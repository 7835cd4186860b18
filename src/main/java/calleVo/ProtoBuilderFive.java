package calleVo;

import com.google.protobuf.GeneratedMessageLite;

import unnamed.MessageLiteOrBuilder;
import unnamed.MessageBuilder;

/**
 * Adds nothing to MessageBuilder beyond this constructor.
 */
public final class ProtoBuilderFive extends MessageBuilder implements MessageLiteOrBuilder
{
    /**
     * The argument seeds the builder; pass a default instance.
     */
    public ProtoBuilderFive(final GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
