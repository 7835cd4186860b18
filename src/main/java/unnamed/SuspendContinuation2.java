/*
 * Continuation for a suspending call on SuspendHelper. invokeSuspend stores the result, ORs the
 * sign bit into label while keeping its lower bits, and calls owner.execute again with itself.
 */
package unnamed;

public final class SuspendContinuation2
        extends ContinuationBase {
    public Object result;
    public int label;
    public final SuspendHelper owner;
    public SuspendHelper helper;
    public int[] spilledInts;

    public SuspendContinuation2(SuspendHelper owner, CoroutineCallback completion) {
        super(completion); this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label = label | Integer.MIN_VALUE;
        return owner.execute(null, this);
    }
}
