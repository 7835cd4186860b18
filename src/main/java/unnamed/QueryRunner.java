/*
 * Runs raw read queries against the app database and returns the results as a list; a query cache
 * is created alongside.
 */
package unnamed;

import java.util.List;

public final class QueryRunner {
    public final AppDatabase database;
    public final QueryCache cache;

    public QueryRunner(AppDatabase database) {
        this.database = database;
        this.cache = new QueryCache(0);
    }

    public final List query(String query) {
        ReadQuery readQuery = new ReadQuery(query, 1);
        return (List) StringUtils3.performQuery(database, true, false, readQuery);
    }
}
