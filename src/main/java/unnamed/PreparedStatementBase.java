/*
 * Base for SQL statements bound to one connection and one SQL text, tracking whether the statement
 * has been closed.
 */
package unnamed;

public abstract class PreparedStatementBase implements SqlStatement {
    public boolean closed;
    public final DatabaseConnection connection;
    public final String sql;

    @Override
    public boolean getBoolean() {
        // Reads column 0 as a long; any nonzero value counts as true.
        return getLong(0) != 0L;
    }

    public final void checkNotClosed() {
        // Raises error code 21 once closed has been set.
        if (this.closed) {
            CoroutineContextOps.raiseError(21, "statement is closed");
            throw null;
        }
    }

    public PreparedStatementBase(DatabaseConnection connection, String sql) {
        this.connection = connection;
        this.sql = sql;
    }
}
