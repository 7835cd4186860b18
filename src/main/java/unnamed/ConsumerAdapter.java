/*
 * Transformer that casts each incoming item to DispatchItem, passes it to the dispatcher along
 * with the stored connection, and always returns UnitValue.INSTANCE.
 */
package unnamed;

// Forwards an item to the dispatcher; mid selects which call is made
public final class ConsumerAdapter
        implements Transformer3 {
    public final int mid;
    public final Dispatcher sup;
    public final DatabaseConnection db;

    public ConsumerAdapter(Dispatcher dispatcher, DatabaseConnection connection, int mode) {
        mid = mode;
        sup = dispatcher;
        db = connection;
    }

    @Override
    public final Object transform(Object item) {
        // mid 0 calls dispatchPrimary. Any other value, negatives included, calls
        // dispatchSecondary. An item that is not a DispatchItem throws ClassCastException before
        // either call.
        switch (mid) {
            case 0 -> { sup.dispatchPrimary(db, (DispatchItem) item); }
            default -> { sup.dispatchSecondary(db, (DispatchItem) item); }
        }; return UnitValue.INSTANCE;
    }
}
