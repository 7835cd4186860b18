/*
 * Builds a process-wide executor when the class loads. It detects Android by finding "android" in
 * the java.runtime.name property. On Android it uses a ThreadPoolExecutor sized from
 * ThreadPoolConfig; elsewhere it uses a cached pool. It also keeps a MainExecutor that gets a
 * fresh ThreadLocal.
 */
package unnamed;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPools2 {
    public static final ThreadPools2 INSTANCE;

    public final ExecutorService executor;
    public final MainExecutor threadLocals;

    public ThreadPools2() {
        ExecutorService executor;
        String property = System.getProperty("java.runtime.name");
        // Lowercasing with Locale.US keeps the match from depending on locale-specific case rules,
        // such as Turkish dotted and dotless i.
        boolean isAndroid = property != null && property.toLowerCase(Locale.US).contains("android");

        if (isAndroid) {
            ThreadPoolConfig config = ThreadPoolConfig.INSTANCE;
            executor = new ThreadPoolExecutor(
                    ThreadPoolConfig.CORE_POOL_SIZE,
                    ThreadPoolConfig.MAX_POOL_SIZE,
                    1L,
                    TimeUnit.SECONDS,
                    new LinkedBlockingQueue<>()
            );

            ((ThreadPoolExecutor) executor).allowCoreThreadTimeOut(true);
        } else {
            executor = Executors.newCachedThreadPool();
        }

        this.executor = executor;
        this.threadLocals = new MainExecutor(0);
        Executors.newSingleThreadScheduledExecutor();
        this.threadLocals.threadLocal = new ThreadLocal<>();
    }

    static {
        INSTANCE = new ThreadPools2();
    }

}
