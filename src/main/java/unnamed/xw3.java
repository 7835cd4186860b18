/*
 * Immutable key bundling a ColorStateList, the Configuration it goes with and the theme's hash.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

public final class xw3 {
    public final ColorStateList a;
    public final Configuration b;
    public final int c;

    public xw3(ColorStateList colorStateList, Configuration configuration, Resources.Theme theme) {
        this.a = colorStateList;
        this.b = configuration;
        // A null theme is stored as 0, so it matches any theme whose hashCode is 0.
        c = theme == null ? 0 : theme.hashCode();
    }
}
