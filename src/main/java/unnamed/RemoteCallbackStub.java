/*
 * Receives binder calls for RemoteCallback and settles the same ResultFuture either way.
 * Transaction code 1 carries a byte array, which is set on the future. Code 2 carries a message,
 * which is wrapped in a RuntimeException inside a FailureResult and set on it. asInterface returns
 * the local object in the same process and a proxy across processes.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteCallbackStub extends Binder implements RemoteCallback {

    public final ResultFuture handler;

    public RemoteCallbackStub(ResultFuture handler) {
        super();
        this.handler = handler;
        // Registering under the descriptor is what lets queryLocalInterface return this object
        // directly to callers in the same process.
        this.attachInterface(this, RemoteCallback.DESCRIPTOR);
    }

    /**
     * Casts an IBinder into a RemoteCallback, creating a proxy if needed.
     */
    public static RemoteCallback asInterface(IBinder obj) {
        if ((obj == null)) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface(RemoteCallback.DESCRIPTOR);
        if (((iin != null) && (iin instanceof RemoteCallback))) {
            return ((RemoteCallback) iin);
        }
        // In another process the binder is wrapped in a proxy that sends calls through it.
        RemoteCallbackProxy p = new RemoteCallbackProxy();
        p.remote = obj;
        return p;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final void onResult(byte[] data) {
        // Works as a null check: a null array throws before anything is set on the future.
        data.getClass();
        handler.set(data);
    }

    @Override
    public final void onError(String errorMessage) {
        RuntimeException exception1 = new RuntimeException(errorMessage);
        FailureResult exception = new FailureResult(exception1);
        ResultFuture handler = this.handler;
        handler.set(exception);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = RemoteCallback.DESCRIPTOR;
        if ((code >= FIRST_CALL_TRANSACTION) && (code <= LAST_CALL_TRANSACTION)) {
            // Call codes must start with the matching descriptor header; Parcel.enforceInterface
            // throws SecurityException on a mismatch.
            data.enforceInterface(descriptor);
        }
        // Answers the standard descriptor query by writing the descriptor string into the reply.
        if (code == INTERFACE_TRANSACTION) {
            reply.writeString(descriptor);
            return true;
        } else {
            switch (code) {
                case 1:
                    byte[] _arg0;
                    _arg0 = data.createByteArray();
                    this.onResult(_arg0);
                    return true;
                case 2:
                    String _arg;
                    _arg = data.readString();
                    this.onError(_arg);
                    return true;
                default:
                    // Unknown codes go to Binder's default handling, which returns false for codes
                    // it does not know.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
