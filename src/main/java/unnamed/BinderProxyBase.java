/*
 * Client-side Binder proxy that holds a remote IBinder, its interface descriptor and a type code.
 * obtainRequest supplies a request Parcel that already carries the descriptor token. The transact
 * methods send that parcel with a transaction code and always recycle it afterwards, so callers
 * must not reuse a request once it has been sent. transactWithReply and transactWithReplyCopy
 * return the reply parcel, which the caller then owns and must recycle. transactOneway reads the
 * reply and recycles it itself.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class BinderProxyBase implements IInterface {
    /**
     * Interface token written at the front of every request by obtainRequest.
     */
    public final String descriptor;
    public final int type;
    /**
     * Binder that every transact call goes through and that asBinder returns.
     */
    public final IBinder remote;

    public BinderProxyBase(IBinder iBinder, String str, int i) {
        this.type = i;
        this.remote = iBinder;
        this.descriptor = str;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        switch (this.type) {
            case 0:
                return this.remote;
            case 1:
                return this.remote;
            default:
                return this.remote;
        }
    }

    public Parcel transactWithReply(Parcel parcel, int i) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                this.remote.transact(i, parcel, obtain, 0);
                // Rethrows any exception that the remote side wrote into the reply, so a failed
                // call never returns a reply.
                obtain.readException();
            } catch (RuntimeException e) {
                // The reply is recycled before the exception is rethrown, so only a successful
                // call hands a parcel back.
                obtain.recycle();
                throw e;
            } finally {
                // Runs on success and on failure, which is why the request parcel is dead once
                // this method has been called.
                parcel.recycle();
            }
            return obtain;
        } catch (Throwable thrown) {
            // Checked exceptions such as RemoteException from transact pass through unwrapped,
            // even though the method declares none.
            throw rethrow(thrown);
        }
    }

    public Parcel obtainRequest() {
        int i = this.type;
        String str = this.descriptor;
        switch (i) {
            case 1:
                Parcel obtain = Parcel.obtain();
                obtain.writeInterfaceToken(str);
                return obtain;
            default:
                Parcel obtain2 = Parcel.obtain();
                obtain2.writeInterfaceToken(str);
                return obtain2;
        }
    }

    public Parcel transactWithReplyCopy(Parcel parcel, int i) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                this.remote.transact(i, parcel, obtain, 0);
                obtain.readException();
            } catch (RuntimeException e) {
                obtain.recycle();
                throw e;
            } finally {
                parcel.recycle();
            }
            return obtain;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void transactOneway(Parcel parcel, int i) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                this.remote.transact(i, parcel, obtain, 0);
                obtain.readException();
            } finally {
                parcel.recycle();
                // Both parcels are recycled here, so nothing from the reply is kept.
                obtain.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows the checked RemoteException from transact without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
