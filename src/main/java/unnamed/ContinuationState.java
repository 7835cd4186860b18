/*
 * Per-call state handed back to a ContinuationOwner. resume records the incoming value, sets the
 * top bit of stateBits while keeping the other bits, then re-enters the owner through continueFrom
 * with this object.
 */
package unnamed;

public final class ContinuationState extends ContinuationBase {
    public Coroutine2 resultOne;
    public Coroutine2 resultTwo;
    public Object pendingValue;
    public int stateBits;
    public final ContinuationOwner owner;

    public ContinuationState(ContinuationOwner owner, ContinuationHandle continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object resume(Object value) {
        this.pendingValue = value;
        this.stateBits |= Integer.MIN_VALUE;
        return ContinuationOwner.continueFrom(this.owner, this);
    }
}
