/*
 * Named flags whose enabled state comes from the key set in EnabledFlagRegistry; every constructed
 * flag adds itself to the static instances set.
 */
package unnamed;

import android.os.Build;

import java.util.HashSet;

public abstract class FeatureFlag {

    public static final HashSet instances = new HashSet();

    public final String name;

    public final String key;

    public FeatureFlag(String name, String key) {
        this.name = name;
        this.key = key;
        instances.add(this);
    }

    public boolean isEnabled() {
        boolean enabled = EnabledFlagRegistry.enabledKeys.contains(this.key);

        if (!enabled) {
            // On other build types only the plain key counts; on eng or userdebug builds a key "x"
            // is also enabled by "x:dev".
            if (!"eng".equals(Build.TYPE) && !"userdebug".equals(Build.TYPE)) {
                enabled = false;
            } else {
                enabled = EnabledFlagRegistry.enabledKeys.contains(this.key + ":dev");
            }
        }

        return enabled;
    }

    public abstract boolean isSupported();
}
