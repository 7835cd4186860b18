/*
 * A Binder callback interface with one method for a byte-array result and one for an error
 * message.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCallback extends IInterface {
    String DESCRIPTOR = "androidx$work$multiprocess$IWorkManagerImplCallback".replace('$', '.');

    void onResult(byte[] bytes) throws RemoteException;

    void onError(String error) throws RemoteException;
}
