package unnamed;

/**
 * A function that transforms bytes.
 */
public interface BytesTransformer {
  /**
   * Contract for byte transforms; the meaning of n and mode is left to implementations.
   */
  byte[] transform(int n, byte[] buf, int mode);
}
