package calleVo;

import com.google.protobuf.GeneratedMessageLite;

import unnamed.MessageBuilder;
import unnamed.OrBuilderMarker;

/**
 * Implements OrBuilderMarker rather than MessageLiteOrBuilder directly.
 */
public final class ProtoBuilderFour extends MessageBuilder implements OrBuilderMarker
{
    /**
     * Expects the built message's default instance as its base.
     */
    public ProtoBuilderFour(final GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
