/*
 * Iterator over exactly one value, which may be null.
 */
package unnamed;

public final class SingleValueIterator extends ListIteratorBase {
    public boolean consumed;
    public final Object value;

    public SingleValueIterator(Object value) {
        super(0);
        this.value = value;
    }

    @Override
    public boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public Object next() {
        // Once the value has been returned, later next calls go to ErrorLogger.noSuchElement and
        // then return null.
        if (!this.consumed) {
            this.consumed = true;
            return this.value;
        } else {
            ErrorLogger.noSuchElement();
            return null;
        }
    }
}
