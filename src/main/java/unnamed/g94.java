/*
 * Runnable that runs one of three connectivity tasks on an h94, chosen by e. Kind 0 reads the
 * current connection state into d, registers the receiver f for connectivity broadcasts, and
 * records in e whether registration worked. Kind 1 unregisters only if registered. Any other kind
 * reads the state again and, if it changed, posts an e94 carrying the new value through vu4.y().
 */
package unnamed;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class g94 implements Runnable {

	public final int e;
	public final h94 f;

	public g94(h94 monitor, int i) {
		this.e = i;
		this.f = monitor;
	}

	@Override
	public final void run() {
		boolean connected = false;
		int kind = this.e;
		h94 monitor = this.f;
		switch (kind) {
			case 0: {
				NetworkInfo activeNetworkInfo;
				try {
					activeNetworkInfo = ((ConnectivityManager) monitor.c.get()).getActiveNetworkInfo();
				} catch (RuntimeException e) {
					// the network state could not be read; treat it as connected
					activeNetworkInfo = null;
					connected = true;
				}
				if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
					connected = true;
				}
				monitor.d = connected;
				try {
					monitor.a.registerReceiver(monitor.f, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
					this.f.e = true;
					return;
				} catch (SecurityException e2) {
					// After a SecurityException the receiver is not registered, so kind 1 later
					// skips unregistering.
					this.f.e = false;
					return;
				}
			}
			case 1:
				if (monitor.e) {
					monitor.e = false;
					monitor.a.unregisterReceiver(monitor.f);
					return;
				}
				return;
			default: {
				boolean wasConnected = monitor.d;
				NetworkInfo activeNetworkInfo;
				try {
					activeNetworkInfo = ((ConnectivityManager) monitor.c.get()).getActiveNetworkInfo();
				} catch (RuntimeException e) {
					// the network state could not be read; treat it as connected
					activeNetworkInfo = null;
					connected = true;
				}
				if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
					connected = true;
				}
				monitor.d = connected;
				// Compares with the value just written, so a change from false to true posts an
				// event.
				if (wasConnected != this.f.d) {
					boolean isNowConnected = this.f.d;
					e94 ev = new e94(1, this.f, isNowConnected);
					vu4.y().post(ev);
				}
			}
		}
	}
}
