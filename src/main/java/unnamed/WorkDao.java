/*
 * Runs one transaction per id in a set. Each transaction pairs that id with the shared string in a
 * StringPair and hands both to a DispatchFunction through StringUtils3.runInTransaction on
 * taskExecutor.
 */
package unnamed;

import java.util.Set;

public final class WorkDao {
    public final TransactionScope taskExecutor;
    public final IdTracker tracker;

    public WorkDao(TransactionScope transactionScope) {
        this.taskExecutor = transactionScope;
        this.tracker = new IdTracker(6);
    }

    public final void scheduleAll(String string, Set set) {
        // An empty set runs no transaction; every element must be a String, or the cast in the
        // loop throws.
        for (String string2 : (Set<String>) set) {
            DispatchFunction dispatchFunction;
            StringPair stringPair = new StringPair(string2, string);
            StringUtils3.runInTransaction(this.taskExecutor, false, true, dispatchFunction = new DispatchFunction(14, this, stringPair));
        }
    }
}
