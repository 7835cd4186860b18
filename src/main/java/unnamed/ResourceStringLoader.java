/*
 * Looks up string resources by name in the package that owns the imported library's resources,
 * returning null when no string has that name.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.common.R;

public final class ResourceStringLoader {
    public final String packageName;
    public final Resources resources;

    public ResourceStringLoader(Context context) {
        Preconditions2.checkNotNull(context);
        this.resources = context.getResources();
        // The known resource id serves only to learn the owning package name that later
        // getIdentifier lookups need.
        this.packageName = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    public final String getStringByName(String name) {
        int resId = this.resources.getIdentifier(name, "string", this.packageName);
        // getIdentifier returns 0 for an unknown name, which becomes null here instead of reaching
        // getString, which would throw.
        if (resId == 0) {
            return null;
        }
        return this.resources.getString(resId);
    }
}
