package unnamed;

import android.os.Handler;
import android.os.Looper;

public abstract class MainExecutors {
    public static final LooperScheduler mainExecutor;

    static {
        Looper mainLooper = Looper.getMainLooper();
        // Reads the main-thread scheduler holder before the scheduler is built
        WorkScheduler mainThread = MainThreadSchedulers.mainThread;
        // Every task posted through this executor runs on the main thread.
        mainExecutor = new LooperScheduler(new Handler(mainLooper));
    }
}
