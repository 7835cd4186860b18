/*
 * A continuation with an empty context that stores the value it is resumed with and drops its link
 * to the next continuation.
 */
package unnamed;

public final class ResumableContinuation2 implements Continuation {
    public Continuation next;
    public Object result;
    public ResumeState state;

    @Override
    public final CoroutineContext getContext() {
        return EmptyContext.instance;
    }

    @Override
    public final void resumeWith(Object result) {
        this.next = null;
        this.result = result;
    }
}
