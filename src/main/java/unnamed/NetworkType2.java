/*
 * Six network-type constants; the static block pairs codes 0 to 4 with the first five and -1 with
 * UNRECOGNIZED in a SparseArray.
 */
package unnamed;

import android.util.SparseArray;

public enum NetworkType2 {
    DEFAULT,

    UNMETERED_ONLY,

    UNMETERED_OR_DAILY,

    FAST_IF_RADIO_AWAKE,

    NEVER,

    UNRECOGNIZED;

    static {
        SparseArray<NetworkType2> networkTypes = new SparseArray();
        networkTypes.put(0, DEFAULT);
        networkTypes.put(1, UNMETERED_ONLY);
        networkTypes.put(2, UNMETERED_OR_DAILY);
        networkTypes.put(3, FAST_IF_RADIO_AWAKE);
        networkTypes.put(4, NEVER);
        networkTypes.put(-1, UNRECOGNIZED);
    }
}
