/*
 * Binder proxy that passes its binder, string and int arguments straight to the base proxy.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteProxy extends BinderProxyBase implements ProxyInterface {
    public RemoteProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
