/*
 * Wraps a remote IBinder as a BinderInterface, handing the binder, descriptor and int argument to
 * BinderProxyBase.
 */
package unnamed;

import android.os.IBinder;

public final class BinderClient extends BinderProxyBase implements BinderInterface
{
    public BinderClient(IBinder remote, String interfaceDescriptor, int stubPackageName)
    {
        super(remote, interfaceDescriptor, stubPackageName);
    }
}
