/*
 * Holds a SharedPreferences instance and a set of keys, both fixed when the object is built.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Set;

public final class PreferenceStore {

    public final SharedPreferences prefs;

    public final Set keys;

    public PreferenceStore(SharedPreferences prefs, Set keys) {
        this.prefs = prefs;
        this.keys = keys;
    }
}
