/*
 * Wraps an SqlDatabase as a DatabaseConnection. A statement class is picked from the first three
 * letters of the SQL text: PRA, SEL or WIT in any case gets an ag4 with empty bind arrays, and
 * everything else gets a SqliteStatementAdapter. close() closes the wrapped database.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

public final class StatementFactory implements DatabaseConnection {
    public final SqlDatabase connection;

    public StatementFactory(SqlDatabase sqlDatabase) {
        // getClass() makes a null database fail here with NullPointerException instead of on first
        // use.
        sqlDatabase.getClass();
        this.connection = sqlDatabase;
    }

    @Override
    public final PreparedStatementBase prepareStatement(String sql) {
        sql.getClass();
        SqlDatabase sqlDatabase = this.connection;
        sqlDatabase.getClass();
        // Only the prefix test uses g1's result; both statement types receive the original sql
        // string.
        String trimmed = StringUtils2.g1(sql).toString();
        // Text shorter than three characters after g1, such as "AB", skips the test and goes to
        // the adapter.
        if (trimmed.length() >= 3) {
            String prefix = trimmed.substring(0, 3);
            // Locale.ROOT keeps the upper-casing independent of the device language, so the prefix
            // matches the three literals below.
            String upperCase = prefix.toUpperCase(Locale.ROOT);
            upperCase.getClass();
            // PRAGMA, SELECT and WITH statements return rows.
            boolean returnsRows = false;
            // The hash picks a candidate and equals confirms it, so an unrelated prefix with a
            // colliding hash still leaves returnsRows false.
            switch (upperCase.hashCode()) {
                case 79487:
                    returnsRows = upperCase.equals("PRA");
                    break;
                case 81978:
                    returnsRows = upperCase.equals("SEL");
                    break;
                case 85954:
                    returnsRows = upperCase.equals("WIT");
                    break;
            }
            if (returnsRows) {
                ag4 statement = new ag4(sqlDatabase, sql);
                // Only the row-returning path sets these five arrays, each starting empty.
                statement.h = new int[0];
                statement.i = new long[0];
                statement.j = new double[0];
                statement.k = new String[0];
                statement.l = new byte[0][];
                return statement;
            }
        }
        return new SqliteStatementAdapter(sqlDatabase, sql);
    }

    @Override
    public final void close() throws IOException {
        this.connection.close();
    }
}
