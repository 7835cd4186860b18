/*
 * Binder proxy passing target, descriptor and code straight to BinderProxyBase.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceClientProxy extends BinderProxyBase {
    public ServiceClientProxy(IBinder target, String descriptor, int code) {
        super(target, descriptor, code);
    }
}
