/*
 * Statement wrapper over a native connection. Construction prepares the SQL natively, and each
 * bind call checks that the wrapper is open before forwarding to the native statement. step() only
 * executes and reports that no row is available, so the column getters fail with "no row" and the
 * column count is 0. close() closes the native statement before marking the wrapper closed.
 */
package unnamed;

import java.io.IOException;

public final class SqliteStatementAdapter extends PreparedStatementBase {
    public final NativeStatement statement;

    /**
     * Both arguments are null-checked after the super call, so a null fails before the native
     * statement is prepared.
     */
    public SqliteStatementAdapter(NativeConnection nativeConnection, String str) {
        super(nativeConnection, str);
        nativeConnection.getClass();
        str.getClass();
        // The native statement is prepared once, here, and every later call uses that same
        // statement.
        this.statement = nativeConnection.prepare(str);
    }

    @Override
    public final void bindBlob(int i, byte[] bArr) {
        checkNotClosed();
        this.statement.bindBlob(i, bArr);
    }

    @Override
    public final void bindDouble(int i, double d) {
        checkNotClosed();
        this.statement.bindDouble(i, d);
    }

    @Override
    public final void bindLong(long j, int i) {
        checkNotClosed();
        this.statement.bindLong(j, i);
    }

    @Override
    public final void bindNull(int i) {
        checkNotClosed();
        this.statement.bindNull(i);
    }

    @Override
    public final void bindString(int i, String str) {
        // A null string fails here, before the closed check; the other bind methods do not test
        // their values.
        str.getClass();
        checkNotClosed();
        this.statement.bindText(i, str);
    }

    @Override
    public final void close() throws IOException {
        this.statement.close();
        // closed is set only after the native close returns, so if that close throws, the wrapper
        // still counts as open.
        this.closed = true;
    }

    @Override
    public final byte[] getBlob(int i) {
        checkNotClosed();
        // No row is ever exposed, so reading any column fails with code 21 and "no row".
        CoroutineContextOps.fail(21, "no row");
        throw null;
    }

    @Override
    public final int getColumnCount() {
        checkNotClosed();
        // Returns zero columns, consistent with step() never yielding a row.
        return 0;
    }

    @Override
    public final String getColumnName(int i) {
        checkNotClosed();
        CoroutineContextOps.fail(21, "no row");
        throw null;
    }

    @Override
    public final long getLong(int i) {
        checkNotClosed();
        CoroutineContextOps.fail(21, "no row");
        throw null;
    }

    @Override
    public final String getString(int i) {
        checkNotClosed();
        CoroutineContextOps.fail(21, "no row");
        throw null;
    }

    @Override
    public final boolean isNull(int i) {
        checkNotClosed();
        CoroutineContextOps.fail(21, "no row");
        throw null;
    }

    /**
     * Does nothing: the native statement and its bindings are left untouched.
     */
    @Override
    public final void reset() {
    }

    @Override
    public final boolean step() {
        checkNotClosed();
        // Runs the statement through the native statement's executor, then returns false
        // regardless of outcome. Callers therefore see the statement as finished after one step.
        this.statement.executor.execute();
        return false;
    }
}
