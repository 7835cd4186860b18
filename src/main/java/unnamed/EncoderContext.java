/*
 * Sink for encoded fields: each method writes one value under a descriptor and returns an
 * EncoderContext, so calls can chain.
 */
package unnamed;

import java.io.IOException;

public interface EncoderContext {
    EncoderContext add(FieldDescriptor2 fieldDescriptor2, Object obj) throws IOException;

    EncoderContext addInt(FieldDescriptor2 fieldDescriptor2, int i) throws IOException;

    EncoderContext addLong(FieldDescriptor2 fieldDescriptor2, long j) throws IOException;
}
