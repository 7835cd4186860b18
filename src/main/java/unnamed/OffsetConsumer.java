/*
 * Reacts to an integer count: when count times step, added to min, goes beyond max, it asks the
 * target's l to move position to a clamped offset. kind only selects whether target is a
 * LocationRepository or a LocationManageAdapter, and both branches run the same steps.
 */
package unnamed;

public final class OffsetConsumer implements Consumer3 {
    public final Binding target;
    /**
     * 0 casts target to LocationRepository and any other value casts it to LocationManageAdapter.
     */
    public final int kind;
    public final int step;
    public final int min;
    public final int max;
    public final int position;

    public OffsetConsumer(Binding target, int step, int min, int max, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.step = step;
        this.min = min;
        this.max = max;
        this.position = position;
    }

    @Override
    public final void accept(Object obj) {
        Integer num = (Integer) obj;
        switch (this.kind) {
            case 0:
                LocationRepository repository = (LocationRepository) this.target;
                // f() runs for every value, before the overflow test.
                repository.f();
                // The offset expression reduces to max minus count times step, floored at 0.
                // Example: min 100, max 500, step 50, count 9 gives 450; 100 + 450 > 500, so j1
                // gets max(500 - 450, 0) = 50. With count 8, 100 + 400 = 500 is not greater than
                // max, so nothing moves.
                int intValue = num.intValue() * this.step;
                int start = this.min;
                if (start + intValue > this.max) {
                    repository.l.j1(this.position, Math.max(start + (this.max - start) - intValue, 0));
                    break;
                }
                break;
            default:
                LocationManageAdapter adapter = (LocationManageAdapter) this.target;
                adapter.f();
                int intValue2 = num.intValue() * this.step;
                int start2 = this.min;
                if (start2 + intValue2 > this.max) {
                    adapter.l.j1(this.position, Math.max(start2 + (this.max - start2) - intValue2, 0));
                    break;
                }
                break;
        }
    }
}
