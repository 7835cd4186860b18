/*
 * Builds a file-backed data store for a file name and applies blocking updates to it. The
 * constructor first assembles the serializer, migration and coroutine-scope pieces. It then fills
 * the holder's cache under the holder's lock with double-checked locking, and keeps whatever the
 * cache holds. update wraps the given function in a coroutine block and runs it to completion on
 * the calling thread.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class DataStoreWrapper {

    public static final PropertyRef[] DELEGATES;

    public final String fileName;

    public final ThreadLocal threadGuard;

    public final ContextHolder3 dataStore;

    static {
        // A single property reference describing the dataStore accessor, with no bound receiver;
        // it is the only entry in DELEGATES.
        FunctionReferenceAdapter reference = new FunctionReferenceAdapter(ReferenceDefaults.NO_RECEIVER, DataStoreWrapper.class, "dataStore",
                "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
        DELEGATES = new PropertyRef[]{reference};
    }

    public DataStoreWrapper(Context context, String fileName) {
        this.fileName = fileName;
        this.threadGuard = new ThreadLocal<>();
        final MappingFunction contextMapper = new MappingFunction(this);
        final CacheFactory serializerFactory = new CacheFactory(contextMapper);
        final MigrationFactory migrationFactory = new MigrationFactory(this, 6);
        final WkDispatcher dispatcher = AppConstants.defaultTheme;
        final ScopeProvider scopeProvider = ScopeProvider.INSTANCE;
        final ErrorDispatcher errorDispatcher = WidgetUtils.newHandler();
        final DecoderConfig scope = ScopeFactory.scopeOf(ContextUtils.combine(scopeProvider, errorDispatcher));
        final SyncHolder holder = new SyncHolder(fileName, serializerFactory, migrationFactory, scope);
        ContextHolder3 cached = holder.cache;
        if (cached == null) {
            synchronized (holder.lock) {
                // Checked again under the lock so that two threads racing past the first check
                // build the store only once.
                if (holder.cache == null) {
                    // Migrations and the file producer get the application context, not the
                    // context the caller passed in.
                    final Context applicationContext = context.getApplicationContext();
                    final List migrations = (List) migrationFactory.apply(applicationContext);
                    final FileProducer fileProducer = new FileProducer(applicationContext, holder, 0);
                    final DataStoreRegistry storageConnection = new DataStoreRegistry(new FileHolder(1, fileProducer));
                    final List migrationList = ActivityHelper.listOf(new CoroutineBlock(migrations, null, 6));
                    final DataStoreOwner owner = new DataStoreOwner(storageConnection, migrationList, serializerFactory, scope);
                    final ContextHolder3 delegateDataStore = new ContextHolder3(owner, 4);
                    holder.cache = new ContextHolder3(delegateDataStore, 4);
                }
                // Read inside the lock so that the value published by whichever thread built it is
                // the one kept.
                cached = holder.cache;
            }
        }
        this.dataStore = cached;
    }

    public final void update(AsyncFunction weatherAlertInfo) {
        final CoroutineBlock block = new CoroutineBlock(this, weatherAlertInfo, null, 10);
        // Blocks the calling thread until the update block completes.
        final Source3 result = (Source3) RuntimeHelpers.runBlocking(EmptyContext.INSTANCE, block);
    }

}
