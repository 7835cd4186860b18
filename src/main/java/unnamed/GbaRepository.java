/*
 * Only holds the Android Context passed to its constructor.
 */
package unnamed;

import android.content.Context;

public final class GbaRepository {
    public final Context context;

    public GbaRepository(Context context) {
        this.context = context;
    }
}
