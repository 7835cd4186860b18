/*
 * Continuation used to resume Serializer.serialize: invokeSuspend stores the incoming result, sets
 * the sign bit of resultFlags while keeping its lower bits, and calls serialize again with this
 * object as the continuation.
 */
package unnamed;

public final class ResumableContinuation extends ContinuationBase {
    public ContinuationDelegate continuation;
    public boolean isFirstCall;
    public Object result;
    public int resultFlags;
    public final Serializer owner;

    public ResumableContinuation(Serializer serializer, ContinuationBase completion) {
        super(completion);
        this.owner = serializer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.serialize(null, this);
    }
}
