/*
 * Adapts a plain Executor into a dispatcher that can run tasks now and schedule delayed tasks and
 * timeouts. When the executor is a ScheduledExecutorService, delays use its schedule method.
 * Otherwise, or when it rejects the work, delayed work goes to DefaultDelayHolder.instance and
 * immediate work goes to AppConstants.instance. A rejected task also cancels the Job2 found under
 * InstantFactory.jobKey in the caller's context, with a CancellationException that carries the
 * rejection as its cause. close shuts the executor down when it is an ExecutorService.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorDispatcher extends CloseableBase implements StreamFactory {
    public final Executor executor;

    public ExecutorDispatcher(Executor executor) {
        this.executor = executor;
        // When the executor is a ScheduledThreadPoolExecutor and the reflective method exists, it
        // is invoked with TRUE; any failure is ignored, so construction never fails here.
        Method method = ExecutorCompat.removeOnCancelMethod;
        try {
            ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = null;
            if (executor instanceof ScheduledThreadPoolExecutor) {
                scheduledThreadPoolExecutor = (ScheduledThreadPoolExecutor) executor;
            }
            if (scheduledThreadPoolExecutor == null || ExecutorCompat.removeOnCancelMethod == null) {
                return;
            }
            ExecutorCompat.removeOnCancelMethod.invoke(scheduledThreadPoolExecutor, Boolean.TRUE);
        } catch (Throwable unused) {
        }
    }

    @Override
    public final void dispatch(CallbackContext callbackContext, Runnable runnable) {
        try {
            // On rejection the task is not lost: the job is cancelled first, and then the same
            // runnable is handed to the fallback dispatcher.
            this.executor.execute(runnable);
        } catch (RejectedExecutionException e) {
            CancellationException cancellationException = new CancellationException("The task was rejected");
            cancellationException.initCause(e);
            Job2 job2 = (Job2) callbackContext.get(InstantFactory.jobKey);
            if (job2 != null) {
                job2.cancel(cancellationException);
            }
            SchedulerDispatcher defaultDispatcher = DispatcherHolder.defaultDispatcher;
            AppConstants.instance.dispatch(callbackContext, runnable);
        }
    }

    @Override
    public final void close() {
        Executor executor = this.executor;
        ExecutorService executorService = null;
        if (executor instanceof ExecutorService) {
            executorService = (ExecutorService) executor;
        }
        if (executorService != null) {
            executorService.shutdown();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Two dispatchers are equal only when they wrap the very same executor instance, which
        // matches the identity-based hashCode.
        return (obj instanceof ExecutorDispatcher) && ((ExecutorDispatcher) obj).executor == this.executor;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.executor);
    }

    @Override
    public final Callback openStream(long timeMillis, TimeoutCoroutine timeoutCoroutine, CallbackContext parentCallbackContext) {
        ScheduledExecutorService scheduledExecutorService;
        Executor executor = this.executor;
        ScheduledFuture scheduledFuture = null;
        if (executor instanceof ScheduledExecutorService) {
            scheduledExecutorService = (ScheduledExecutorService) executor;
        } else {
            scheduledExecutorService = null;
        }
        if (scheduledExecutorService != null) {
            try {
                scheduledFuture = scheduledExecutorService.schedule(timeoutCoroutine, timeMillis, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                CancellationException cancellationException = new CancellationException("The task was rejected");
                cancellationException.initCause(e);
                Job2 job2 = (Job2) parentCallbackContext.get(InstantFactory.jobKey);
                if (job2 != null) {
                    job2.cancel(cancellationException);
                }
            }
        }
        if (scheduledFuture != null) {
            return new ScheduledFutureHandle(scheduledFuture);
        }
        return DefaultDelayHolder.instance.openStream(timeMillis, timeoutCoroutine, parentCallbackContext);
    }

    @Override
    public final void writeData(long timeMillis, DispatchedContext dispatchedContext) {
        ScheduledExecutorService scheduledExecutorService;
        Executor executor = this.executor;
        ScheduledFuture scheduledFuture = null;
        if (executor instanceof ScheduledExecutorService) {
            scheduledExecutorService = (ScheduledExecutorService) executor;
        } else {
            scheduledExecutorService = null;
        }
        if (scheduledExecutorService != null) {
            // The delayed message runs on the scheduler, and its outcome is reported through
            // dispatchedContext.
            DelayedMessage delayedMessage = new DelayedMessage(18, this, dispatchedContext, false);
            CallbackContext callbackContext = dispatchedContext.context;
            try {
                scheduledFuture = scheduledExecutorService.schedule(delayedMessage, timeMillis, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                CancellationException cancellationException = new CancellationException("The task was rejected");
                cancellationException.initCause(e);
                Job2 job2 = (Job2) callbackContext.get(InstantFactory.jobKey);
                if (job2 != null) {
                    job2.cancel(cancellationException);
                }
            }
        }
        if (scheduledFuture != null) {
            // Registers a handler with the context so that cancelling the context can cancel the
            // pending future; when no future exists, the fallback does the whole delay instead.
            dispatchedContext.addCancelHandler(new CancelHandler(scheduledFuture, 0));
        } else {
            DefaultDelayHolder.instance.writeData(timeMillis, dispatchedContext);
        }
    }

    @Override
    public final String toString() {
        return this.executor.toString();
    }
}
