/*
 * Reads one field from the snapshot held by AbstractFieldSource. The selector value chooses both
 * the field and the snapshot type the snapshot is cast to, and provide returns the same value as
 * get.
 */
package unnamed;

public final class FieldSelector extends AbstractFieldSource implements ValueSupplier {
    /**
     * 0 and 1 both read text and 2 reads count from a DataSnapshot; 3 to 5, and any value outside
     * 0 to 9, read a DataListSnapshot. 7 to 9 read a DataValueSnapshot, and a snapshot of another
     * type makes the cast throw ClassCastException.
     */
    public int selector;

    @Override
    public final Object provide() {
        return this.get();
    }

    @Override
    public final StateFlowSource asStateFlow() {
        ClassUtils.INSTANCE.getClass();
        return this;
    }

    @Override
    public final Object get() {
        switch (this.selector) {
            case 0:
                return ((DataSnapshot) this.snapshot).text;
            case 1:
                return ((DataSnapshot) this.snapshot).text;
            case 2:
                return ((DataSnapshot) this.snapshot).count;
            case 3:
                return ((DataListSnapshot) this.snapshot).items;
            case 4:
                return ((DataListSnapshot) this.snapshot).labels;
            case 5:
                return ((DataListSnapshot) this.snapshot).dates;
            case 6:
                return ((DataSnapshot) this.snapshot).inner.text;
            case 7:
                return ((DataValueSnapshot) this.snapshot).values;
            case 8:
                return ((DataValueSnapshot) this.snapshot).flags;
            case 9:
                return ((DataValueSnapshot) this.snapshot).ids;
            default:
                return ((DataListSnapshot) this.snapshot).extra;
        }
    }

    /**
     * Every super argument is null or 0 and selector starts at 0, so both must be set before get
     * gives a useful value.
     */
    protected FieldSelector() {
        super(null, null, null, null, 0);
    }
}
