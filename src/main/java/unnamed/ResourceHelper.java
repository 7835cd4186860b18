/*
 * Formats a string resource by substituting the cwos_domain string into its format specifier; for
 * example, a pattern with one %s receives the domain there.
 */
package unnamed;

import android.content.res.Resources;

import hko.CalleVo_v1_0.R;

public final class ResourceHelper {
    public final Resources resources;

    public ResourceHelper(Resources resources) {
        this.resources = resources;
    }

    public final String formatWithDomain(int messageResId) {
        return String.format(this.resources.getString(messageResId), this.resources.getString(R.string.cwos_domain));
    }
}
