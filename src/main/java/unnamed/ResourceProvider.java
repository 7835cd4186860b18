/*
 * Contract returning an int icon resource for a Context, with a variant that takes an extra
 * boolean.
 */
package unnamed;

import android.content.Context;

public interface ResourceProvider {
    int getIconRes(Context context);

    int getIconResFor(Context context, boolean flag);
}
