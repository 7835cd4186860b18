package unnamed;

import android.content.Context;

/**
 * Holds a Context for later use.
 */
public final class ContextHolder2 {
    public final Context context;

    public ContextHolder2(Context context) {
        this.context = context;
    }
}
