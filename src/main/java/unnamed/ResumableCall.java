/*
 * Holds continuation state for a resumable call on its owner, with fields keeping values across
 * suspension. On resume it stores the result, sets the top bit of flags, and re-enters the owner's
 * dispatch with this object.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ResumableCall extends ContinuationBase {
	public LinkedHashMap state;
	public String key;
	public Object result;
	public ResumableHost parent;
	public ResumableContinuation2 coroutineContext;
	public int flags;
	public int index;
	public final ResumableHost owner;

	public ResumableCall(ResumableHost resumableHost, IntrinsicContinuation intrinsicContinuation) {
		super(intrinsicContinuation);
		this.owner = resumableHost;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.flags |= Integer.MIN_VALUE;
		return ResumableHost.dispatch(this.owner, null, this);
	}
}
