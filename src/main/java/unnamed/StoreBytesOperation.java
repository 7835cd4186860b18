/*
 * Plays one of two roles, set by the constructor. Given a cancel token, consume sends a one-way
 * cancel transaction through the token's binder proxy. Given StoreBytesData, accept writes that
 * data into a parcel and sends it to the Block Store service along with a callback that completes
 * the task.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.blockstore.StoreBytesData;

public final class StoreBytesOperation implements ResultConsumer, ResultTransformer {

    public final Object payload;

    public StoreBytesOperation(CancelToken cancelToken) {
        this.payload = cancelToken;
    }

    /**
     * The client argument is not kept; only the data becomes the payload.
     */
    public StoreBytesOperation(BlockStoreClient blockStoreClient, StoreBytesData storeBytesData) {
        this.payload = storeBytesData;
    }

    @Override
    public final void consume() {
        CancelToken cancelToken = (CancelToken) this.payload;
        try {
            BinderProxyBase proxy = (CancelTokenProxy) cancelToken;
            Parcel parcel = proxy.obtainRequest();
            try {
                // Flag 1 is IBinder.FLAG_ONEWAY, so the call returns without waiting for a reply;
                // a RemoteException is ignored.
                proxy.remote.transact(2, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
        } catch (RemoteException unused) {
        }
    }

    @Override
    public final void accept(Object client, Object completer) {
        ClientSource backupClient = (BlockstoreClientImpl) client;
        TaskCompleter completerHolder = (TaskCompleter) completer;
        BlockStoreCallbackStub callback = new BlockStoreCallbackStub(completerHolder, 0);
        BlockStoreService service = (BlockStoreService) backupClient.getService();
        StoreBytesData data = (StoreBytesData) this.payload;
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.gms.auth.blockstore.internal.IBlockstoreService");
        int i = ParcelConstants.VERSION;
        parcel.writeStrongBinder(callback);
        // Writing 1 marks a non-null parcelable ahead of its contents, as AIDL-style parcels
        // expect.
        parcel.writeInt(1);
        data.writeToParcel(parcel, 0);
        service.transact(parcel, 10);
    }
}
