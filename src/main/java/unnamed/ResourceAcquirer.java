/*
 * A closable resource with a single dispose entry point that takes a flag, a coroutine body and a
 * continuation.
 */
package unnamed;

public interface ResourceAcquirer extends AutoCloseable {
    Object dispose(boolean flag, CoroutineBody coroutineBody, ContinuationBase continuationBase);
}
