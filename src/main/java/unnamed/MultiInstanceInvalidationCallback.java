/*
 * Binder callback interface; replacing each '$' gives the descriptor
 * androidx.room.IMultiInstanceInvalidationCallback, and onInvalidated receives table names.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface MultiInstanceInvalidationCallback extends IInterface
{
    public static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');
    
    void onInvalidated(final String[] tables) throws RemoteException;
}
