/*
 * A binder proxy typed as RemoteBinderInterface that only passes its binder, descriptor and int to
 * BinderProxyBase.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteBinderProxy extends BinderProxyBase implements RemoteBinderInterface {
    public RemoteBinderProxy(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }
}
