/*
 * Per-message-type operations that work on untyped message objects: merging, freezing, checking
 * initialization, creating builders, measuring and writing fields (plain or in message-set form),
 * and comparing content.
 */
package unnamed;

import java.io.IOException;

public interface MessageSchema {
    void mergeFrom(Object message, Object other);

    void makeImmutable(Object message);

    boolean isInitialized(Object message);

    Message2 newBuilder();

    int getSerializedSize(Message2 message);

    void writeFields(Object message, FieldWriter writer, ExtensionSink extensions) throws IOException;

    int getSerializedSizeAsMessageSet(Message2 message);

    boolean hasSameContent(Message2 message, Message2 other);

    void writeFieldsAsMessageSet(Object message, ConcurrentCache cache) throws IOException;
}
