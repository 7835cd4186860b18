package calleVo;

import com.google.protobuf.GeneratedMessageLite;

import com.google.protobuf.GeneratedMessageLite.Builder;

/**
 * Differs from siblings only by implementing ProtoOrBuilderMarkerTwo.
 */
public final class ProtoBuilderThree extends Builder implements ProtoOrBuilderMarkerTwo
{
    /**
     * Give the default instance of the message being built.
     */
    public ProtoBuilderThree(final GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
