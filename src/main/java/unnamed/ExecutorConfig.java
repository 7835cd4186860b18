/*
 * Holds fixed configuration built once from a ConcurrentCache. Only the worker factory comes from
 * the cache, and the shared default is used when the cache has none. Every other field is a
 * constant or a newly created object.
 */
package unnamed;

import android.os.Build;

import java.util.concurrent.ExecutorService;

public final class ExecutorConfig {
    public final boolean allowCoreThreadTimeout;
    public final Action bindMethods;
    public final Action cache;
    public final ExecutorService cpuExecutor;
    public final AndroidUtils defaultParser;
    public final int errorColor;
    public final ExecutorService ioExecutor;
    public final MenuItemImpl maxCacheSize;
    public final int maxPoolSize;
    public final int placeholderDrawable;
    public final ContinuationDispatcher requestProducer;
    public final Action resource;

    public ExecutorConfig(ConcurrentCache concurrentCache) {
        AndroidUtils converterFactory = (WorkerFactory) concurrentCache.workerFactory;
        this.defaultParser = converterFactory != null ? converterFactory : WorkerDefaults.defaultFactory;
        this.resource = Action.DEFAULT;
        this.maxCacheSize = new MenuItemImpl(22);
        this.cache = new Action();
        // Integer.MAX_VALUE imposes no practical limit on pool size.
        this.maxPoolSize = Integer.MAX_VALUE;
        // Two separate executors come from the same factory; the boolean flag is the only
        // difference (false here, true for cpuExecutor).
        this.ioExecutor = ExecutorFactory.create(false);
        this.requestProducer = AppConstants.defaultTheme;
        this.cpuExecutor = ExecutorFactory.create(true);
        // The value is 10 on API level 23 and 20 on every other level.
        this.errorColor = Build.VERSION.SDK_INT == 23 ? 10 : 20;
        this.placeholderDrawable = 8;
        this.allowCoreThreadTimeout = true;
        this.bindMethods = new Action();
    }
}
