/*
 * Concrete BinderProxyBase that passes the binder, descriptor and type code straight through.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceProxy extends BinderProxyBase {
    public ServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
