/*
 * Continuation for a suspending task's run call: resuming stores the result, marks stateFlags and
 * calls run again with this object, whose saved fields carry progress between calls.
 */
package unnamed;

import java.io.Serializable;

public final class SuspendContinuation5 extends ContinuationBase {

    public Object value;

    public Object result;
    // the sign bit is set before re-entering the outer call
    public int stateFlags;
    public Serializable savedState;
    public int savedInt;
    public final SuspendingTask outer;

    public SuspendContinuation5(SuspendingTask outer,
                                ContinuationBase completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.outer.run(null, null, this);
    }
}
