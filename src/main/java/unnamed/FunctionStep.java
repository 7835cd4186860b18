/*
 * JobBase whose await simply hands the callback to the inherited awaitResult.
 */
package unnamed;

public final class FunctionStep extends JobBase implements DeferredValue {

    @Override
    public final Object await(ResumeCallback callback) {
        return this.awaitResult(callback);
    }

    public FunctionStep(boolean active) {
        super(active);
    }
}
