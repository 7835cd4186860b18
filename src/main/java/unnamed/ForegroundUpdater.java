/*
 * Holds what a foreground update needs: the work spec DAO taken from the given WorkDatabase, a
 * task executor and a progress tracker. The static block runs once, when the class loads, and
 * passes the class's tag string.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class ForegroundUpdater {
    public final AppDatabaseDao workSpecDao;
    public final ViewModelProvider progressTracker;
    public final WorkerHolder taskExecutor;

    static {
        CipherSuiteRegistry.toWorkTag("WMFgUpdater");
    }

    public ForegroundUpdater(WorkDatabase workDatabase, WorkerHolder taskExecutor, ViewModelProvider progressTracker) {
        this.taskExecutor = taskExecutor;
        this.progressTracker = progressTracker;
        this.workSpecDao = workDatabase.x();
    }
}
