/*
 * Wraps a Database for two operations: queryIdByName runs a ReadQuery through StringUtils3.execute
 * and casts the result to Long, while saveRecord runs a DispatchFunction built with this store
 * through the same helper, with the two boolean flags swapped.
 */
package unnamed;

public final
class AccountStore {
    public final Database database;
    public final RecordCache cache;

    public AccountStore(Database database) {
        this.database = database;
        this.cache = new RecordCache(1);
    }

    public final Long queryIdByName(String provider) {
        ReadQuery query = new ReadQuery(provider, 3);
        return (Long) StringUtils3.execute(database, true, false, query);
    }

    public final void saveRecord(Preference2 predicate) {
        DispatchFunction onDispatch = new DispatchFunction(7, this, predicate);
        StringUtils3.execute(database, false, true, onDispatch);
    }
}
