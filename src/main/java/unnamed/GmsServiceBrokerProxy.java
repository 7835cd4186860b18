/*
 * Client-side binder proxy that sends a getService request, with a callback binder, to the remote
 * IGmsServiceBroker interface and waits for its reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.internal.GetServiceRequest;

public final class GmsServiceBrokerProxy implements IInterface {
   public final IBinder remote;

   public GmsServiceBrokerProxy(IBinder remote) {
      this.remote = remote;
   }

   @Override
   public final IBinder asBinder() {
      return this.remote;
   }

   /**
    * Writes the call in the order the remote stub reads it: the interface token, the callback
    * binder, a 1 marking a present request, then the request itself. Transaction code 46 selects
    * the remote method, and flag 0 makes the call synchronous. readException rethrows any
    * exception the remote side wrote into the reply.
    */
   public final void getService(GmsCallbacksBinder callback, GetServiceRequest request) {
      try {
         Parcel data = Parcel.obtain();
         Parcel reply = Parcel.obtain();

         try {
            data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
            data.writeStrongBinder(callback);
            data.writeInt(1);
            ParcelableWriter.write(request, data, 0);
            this.remote.transact(46, data, reply, 0);
            reply.readException();
         } finally {
            reply.recycle();
            data.recycle();
         }
      } catch (Throwable thrown) {
         // Rethrown unchecked so that RemoteException and other checked exceptions reach callers
         // without a throws clause.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions such as RemoteException without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
