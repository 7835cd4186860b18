/*
 * Request source that builds requests from a mode, block and continuation, and dispatches.
 */
package unnamed;

public interface RequestFactory extends RequestSource {
    Object buildRequest(TransactionMode mode, TransactionBlock block, BaseCoroutine continuation);

    Object dispatch(BaseCoroutine continuation);
}
