/*
 * Continuation frame for a suspending collect on a StateOwner. It keeps the owner, the values
 * saved across suspension and the resumed result.
 */
package unnamed;

public final class SuspendingStateMachine extends ContinuationBase {
    public final StateOwner owner;

    public StateOwner flow;

    public ValueCollector collector;

    public Object result;

    public int stateBits;

    public SuspendingStateMachine(StateOwner stateOwner, ContinuationBase continuation) {
        super(continuation);
        this.owner = stateOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of stateBits on resume, then re-enters collect with this frame as the
        // continuation.
        this.stateBits |= Integer.MIN_VALUE;
        return StateOwner.collect(this.owner, this);
    }
}
