/*
 * Continuation frame whose fields keep ContinuationOwner.execute's state across suspensions. p
 * stores the resumed value, flags the label and calls execute again with this frame.
 */
package unnamed;

public final class SuspendingContinuation extends ka0 {
	public Object lastValue;
	public Continuation2 session;
	public Object result;
	public int label;
	public final ContinuationOwner owner;
	public int count;

	public SuspendingContinuation(ContinuationOwner owner, ia0 continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object p(Object obj) {
		this.result = obj;
		// the sign bit marks this call as a resumption
		this.label |= Integer.MIN_VALUE;
		return this.owner.execute(null, this);
	}
}
