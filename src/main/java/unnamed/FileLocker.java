/*
 * Serializes work on a named resource. Every instance built with the same name shares one
 * ReentrantLock from a static map. acquire can also take an exclusive file lock on name.lck in the
 * given directory, which excludes other processes. Callers must pair acquire with release on the
 * same thread, because release always unlocks the thread lock.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class FileLocker {
    /**
     * Keyed by name; entries are never removed, and access is guarded by synchronizing on the map
     * itself.
     */
    public static final HashMap LOCKS = new HashMap();

    public final Lock threadLock;
    public final boolean processLockEnabled;
    public final File lockFile;
    public FileChannel lockChannel;

    public FileLocker(String name, File lockDir, boolean processLock) {
        this.processLockEnabled = processLock;
        // A null directory leaves lockFile null, so a later acquire(true) takes only the thread
        // lock.
        this.lockFile = lockDir != null ? new File(lockDir, name.concat(".lck")) : null;
        Lock lock;
        // Makes the get-then-put atomic, so two constructors racing on one name end up with the
        // same lock object.
        synchronized (LOCKS) {
            lock = (Lock) LOCKS.get(name);
            if (lock == null) {
                lock = new ReentrantLock();
                LOCKS.put(name, lock);
            }
        }
        this.threadLock = lock;
    }

    // Takes the in-process lock and, if requested, an exclusive lock on the lock file.
    public final void acquire(boolean fileLock) {
        this.threadLock.lock();
        if (fileLock) {
            File file = this.lockFile;
            try {
                if (file == null) {
                    // Thrown only to reach the catch below, which clears lockChannel while the
                    // thread lock stays held.
                    throw new IOException("No lock directory was provided.");
                }
                File parentFile = file.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                FileChannel channel = new FileOutputStream(this.lockFile).getChannel();
                // Blocks until no other process holds a lock on this file.
                channel.lock();
                this.lockChannel = channel;
            } catch (IOException unused) {
                this.lockChannel = null;
            }
        }
    }

    public final void release() {
        try {
            FileChannel fileChannel = this.lockChannel;
            if (fileChannel != null) {
                // Closing the channel also releases its file lock.
                fileChannel.close();
            }
        } catch (IOException unused) {
        }
        // Runs even if closing failed; calling release without holding the lock on this thread
        // makes ReentrantLock throw IllegalMonitorStateException.
        this.threadLock.unlock();
    }
}
