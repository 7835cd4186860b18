/*
 * Single-method callback that receives the ConnectionResult describing a failed connection.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public interface OnConnectionFailedListener {
    void onConnectionFailed(ConnectionResult result);
}
