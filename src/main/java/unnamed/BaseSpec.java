/*
 * Abstract ContextElement base that shares a single static default CompleteHandler instance.
 */
package unnamed;

public abstract class BaseSpec implements ContextElement {
    public static final CompleteHandler DEFAULT_SPEC = new CompleteHandler(23);
}
