/*
 * One-method callback that receives a remote IInterface together with a RemoteCallbackStub, and
 * may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public abstract interface RemoteCallback2
{
  public abstract void onRemoteResult(IInterface paramIInterface, RemoteCallbackStub paramRCS)
    throws RemoteException;
}
