/*
 * Wraps one feature-gated API call and settles a shared completion source with its outcome.
 * runTask pulls a ResultTransformer from the call's owner and hands it the connection's client and
 * the source. Remote failures become a status-based error, runtime failures are set directly, and
 * a dead remote object propagates to the caller. The call's runnable, scheduled flag and
 * pendingState supply the required features, the auto-resolve choice and the message id.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

import java.util.Map;

public final class FeatureApiCall extends ApiCallBase {
    public final oj4 completionSource;
    public final SheetAnimationTask apiCall;
    public final Action listenerHolder;

    public FeatureApiCall(int messageId, SheetAnimationTask apiCall,
                          oj4 completionSource,
                          Action listenerHolder) {
        super(messageId);
        this.completionSource = completionSource;
        this.apiCall = apiCall;
        this.listenerHolder = listenerHolder;
        // Message id 2 cannot be combined with auto-resolve: the message goes to Logger4.fail and
        // construction ends with an exception.
        if (messageId == 2 && apiCall.scheduled) {
            Logger4.fail("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
            throw null;
        }
    }

    @Override
    public final Feature[] getRequiredFeatures(ApiConnection connection) {
        return (Feature[]) this.apiCall.runnable;
    }

    @Override
    public final boolean shouldAutoResolve(ApiConnection connection) {
        return this.apiCall.scheduled;
    }

    @Override
    public final int getMessageId(ApiConnection connection) {
        int i = this.apiCall.pendingState;
        return i;
    }

    @Override
    public final void setFailedResult(Status status) {
        // Dereferences listenerHolder, so a null holder throws before any result is set.
        this.listenerHolder.getClass();
        StatusResult sc;
        // A status carrying a non-null g yields the resolvable result type, otherwise a plain one.
        if (status.g != null) {
            sc = new ResolvableStatusResult(status);
        } else {
            sc = new StatusResult(status);
        }
        this.completionSource.trySetError(sc);
    }

    @Override
    public final void setFailure(Exception e) {
        this.completionSource.trySetError(e);
    }

    @Override
    public final void notifyListener(MessengerRequestHandler request, boolean value) {
        ((Map) request.secondary).put(this.completionSource, Boolean.valueOf(value));
        // Records the value for this source in the request's map first, then attaches a listener
        // built from the request and source to the source's task.
        this.completionSource.task.addListener(new MessengerRequestHandler(request, this.completionSource));
        return;
    }

    @Override
    public final void runTask(ApiConnection connection) {
        try {
            oj4 source = this.completionSource;
            try {
                // lets the checked catch clauses below compile
                if (false) {
                    throw (DeadObjectException) null;
                }
                ResultTransformer transformer = (ResultTransformer) ((SheetAnimationTask) this.apiCall.owner).runnable;
                dl1 client = connection.client;
                transformer.accept(client, source);
            } catch (DeadObjectException e) {
                throw e;
            } catch (RemoteException e2) {
                setFailedResult(ApiCallBase.toStatus(e2));
            } catch (RuntimeException e3) {
                source.trySetError(e3);
            }

        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
