/*
 * Consumes Integer values and stores them into the owner model's countState, with switchId
 * choosing the rule. Case 0 writes only when the count goes from non-positive to positive, and any
 * other id always writes. Each write uses a compareAndSet retry loop.
 */
package unnamed;

public final class ValueConsumer2 implements Consumer3 {
    public final int switchId;
    public final StateOwner owner;

    public ValueConsumer2(StateOwner owner, int i) {
        this.switchId = i;
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.switchId;
        StateOwner owner = this.owner;
        switch (i) {
            case 0:
                Integer newValue = (Integer) obj;
                int intValue = newValue;
                ViewModelState viewModelState = owner.model.countState;
                int intValue2 = ((Number) viewModelState.getValue()).intValue();
                int wasPositive = 1;
                if (intValue2 <= 0) {
                    wasPositive = 0;
                }
                int isPositive = intValue <= 0 ? 0 : 1;
                // Only update when the value turns from non-positive to positive.
                if (wasPositive != isPositive && isPositive > 0) {
                    // The loop retries until no other writer has changed the state between reading
                    // it and swapping in the new value.
                    do {
                        obj = viewModelState.getValue();
                        ((Number) obj).intValue();
                    } while (!viewModelState.compareAndSet(obj, newValue));
                    return;
                }
                return;
            default:
                // Any switchId other than 0 stores the incoming value with no condition.
                Integer newValue3 = (Integer) obj;
                newValue3.intValue();
                ViewModelState viewModelState2 = owner.model.countState;
                do {
                    obj = viewModelState2.getValue();
                    ((Number) obj).intValue();
                } while (!viewModelState2.compareAndSet(obj, newValue3));
                return;
        }
    }
}
