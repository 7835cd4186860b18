/*
 * Holds a lock object and a static INSTANCE slot. The default constructor also builds a
 * main-looper Handler wired to a MessageCallback for this object.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class LockedSingleton
{
    public static LockedSingleton INSTANCE;
    public final Object lock;
    
    public LockedSingleton() {
        this.lock = new Object();
        new Handler(Looper.getMainLooper(), (Handler.Callback)new MessageCallback(this, 1));
    }
    
    public void waitForLock() {
        // Entering and leaving the monitor at once makes the call return only when no other thread
        // holds the lock.
        synchronized (this.lock) {}
    }
    
    public LockedSingleton(Object lock) {
        this.lock = lock;
    }
}
