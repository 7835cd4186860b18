/*
 * SQLite cursor factory that binds stored query arguments into each query before its cursor is
 * built. The arguments come from owner.holder.value, which must already hold a QueryArguments when
 * the query runs. QueryArguments keeps parallel arrays: a type code and one value array per type.
 * After binding, a plain SQLiteCursor is returned over the same driver, table and query.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import java.util.Objects;

public final class BindingCursorFactory implements SQLiteDatabase.CursorFactory {
    public final QueryCursorSource owner;

    public BindingCursorFactory(QueryCursorSource owner1) {
        this.owner = owner1;
    }

    @Override // android.database.sqlite.SQLiteDatabase.CursorFactory
    public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        ValueHolder holder = this.owner.holder;
        SQLiteCursorDriver driver2 = driver;
        ValueWriter2 statement = new BindableStatement(Objects.requireNonNull(query));
        QueryArguments bindings = (QueryArguments) holder.value;
        // The arrays are indexed by bind position, and SQLite positions start at 1, so slot 0 is
        // never read; a length of 4 binds positions 1 to 3.
        int bindingsSize = bindings.argTypes.length;
        // bind every argument according to its recorded type
        for (int argIndex = 1; argIndex < bindingsSize; argIndex++) {
            // Type codes are 1 long, 2 double, 3 string, 4 blob and 5 null; any other code leaves
            // that position unbound.
            switch (bindings.argTypes[argIndex]) {
                case 1:
                    statement.bindLong(bindings.longArgs[argIndex], argIndex);
                    break;
                case 2:
                    statement.bindDouble(argIndex, bindings.doubleArgs[argIndex]);
                    break;
                case 3:
                    String bindArg = bindings.stringArgs[argIndex];
                    // getClass() throws NullPointerException for a null string before anything is
                    // bound; a SQL NULL needs code 5 instead.
                    bindArg.getClass();
                    statement.bindString(argIndex, bindArg);
                    break;
                case 4:
                    byte[] bindArg2 = bindings.blobArgs[argIndex];
                    bindArg2.getClass();
                    statement.bindBlob(argIndex, bindArg2);
                    break;
                case 5:
                    statement.bindNull(argIndex);
                    break;
            }
        }
        return new SQLiteCursor(driver2, editTable, query);
    }
}
