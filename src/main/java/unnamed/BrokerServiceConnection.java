/*
 * Receives the result of binding to a remote service broker and passes it to the client pm. On
 * connect it stores a broker proxy in the client's remote field under the client's lock, then
 * posts message 7 with this connection id to the client's handler. On disconnect it clears remote
 * under the same lock and posts message 6. A null binder skips all of this and calls the client's
 * bind-failure handler instead.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class BrokerServiceConnection implements ServiceConnection {
    public final int connectionId;
    public final pm client;

    public BrokerServiceConnection(pm client, int connectionId) {
        this.client = client;
        this.connectionId = connectionId;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        if (binder == null) {
            this.client.handleBindFailure();
            return;
        } else {
            synchronized (this.client.lock) {
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
                GmsServiceBrokerProxy broker;
                // Reuses the object directly when the binder is local to this process; otherwise
                // wraps the remote binder in a new proxy.
                if (localInterface != null && localInterface instanceof GmsServiceBrokerProxy) {
                    broker = (GmsServiceBrokerProxy) localInterface;
                } else {
                    broker = new GmsServiceBrokerProxy(binder);
                }

                this.client.remote = broker;
            }

            pm client = this.client;
            int connectionId = this.connectionId;
            ServiceMessage message = new ServiceMessage(client, 0, null);
            Handler handler = client.handler;
            // Posting defers the connect handling to the handler's looper, after the lock is
            // released; the second argument is unused at -1.
            android.os.Message m = handler.obtainMessage(7, connectionId, -1, message);
            handler.sendMessage(m);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        synchronized (this.client.lock) {
            this.client.remote = null;
        }

        pm client = this.client;
        int connectionId = this.connectionId;
        Handler handler = client.handler;
        // Unlike the connect path, the second argument is 1 and no payload object is attached.
        android.os.Message m = handler.obtainMessage(6, connectionId, 1);
        handler.sendMessage(m);
    }
}
