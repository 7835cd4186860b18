/*
 * Claims and releases a slot on an n64 owner in two steps. a() succeeds only when minStart is
 * negative: it records owner.l, lowers owner.m to that value if needed, and returns true. b()
 * resets this request to -1 with no pending context and returns owner.u of the recorded value.
 */
package unnamed;

public final class RangeRequest extends l4 {
    public long minStart;
    public DispatchedContext pending;

    @Override
    public final boolean a(ObjectPool4 objectPool4) {
        n64 owner = (n64) objectPool4;
        long current = this.minStart;
        if (current >= 0) {
            return false;
        }
        long index = owner.l;
        if (index < owner.m) {
            owner.m = index;
        }
        this.minStart = index;
        return true;
    }

    @Override
    public final ia0[] b(ObjectPool4 objectPool4) {
        n64 owner = (n64) objectPool4;
        long current = this.minStart;
        this.minStart = -1;
        this.pending = null;
        return owner.u(current);
    }
}
