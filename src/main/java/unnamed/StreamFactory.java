/*
 * Interface with two operations that each take a time in milliseconds: opening a stream that
 * returns a Callback, and writing data.
 */
package unnamed;

public interface StreamFactory {
  Callback openStream(long timeMillis, TimeoutCoroutine task, CoroutineContext context);

  void writeData(long timeMillis, DispatchedContext continuation);
}
