/*
 * Runnable whose kind selects one of several task callbacks, with payload and target cast
 * differently for each kind. Kinds 0 and 6 run a continuation and chain the task it returns into a
 * result task. Kinds 1, 3 and 4 call a completion, failure or success listener under the holder's
 * lock, kind 2 attaches a messenger to a connection, kind 5 times out a pending request, and any
 * other kind runs a Callable into a PendingTask. The second constructor takes its arguments in a
 * different order, storing the PendingTask as payload and the Task3 as target.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class TaskRunnable3 implements Runnable {
    /**
     * Decides which casts run applies to payload and target; a mismatch fails with
     * ClassCastException.
     */
    public final int kind;
    public final Object payload;
    public final Object target;

    public TaskRunnable3(final int kind, final Object payload, final Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    public TaskRunnable3(final Task3 task, final PendingTask result, final int kind) {
        this.kind = kind;
        this.payload = result;
        this.target = task;
    }

    private void bindService() {
        final MessengerConnection connection = (MessengerConnection)this.payload;
        final IBinder binder = (IBinder)this.target;
        // The connection lock covers the null check, the messenger assignment, the move to state 2
        // and the queued ConnectionTask together.
        synchronized (connection) {
            if (binder != null) {
                try {
                    connection.messenger = new MessengerRequestHandler(binder);
                }
                catch (RemoteException ex) {
                    // A failed messenger setup fails the connection and leaves its state
                    // unchanged.
                    connection.fail(ex.getMessage());
                    return;
                }
                connection.state = 2;
                ((ScheduledExecutorService)connection.client.executor).execute(new ConnectionTask(connection, 0));
                return;
            }
            connection.fail("Null service connection");
        }
    }

    private void deliverError() {
        final TaskListenerHolder holder = (TaskListenerHolder)this.target;
        // The callback is read and invoked while holding holder.context; a null callback skips
        // delivery.
        synchronized (holder.context) {
            final FailureListener listener = (FailureListener)holder.callback;
            if (listener != null) {
                final Exception exception = ((PendingTask)this.payload).getException();
                // A failed task is expected here; a null exception is rejected by checkNotNull
                // before it reaches the listener.
                Preconditions2.checkNotNull(exception);
                listener.onFailure(exception);
            }
        }
    }

    private void deliverResult() {
        final TaskListenerHolder holder = (TaskListenerHolder)this.target;
        synchronized (holder.context) {
            final SuccessCallback callback = (SuccessCallback)holder.callback;
            if (callback != null) {
                callback.onSuccess(((PendingTask)this.payload).getResult());
            }
        }
    }

    private void handleTimeout() {
        final MessengerConnection connection = (MessengerConnection)this.payload;
        final int requestId = ((PendingRequest)this.target).requestId;
        synchronized (connection) {
            // No entry for requestId means nothing is pending, so the timeout does nothing.
            final PendingRequest request = (PendingRequest)connection.pendingRequests.get(requestId);
            if (request == null) {
                return;
            }
            connection.pendingRequests.remove(requestId);
            request.fail(new CodedException("Timed out waiting for response", null));
            // Removing the entry first means a second timeout for the same id finds nothing;
            // unbindIfIdle then runs with the entry already gone.
            connection.unbindIfIdle();
        }
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                final PendingTask task = (PendingTask)this.payload;
                try {
                    // Exceptions are stored as they are; other throwables are wrapped in
                    // RuntimeException before being set.
                    task.setResult(((Callable)this.target).call());
                }
                catch (Exception ex) {
                    task.setException(ex);
                }
                catch (Throwable t) {
                    task.setException(new RuntimeException(t));
                }
                break;
            case 6: {
                final TaskListenerHolder holder = (TaskListenerHolder)this.target;
                PendingTask next;
                try {
                    // For this kind holder.context is the continuation and holder.callback the
                    // result task.
                    next = ((ResultContinuation)holder.context).then(((PendingTask)this.payload).getResult());
                }
                catch (WrappedExecutionException ex2) {
                    // A wrapped exception cause is unwrapped and routed through holder.onFailure;
                    // any other cause leaves the wrapper itself as the result's exception.
                    if (ex2.getCause() instanceof Exception) {
                        holder.onFailure((Exception)ex2.getCause());
                    }
                    else {
                        ((PendingTask)holder.callback).setException(ex2);
                    }
                    break;
                }
                catch (CancellationException ex3) {
                    holder.onCanceled();
                    break;
                }
                catch (Exception ex) {
                    ((PendingTask)holder.callback).setException(ex);
                    break;
                }
                // A null continuation result is reported as a NullPointerException on the result
                // task.
                if (next == null) {
                    final NullPointerException ex = new NullPointerException("Continuation returned null");
                    ((PendingTask)holder.callback).setException(ex);
                }
                else {
                    final InlineExecutor executor = TaskExecutorHolder.INLINE;
                    // The holder listens to the returned task for success, failure and
                    // cancellation on the inline executor, and flushIfComplete delivers at once if
                    // that task has already finished.
                    next.addOnSuccessListener(executor, holder);
                    next.addOnFailureListener(executor, holder);
                    next.listenerQueue.add(new TaskListenerHolder((Executor)executor, (CancelListener)holder));
                    next.flushIfComplete();
                }
                break;
            }
            case 5: {
                this.handleTimeout();
                break;
            }
            case 4: {
                this.deliverResult();
                break;
            }
            case 3: {
                this.deliverError();
                break;
            }
            case 2: {
                this.bindService();
                break;
            }
            case 1: {
                final TaskListenerHolder holder = (TaskListenerHolder)this.target;
                synchronized (holder.context) {
                    final RequestHandler2 listener = (RequestHandler2)holder.callback;
                    if (listener != null) {
                        listener.onComplete((PendingTask)this.payload);
                    }
                }
                break;
            }
            case 0: {
                final ContinueWithTaskListener listener = (ContinueWithTaskListener)this.target;
                PendingTask next;
                try {
                    // For kind 0 the continuation receives the whole source task rather than its
                    // result.
                    next = (PendingTask)listener.continuation.then((PendingTask)this.payload);
                }
                catch (WrappedExecutionException ex5) {
                    // Unlike kind 6, the unwrapped cause is set on resultTask directly rather than
                    // through onFailure.
                    if (ex5.getCause() instanceof Exception) {
                        final Exception ex6 = (Exception)ex5.getCause();
                        listener.resultTask.setException(ex6);
                    }
                    else {
                        listener.resultTask.setException(ex5);
                    }
                    break;
                }
                catch (Exception ex) {
                    listener.resultTask.setException(ex);
                    break;
                }
                if (next == null) {
                    // A null return goes through listener.onFailure here, whereas kind 6 sets the
                    // exception on the result task directly.
                    listener.onFailure(new NullPointerException("Continuation returned null"));
                }
                else {
                    final InlineExecutor executor = TaskExecutorHolder.INLINE;
                    next.addOnSuccessListener(executor, listener);
                    next.addOnFailureListener(executor, listener);
                    next.listenerQueue.add(new TaskListenerHolder((Executor)executor, (CancelListener)listener));
                    next.flushIfComplete();
                }
            }
        }
    }
}
