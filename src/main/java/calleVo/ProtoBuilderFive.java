/*
 * Raw-typed protobuf-lite builder whose constructor passes the given default instance straight to
 * Builder, so the message type is unchecked at compile time.
 */
package calleVo;

import com.google.protobuf.GeneratedMessageLite;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite.Builder;

/**
 * Adds nothing to Builder beyond this constructor.
 */
public final class ProtoBuilderFive extends Builder implements MessageLiteOrBuilder
{
    public ProtoBuilderFive(final GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
