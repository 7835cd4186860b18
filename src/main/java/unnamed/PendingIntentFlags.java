/*
 * At class load, sets a flag to a nonzero constant on API level 31 and above and to 0 below.
 * OR-ing it into other flags therefore changes nothing on older releases.
 */
package unnamed;

import android.os.Build;

public abstract class PendingIntentFlags {
    public static final int flagMutable;

    static {
        int i;
        if (Build.VERSION.SDK_INT >= 31) {
            i = 33554432;
        } else {
            i = 0;
        }
        flagMutable = i;
    }
}
