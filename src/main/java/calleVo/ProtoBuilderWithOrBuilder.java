package calleVo;

import com.google.protobuf.GeneratedMessageLite;

import unnamed.MessageBuilder;

/**
 * Thin builder over the parent's copy-on-write logic; adds only the ProtoOrBuilderMarker type.
 */
public final class ProtoBuilderWithOrBuilder extends MessageBuilder implements ProtoOrBuilderMarker
{
    /**
     * The argument must be the message's default instance.
     */
    public ProtoBuilderWithOrBuilder(final GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
