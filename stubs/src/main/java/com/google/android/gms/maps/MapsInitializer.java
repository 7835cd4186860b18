// Stands for Google Maps (play-services-maps), not served for this host.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    /** Nothing to load here; 0 is success. */
    public static int initialize(Context context) {
        return 0;
    }
}
