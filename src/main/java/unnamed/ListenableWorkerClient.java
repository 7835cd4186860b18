/*
 * Binds to a worker service when first needed and returns results through a future. connect
 * creates and binds one shared connection under the lock. It then launches a ProducerFunction,
 * built from that connection's future and the callback, on a dispatcher made from the executor.
 * Every connect reuses that connection until disconnect unbinds and clears it, after which the
 * next connect binds again.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ListenableWorkerClient {
    public static final int INIT_MARKER;
    public WorkerServiceConnection connection;
    public final Context context;
    public final Executor executor;
    /**
     * All reads and writes of connection happen while holding this lock, so concurrent connect and
     * disconnect calls never see a half-built connection.
     */
    public final Object lock;

    static {
        INIT_MARKER = 0;
        CipherSuiteRegistry.toWorkTag("ListenableWorkerImplClient");
    }

    public ListenableWorkerClient(Context context, ExecutorService executor) {
        this.context = context;
        this.executor = executor;
        this.lock = new Object();
    }

    public final ListenableFutureAdapter connect(ComponentName componentName, RemoteCallback2 callback) {
        ErrorFuture future;
        synchronized (this.lock) {
            if (this.connection == null) {
                CipherSuiteRegistry logger = CipherSuiteRegistry.get();
                String packageName = componentName.getPackageName();
                String className = componentName.getClassName();
                logger.getClass();
                this.connection = new WorkerServiceConnection();
                try {
                    Intent intent = new Intent();
                    intent.setComponent(componentName);
                    // Flag 1 is Context.BIND_AUTO_CREATE. A false return, or a throwable from the
                    // bind call, fails the connection's future instead of throwing to the caller.
                    // The failed connection stays stored, so later connect calls get the same
                    // failed future until disconnect runs.
                    if (!this.context.bindService(intent, this.connection, 1)) {
                        WorkerServiceConnection serviceConnection = this.connection;
                        RuntimeException runtimeException = new RuntimeException("Unable to bind to service");
                        CipherSuiteRegistry.get().getClass();
                        serviceConnection.future.setException(runtimeException);
                    }
                } catch (Throwable th) {
                    WorkerServiceConnection serviceConnection2 = this.connection;
                    CipherSuiteRegistry.get().getClass();
                    serviceConnection2.future.setException(th);
                }
            }
            // The future is read inside the lock, so it belongs to the connection that was current
            // at that moment.
            future = this.connection.future;
        }
        Executor executor = this.executor;
        CoroutineScope2 coroutineScope2 = FutureLauncher.defaultScope;
        // The launch happens outside the lock, so a slow start never blocks other connect or
        // disconnect callers.
        return FutureLauncher.launch(gl4.F(ActivityHelper.toDispatcher(executor), vu4.a()), false, new ProducerFunction(future, callback, null, 16));
    }

    public final void disconnect() {
        synchronized (this.lock) {
            WorkerServiceConnection serviceConnection = this.connection;
            if (serviceConnection != null) {
                // Calling disconnect with no connection held does nothing, so repeated calls are
                // harmless.
                this.context.unbindService(serviceConnection);
                this.connection = null;
            }
        }
    }
}
