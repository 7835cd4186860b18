/*
 * Database callback that writes the timestamp into the workspec row whose id is workSpecId. Kind 0
 * sets schedule_requested_at and returns the changed-row count as an Integer. Any other kind sets
 * last_enqueue_time and returns pr4.a. Each statement is closed in finally even when binding or
 * stepping fails.
 */
package unnamed;

public final class WorkSpecTimeUpdater implements we1 {
    public final long timestamp;
    public final int kind;
    public final String workSpecId;

    public WorkSpecTimeUpdater(int i, long j, String str) {
        this.kind = i;
        this.timestamp = j;
        this.workSpecId = str;
    }

    @Override
    public Object j(Object obj) {
        try {
            int i = this.kind;
            String str = this.workSpecId;
            long j = this.timestamp;
            DatabaseConnection connection = (DatabaseConnection) obj;
            switch (i) {
                case 0:
                    SqlStatement statement = connection.prepare("UPDATE workspec SET schedule_requested_at=? WHERE id=?");
                    int changes;
                    try {
                        // Parameters are 1-based: index 1 is the timestamp and index 2 is the id.
                        statement.bindLong(1, j);
                        statement.bindText(2, str);
                        statement.step();
                        // The count is read from the connection before the statement is closed.
                        changes = AppHelpers.changedRows(connection);
                    } finally {
                        statement.close();
                    }
                    return Integer.valueOf(changes);
                default:
                    SqlStatement statement2 = connection.prepare("UPDATE workspec SET last_enqueue_time=? WHERE id=?");
                    try {
                        statement2.bindLong(1, j);
                        statement2.bindText(2, str);
                        statement2.step();
                    } finally {
                        statement2.close();
                    }
                    return pr4.a;
            }
        } catch (Throwable th) {
            // Any throwable, checked ones included, is rethrown as the same object without
            // wrapping.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions from the statement without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        // The cast to T is erased at runtime, so it never fails and the original throwable is
        // thrown.
        throw (T) th;
    }
}
