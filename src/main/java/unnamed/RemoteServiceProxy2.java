/*
 * RemoteService binder proxy whose behaviour comes entirely from BinderProxyBase, given the
 * binder, descriptor and code.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy2
        extends BinderProxyBase
        implements RemoteService {
    public RemoteServiceProxy2(IBinder iBinder, String descriptor, int code) {
        super(iBinder, descriptor, code);
    }
}
