/*
 * Carries a ByteBuffer as a FileMetadata, exposed through a final field.
 */
package unnamed;

import java.nio.ByteBuffer;

/** Wraps a ByteBuffer. */
public final class ByteBufferInput extends FileMetadata {
  public final ByteBuffer buffer;

  public ByteBufferInput(ByteBuffer buffer) {
    this.buffer = buffer;
  }
}
