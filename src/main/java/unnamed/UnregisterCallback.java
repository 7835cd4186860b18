/*
 * On n() it removes its key from the owner's callbacks map, which must be a HashMap or the cast
 * throws. a() and m() do nothing.
 */
package unnamed;

import java.util.HashMap;

public final class UnregisterCallback implements ba2 {

    public final CallbackRegistry owner;
    public final FlowState key;

    public UnregisterCallback(CallbackRegistry owner, FlowState key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void m() {
    }

    @Override
    public final void n() {
        ((HashMap)this.owner.callbacks).remove(this.key);
    }
}
