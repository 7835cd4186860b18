/*
 * Per-file lock pair: every instance for the same filename shares one ReentrantLock from a static
 * registry. When asked, it also carries a ChoreographerHost whose e field holds the filename with
 * ".lck" appended.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class SharedFileLock {
    public static final LinkedHashMap lockMap = new LinkedHashMap();
    public static final Action2 mapMonitor = new Action2(12);
    public final ReentrantLock threadLock;
    public final ChoreographerHost fileLock;

    public SharedFileLock(String filename, boolean shouldLockFile) {
        Object appliedConstraintSet;
        // The registry is read and filled under mapMonitor, so two threads creating the first lock
        // for a name still end up with one shared lock.
        synchronized (mapMonitor) {
            LinkedHashMap linkedHashMap = lockMap;
            appliedConstraintSet = linkedHashMap.get(filename);
            if (appliedConstraintSet == null) {
                appliedConstraintSet = new ReentrantLock();
                linkedHashMap.put(filename, appliedConstraintSet);
            }
        }
        ChoreographerHost lockFileHolder = null;
        this.threadLock = (ReentrantLock) appliedConstraintSet;
        if (shouldLockFile) {
            lockFileHolder = new ChoreographerHost();
            lockFileHolder.e = filename.concat(".lck");
        }
        this.fileLock = lockFileHolder;
    }
}
