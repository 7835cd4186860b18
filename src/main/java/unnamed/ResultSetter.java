package unnamed;

/**
 * Stores each received value in its holder and then aborts by throwing a {@code SuspendException}.
 */
public final class ResultSetter implements ValueCollector {
    public final int kind;

    public final ObjectHolder target;

    public ResultSetter(int i, ObjectHolder holder) {
        this.kind = i;
        this.target = holder;
    }

    /**
     * Never returns normally; both kinds store the value and throw, which ends collection after
     * the first value.
     */
    @Override
    public final Object resumeWith(Object t, ContinuationHandle continuation) {
        switch (this.kind) {
            case 0:
                this.target.value = t;
                throw new SuspendException(this);
            default:
                this.target.value = t;
                throw new SuspendException(this);
        }
    }
}
