/*
 * Binder client stub for RemoteService. Each call gets a request parcel from the base class, sends
 * it with a fixed transaction code, reads one value from the reply, and then recycles the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class RemoteServiceProxy extends BinderProxyBase implements RemoteService {
    public RemoteServiceProxy(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }

    @Override
    public final int getVersion() {
        Parcel obtainRequest = obtainRequest();
        // Transaction code 2 answers with a single int version.
        Parcel transactWithReply = transactWithReply(obtainRequest, 2);
        int readInt = transactWithReply.readInt();
        transactWithReply.recycle();
        return readInt;
    }

    @Override
    public final RemoteObject getService() {
        Parcel obtainRequest = obtainRequest();
        Parcel transactWithReply = transactWithReply(obtainRequest, 1);
        // Code 1 answers with a binder, which RemoteObjects.fromBinder turns into a RemoteObject.
        RemoteObject service = RemoteObjects.fromBinder(transactWithReply.readStrongBinder());
        transactWithReply.recycle();
        return service;
    }
}
