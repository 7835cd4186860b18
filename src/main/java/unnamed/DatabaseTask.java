/*
 * A Supplier3 whose call passes a DatabaseOperation to the manager's workDatabase and then
 * schedules work with the manager's configuration, database and schedulers, returning
 * UnitResult.INSTANCE. The constructor chosen fixes kind: the manager-first one sets 0 and the
 * id-first one sets 1.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class DatabaseTask implements Supplier3 {
    public final int kind;
    public final WorkManagerDatabase manager;
    public final String workSpecId;

    @Override // unnamed.Supplier3
    public final Object call() {
        int i = this.kind;
        UnitResult unit = UnitResult.INSTANCE;
        WorkManagerDatabase manager = this.manager;
        String str = this.workSpecId;
        switch (i) {
            case 0:
                WorkDatabase workDatabase = manager.workDatabase;
                workDatabase.getClass();
                // Kind 0 passes 1 as the operation's last argument and kind 1 passes 0; scheduling
                // runs only after o returns normally.
                workDatabase.o(new DatabaseOperation(workDatabase, str, manager, 1));
                WorkScheduling.schedule(manager.configuration, manager.workDatabase, manager.schedulers);
                return unit;
            default:
                // getClass here only forces a NullPointerException for a null id before the
                // database is touched.
                str.getClass();
                WorkDatabase workDatabase2 = manager.workDatabase;
                workDatabase2.getClass();
                workDatabase2.o(new DatabaseOperation(workDatabase2, str, manager, 0));
                WorkScheduling.schedule(manager.configuration, workDatabase2, manager.schedulers);
                return unit;
        }
    }

    public DatabaseTask(WorkManagerDatabase manager, String str) {
        this.kind = 0;
        this.manager = manager;
        this.workSpecId = str;
    }

    public DatabaseTask(String str, WorkManagerDatabase manager) {
        this.kind = 1;
        this.workSpecId = str;
        this.manager = manager;
    }
}
