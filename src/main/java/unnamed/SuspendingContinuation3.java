/*
 * Continuation holding state fields for a suspending call on its owner. resumeWith stores the
 * result, sets the top bit of labelBits, and re-enters owner.runSuspended with this continuation.
 */
package unnamed;

import java.io.Serializable;

public final class SuspendingContinuation3 extends ContinuationBase {
	public boolean completed;
	public int labelBits;
	public Serializable key;
	public CoroutineContext subscriber;
	public SuspendTarget target;
	public Coroutine2 flow;
	public Coroutine2 nextFlow;
	public Object value;
	public Object input;
	public final SuspendingOwner owner;

	public SuspendingContinuation3(SuspendingOwner owner, ContinuationBase continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object resumeWith(Object result) {
		this.input = result;
		// OR-ing with -2147483648 sets only the sign bit and leaves the lower label bits as they
		// were.
		this.labelBits |= -2147483648;
		return this.owner.runSuspended(false, null, ((ContinuationBase)this));
	}
}
