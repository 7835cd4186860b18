/*
 * Defers creating the real database open helper until it is first needed, holding it in a lazy
 * Codec fed by IndexedLambda(this, 6). The constructor only stores the configuration.
 * getSupportDatabase forces creation and then asks the helper for its database, passing true.
 * close and setWriteAheadLoggingEnabled first check whether the helper exists, so they never
 * create it just to act on it.
 */
package unnamed;

import android.content.Context;

public final class LazyOpenHelper implements SqliteDatabaseHandle {
   public final Context context;
   public final String databaseName;
   public final AlertDialogBuilder2 callback;
   public final boolean readOnly;
   public final boolean debug;
   public final Codec delegate;
   /**
    * Last write-ahead-logging setting requested, recorded even before the helper exists.
    */
   public boolean writeAheadLogging;

   public LazyOpenHelper(final Context context, final String databaseName, final AlertDialogBuilder2 callback, final boolean readOnly, final boolean debug) {
      super();

      this.context = context;
      this.databaseName = databaseName;
      this.callback = callback;
      this.readOnly = readOnly;
      this.debug = debug;

      // lazily creates the underlying open helper
      IndexedLambda factory = new IndexedLambda(this, 6);
      // Nothing is opened here; the factory runs on the first getValue call.
      this.delegate = new Codec(factory);
   }

   @Override
   public final SqliteDatabase getSupportDatabase() {
      return ((SupportOpenHelper) this.delegate.getValue()).getDatabase(true);
   }

   @Override
   public final void close() {
      // If the helper was never created there is nothing to close, and calling getValue would
      // create it.
      if (this.delegate.currentValue != ElementKey.UNINITIALIZED) {
         ((SupportOpenHelper) this.delegate.getValue()).close();
      }
   }

   @Override
   public final String getDatabaseName() {
      return this.databaseName;
   }

   @Override
   public final void setWriteAheadLoggingEnabled(boolean enabled) {
      // The flag is forwarded only to an existing helper; it is stored in the field either way.
      if (this.delegate.currentValue != ElementKey.UNINITIALIZED) {
         SupportOpenHelper helper = (SupportOpenHelper) this.delegate.getValue();
         helper.setWriteAheadLoggingEnabled(enabled);
      }

      this.writeAheadLogging = enabled;
   }

}
