/*
 * Raw-typed protobuf-lite builder; the constructor forwards the default instance to Builder, so
 * any GeneratedMessageLite is accepted without generic type checks.
 */
package calleVo;

import com.google.protobuf.GeneratedMessageLite;

import com.google.protobuf.GeneratedMessageLite.Builder;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Implements MessageLiteOrBuilder; adds no state of its own.
 */
public final class ProtoBuilderFour extends Builder implements MessageLiteOrBuilder
{
    public ProtoBuilderFour(final GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
