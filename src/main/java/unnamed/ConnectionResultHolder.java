/*
 * Pairs a ConnectionResult, which must not be null, with an integer status code.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionResultHolder {
    public final ConnectionResult result;
    public final int statusCode;

    public ConnectionResultHolder(ConnectionResult connectionResult, int i) {
        Preconditions2.checkNotNull(connectionResult);
        this.result = connectionResult;
        this.statusCode = i;
    }
}
