/*
 * Adapts ValueWriter2 binding calls to one of two targets chosen by the constructor. Every method
 * switches on kind to cast target and forward the call.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

import java.io.Closeable;

// Kind 0 binds straight to an SQLiteProgram, kind 1 forwards to a StatementDelegate.
public class BindableStatement implements ValueWriter2 {
    /**
     * Fixed by the constructor; any value other than 0 takes the delegate path.
     */
    public final int kind;
    public final Closeable target;

    private final void reset() {
    }

    @Override
    public final void close() {
        // Only a wrapped SQLiteProgram is closed; a delegate is left open by this call.
        switch (this.kind) {
            case 0:
                ((SQLiteProgram) this.target).close();
                return;
            default:
                return;
        }
    }

    @Override
    public final void putNull(int i) {
        switch (this.kind) {
            case 0:
                ((SQLiteProgram) this.target).bindNull(i);
                return;
            default:
                ((StatementDelegate) this.target).putNull(i);
                return;
        }
    }

    @Override
    public final void putDouble(int i, double d) {
        switch (this.kind) {
            case 0:
                ((SQLiteProgram) this.target).bindDouble(i, d);
                return;
            default:
                ((StatementDelegate) this.target).putDouble(i, d);
                return;
        }
    }

    /**
     * The value comes before the index here, and the pair is swapped into bindLong(index, value).
     * The delegate gets them in the incoming order.
     */
    @Override
    public final void putLong(long j, int i) {
        switch (this.kind) {
            case 0:
                ((SQLiteProgram) this.target).bindLong(i, j);
                return;
            default:
                ((StatementDelegate) this.target).putLong(j, i);
                return;
        }
    }

    @Override
    public final void putBlob(int i, byte[] bArr) {
        switch (this.kind) {
            case 0:
                ((SQLiteProgram) this.target).bindBlob(i, bArr);
                return;
            default:
                ((StatementDelegate) this.target).putBlob(i, bArr);
                return;
        }
    }

    @Override
    public final void putString(int i, String str) {
        switch (this.kind) {
            case 0:
                // A null string throws here before binding, but only on the SQLiteProgram path;
                // the delegate receives null as given.
                str.getClass();
                ((SQLiteProgram) this.target).bindString(i, str);
                return;
            default:
                ((StatementDelegate) this.target).putString(i, str);
                return;
        }
    }

    public BindableStatement(SQLiteProgram sQLiteProgram) {
        this.kind = 0;
        // A null program fails at construction rather than at the first bind.
        sQLiteProgram.getClass();
        this.target = sQLiteProgram;
    }

    public BindableStatement(StatementDelegate delegate) {
        this.kind = 1;
        this.target = delegate;
    }
}
