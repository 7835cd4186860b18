/*
 * Closeable handle exposing a database connection, its name, and a write-ahead logging switch.
 */
package unnamed;

import java.io.Closeable;

public abstract interface SqliteDatabaseHandle extends Closeable {

    DatabaseConnection getSupportDatabase();
    String getDatabaseName();
    void setWriteAheadLoggingEnabled(boolean enabled);
}
