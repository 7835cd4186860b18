/*
 * Raw-typed protobuf-lite builder whose constructor forwards the given default instance to Builder
 * unchanged, with no generic type checks.
 */
package calleVo;

import com.google.protobuf.GeneratedMessageLite;

import com.google.protobuf.GeneratedMessageLite.Builder;

/**
 * Differs from siblings only by implementing StaticDataOrBuilder.
 */
public final class ProtoBuilderThree extends Builder implements StaticDataOrBuilder
{
    public ProtoBuilderThree(final GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
