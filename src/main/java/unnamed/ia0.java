/*
 * Interface passed to FlowCollectContinuation as its completion and to MappedFlow.b as the
 * continuation.
 */
package unnamed;

public interface ia0 {
    ya0 f();

    void g(Object result);
}
