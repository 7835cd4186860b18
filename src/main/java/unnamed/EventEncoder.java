/*
 * Single callback that encodes a BaseRequest using a StreamObserver context.
 */
package unnamed;

public interface EventEncoder {
  void encode(StreamObserver context, BaseRequest request);
}
