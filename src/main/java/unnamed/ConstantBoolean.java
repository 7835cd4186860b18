/*
 * Item filter that ignores its input: canRetry() and accepts() both return the one boolean fixed
 * at construction, whatever size is passed.
 */
package unnamed;

public final class ConstantBoolean implements ItemFilter {
    public final boolean value;

    public ConstantBoolean(boolean value) {
        this.value = value;
    }

    @Override // unnamed.ItemFilter
    public final boolean canRetry() {
        return this.value;
    }

    @Override // unnamed.ItemFilter
    public final boolean accepts(MeasuredSize size) {
        return this.value;
    }
}
