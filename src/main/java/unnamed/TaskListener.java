/*
 * Play services adapter with two roles. As a task listener it takes a TaskCompletion as target,
 * and onComplete copies a failed task's exception into it; success leaves it untouched. As a
 * request handler, kind chooses the remote call that accept makes with the client (obj) and the
 * completion (obj2). Kind 1 sends a zab payload one-way and completes at once with null. Kind 2
 * sends a LocationSettingsRequest with a ResultCallback binder. Every other kind, including 4 from
 * the blockstore constructor, sends a RetrieveBytesRequest with a callback stub. The kind 2 and
 * blockstore calls finish through their callback binders.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.blockstore.RetrieveBytesRequest;
import com.google.android.gms.common.internal.zab;
import com.google.android.gms.location.LocationSettingsRequest;

import j$.util.Objects;

public final class TaskListener implements ResultTransformer, RequestHandler2 {
    public final int kind;
    public final Object target;

    public TaskListener(BlockstoreClient client, RetrieveBytesRequest request) {
        // Kind 4 falls to the default branch of accept; the client argument is not kept.
        this.kind = 4;
        this.target = request;
    }

    @Override
    public void accept(Object obj, Object obj2) {
        try {
            switch (this.kind) {
                case 1: {
                    TaskCompletion completion = (TaskCompletion) obj2;
                    BinderProxyBase proxy = (ServiceProxy) ((ConnectionTelemetryClient) obj).getServiceInterface();
                    zab payload = (zab) this.target;
                    Parcel parcel = Parcel.obtain();
                    parcel.writeInterfaceToken(proxy.descriptor);
                    int codecMarker = ParcelCodec.marker;
                    // An int of 1 ahead of a parcelable is the usual AIDL marker that a non-null
                    // object follows.
                    parcel.writeInt(1);
                    payload.writeToParcel(parcel, 0);
                    try {
                        // Flag 1 is IBinder.FLAG_ONEWAY, so the call returns without waiting, and
                        // the task is completed right after.
                        proxy.remote.transact(1, parcel, null, 1);
                    } finally {
                        // The parcel returns to its pool even if transact throws.
                        parcel.recycle();
                    }
                    completion.setResult(null);
                    return;
                }
                case 2: {
                    TaskCompletion completion = (TaskCompletion) obj2;
                    GmsClientBase client = (ServiceStub) obj;
                    LocationSettingsRequest request = (LocationSettingsRequest) this.target;
                    BinderProxyBase proxy = (ServiceBinder) client.getServiceInterface();
                    // The completion is finished later through this callback, not here.
                    ResultCallback callback = new ResultCallback(completion, 0);
                    Parcel parcel = proxy.obtainData();
                    ParcelWriter.writeParcelable(parcel, request);
                    parcel.writeStrongBinder(callback);
                    parcel.writeString(null);
                    proxy.transactOneway(parcel, 63);
                    return;
                }
                default: {
                    GmsClientBase client = (BlockstoreServiceClient) obj;
                    TaskCompletion completion = (TaskCompletion) obj2;
                    BlockStoreCallbackStub blockStoreCallbackStub = new BlockStoreCallbackStub(completion, 1);
                    BlockstoreService service = (BlockstoreService) client.getServiceInterface();
                    Parcelable retrieveBytesRequest = (RetrieveBytesRequest) this.target;
                    Parcel parcel = Parcel.obtain();
                    parcel.writeInterfaceToken("com.google.android.gms.auth.blockstore.internal.IBlockstoreService");
                    int constantsMarker = ParcelConstants.marker;
                    parcel.writeStrongBinder(blockStoreCallbackStub);
                    parcel.writeInt(1);
                    retrieveBytesRequest.writeToParcel(parcel, 0);
                    service.transact(parcel, 12);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // The throwable leaves accept unchanged, without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onComplete(TaskResult taskResult) {
        if (!taskResult.isSuccessful()) {
            TaskCompletion completion = (TaskCompletion) this.target;
            Exception exception = taskResult.getException();
            Objects.requireNonNull(exception);
            completion.setException(exception);
        }
    }

    public TaskListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    // rethrows checked exceptions (such as from transact) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
