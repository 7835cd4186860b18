/*
 * Collects the settings used to build the WorkManager Room database: context, name, executors,
 * callbacks, migrations and flags. Defaults include automatic journal mode, a -1 rollback timeout,
 * destructive migration allowed and migration required. addMigrations is the only method: it
 * records each migration's start and end versions and registers each migration in the
 * MigrationRegistry held by typeConverters.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.concurrent.Executor;

public final class WorkDatabaseBuilder {
    public final Context context;
    public final String databaseName;
    public final long rollbackTimeout;
    public Executor transactionExecutor;
    public Executor queryExecutor;
    public ErrorConsumer openHelperFactory;
    public boolean allowMainThreadQueries;
    public final ArrayList callbacks;
    public final ArrayList migrations;
    public final LinkedHashSet migrationsNotRequired;
    public final LinkedHashSet migrationsRequired;
    public final ArrayList autoMigrationSpecs;
    public final MigrationRegistry typeConverters;
    public final p10 databaseClass;
    public final AutoJournalMode journalMode;
    public boolean allowDestructiveMigration;
    public final boolean requireMigration;
    public boolean multiInstanceInvalidation;
    public boolean recreateFromCopy;

    public WorkDatabaseBuilder(Context context, String str) {
        this.context = context;
        this.databaseName = str;
        this.callbacks = new ArrayList();
        this.migrations = new ArrayList();
        this.journalMode = AutoJournalMode.AUTOMATIC;
        this.rollbackTimeout = -1L;
        this.migrationsNotRequired = new LinkedHashSet();
        this.migrationsRequired = new LinkedHashSet();
        this.autoMigrationSpecs = new ArrayList();
        this.allowDestructiveMigration = true;
        this.requireMigration = true;
        this.typeConverters = new MigrationRegistry(1);
        // The class to build is fixed to WorkDatabase.
        this.databaseClass = ClassUtils.kotlinClass(WorkDatabase.class);
    }

    public final void addMigrations(MigrationStep... migrations) {
        for (MigrationStep migration : migrations) {
            // Both ends go into an ordered set that keeps each version once, e.g. migrations 1→2
            // and 2→3 give {1, 2, 3}.
            this.migrationsRequired.add(migration.startVersion);
            this.migrationsRequired.add(migration.endVersion);
        }
        // The varargs array is copied before registration, so the loop works on a snapshot of the
        // caller's array.
        MigrationStep[] migrationsCopy = Arrays.copyOf(migrations, migrations.length);
        MigrationRegistry converter = this.typeConverters;
        for (MigrationStep migration : migrationsCopy) {
            converter.add(migration);
        }
    }
}
