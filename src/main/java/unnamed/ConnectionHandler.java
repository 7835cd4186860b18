/*
 * Handles connection messages for a pm client on the given Looper. message.arg1 carries the
 * connection generation, which must match client.w, and message.what picks the action. Codes 3, 4
 * and 5 report a ConnectionResult through client.i.a. Code 6 walks the client through s, n and q
 * and notifies the state listener. Codes 1, 2 and 7 finish an hg5 proxy callback. A message that
 * is stale, or that arrives while the client's m or l check fails, only gets its proxy's c() call.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionHandler extends LooperHandler {
    public final pm client;

    public ConnectionHandler(pm client, Looper looper) {
        super(looper, 3);
        this.client = client;
    }

    @Override
    public final void handleMessage(Message message) {
        pm client = this.client;
        int i = message.arg1;
        int i2 = message.what;
        if (client.w.get() != i) {
            // Stale message from an earlier connection attempt
            if (i2 == 2 || i2 == 1 || i2 == 7) {
                hg5 proxy = (hg5) message.obj;
                if (proxy != null) {
                    proxy.c();
                    return;
                }
            }
            return;
        } else if ((i2 == 1 || i2 == 7 || i2 == 4 || i2 == 5) && !client.m()) {
            hg5 proxy = (hg5) message.obj;
            if (proxy != null) {
                proxy.c();
                return;
            }
            return;
        } else {
            int i3 = message.what;
            if (i3 == 4) {
                // arg2 carries the error code, which is stored in client.t so that a later code 5
                // message can report the same result.
                client.t = new ConnectionResult(message.arg2, null, null);
                if (!client.u && (!TextUtils.isEmpty(client.i()) && !TextUtils.isEmpty(null))) {
                    try {
                        Class.forName(client.i());
                        if (!client.u) {
                            client.s(3, null);
                            return;
                        }
                    } catch (ClassNotFoundException unused) {
                    }
                }
                ConnectionResult connectionResult = client.t;
                // When no result has been stored, a result with code 8 is reported instead.
                if (connectionResult == null) {
                    connectionResult = new ConnectionResult(8, null, null);
                }
                client.i.a(connectionResult);
                System.currentTimeMillis();
                return;
            }
            int i4 = message.what;
            if (i4 == 5) {
                ConnectionResult connectionResult2 = client.t;
                if (connectionResult2 == null) {
                    connectionResult2 = new ConnectionResult(8, null, null);
                }
                client.i.a(connectionResult2);
                System.currentTimeMillis();
                return;
            } else if (i4 == 3) {
                Object obj = message.obj;
                // obj is used as the resolution intent only when it is a PendingIntent; anything
                // else reports null.
                PendingIntent pendingIntent = obj instanceof PendingIntent ? (PendingIntent) obj : null;
                client.i.a(new ConnectionResult(message.arg2, pendingIntent, null));
                System.currentTimeMillis();
                return;
            } else if (i4 == 6) {
                // Order matters here: s(5), then the listener gets arg2, then n(), then q(5, 1,
                // null).
                client.s(5, null);
                mu2 callbacks = client.n;
                if (callbacks != null) {
                    ((StateListener) callbacks.f).onStateChanged(message.arg2);
                }
                client.n();
                client.q(5, 1, null);
                return;
            } else if (i4 == 2 && !client.l()) {
                hg5 proxy2 = (hg5) message.obj;
                if (proxy2 != null) {
                    proxy2.c();
                    return;
                }
                return;
            } else {
                int i7 = message.what;
                if (i7 == 2 || i7 == 1 || i7 == 7) {
                    hg5 proxy3 = (hg5) message.obj;
                    Boolean bool;
                    // The proxy's a field is read under its own lock; a null value skips the
                    // result handling below.
                    synchronized (proxy3) {
                        bool = proxy3.a;
                        if (proxy3.b) {
                            new StringBuilder(proxy3.toString().length() + 47);
                        }
                    }
                    if (bool != null) {
                        pm owner = proxy3.f;
                        int i8 = proxy3.d;
                        // A d of 0 reports code 8 only when proxy3.a() is false. Any other d is
                        // reported as the error code, together with the "pendingIntent" entry of
                        // bundle e when one is present.
                        if (i8 == 0) {
                            if (!proxy3.a()) {
                                owner.s(1, null);
                                proxy3.b(new ConnectionResult(8, null, null));
                            }
                        } else {
                            owner.s(1, null);
                            Bundle bundle = proxy3.e;
                            proxy3.b(new ConnectionResult(i8, bundle != null ? (PendingIntent) bundle.getParcelable("pendingIntent") : null, null));
                        }
                    }
                    synchronized (proxy3) {
                        // Flag b is set under the lock before c() runs, whatever the outcome
                        // above.
                        proxy3.b = true;
                    }
                    proxy3.c();
                    return;
                }
                // Any other what value is logged with Log.wtf, with an Exception attached so the
                // call stack is recorded.
                StringBuilder sb = new StringBuilder(String.valueOf(i7).length() + 34);
                sb.append("Don't know how to handle message: ");
                sb.append(i7);
                Log.wtf("GmsClient", sb.toString(), new Exception());
                return;
            }
        }
    }
}
