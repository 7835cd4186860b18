/*
 * Passes a value to ActionModeBase.setExtra. Kind 0 always passes the event's value; other kinds
 * pass a wrapped response value.
 */
package unnamed;

public final class ValueConsumer implements Consumer3 {
    public final int kind;
    public final ActionModeBase target;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                this.target.setExtra(((ValueEvent) obj).value);
                return;
            default:
                Object obj2 = ((ResponseWrapper) obj).value;
                // A null response value skips setExtra, so the current extra stays.
                if (obj2 != null) {
                    this.target.setExtra(obj2);
                    return;
                }
                return;
        }
    }

    public ValueConsumer(ActionModeBase actionModeBase, int i) {
        this.kind = i;
        this.target = actionModeBase;
    }
}
