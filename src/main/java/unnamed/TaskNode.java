/*
 * Copyable task node holding keyed child transformers and exposing a handle.
 */
package unnamed;

public interface TaskNode extends StringCallback2 {
    void attachChildren(Transformer3[] children, Transformer3 parent);

    TaskNode copy();

    TaskHandle getHandle();

    void putChild(String key, Transformer3 child);

}
