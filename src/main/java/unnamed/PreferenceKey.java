/*
 * Value key built from a Preference: its runtime class name plus the ints read from its J and K
 * fields. equals and hashCode compare all three, so preferences with matching values map to the
 * same key.
 */
package unnamed;

import android.text.TextUtils;

import androidx.preference.Preference;

/**
 * Immutable key class representing a preference's layout.
 */
public final class PreferenceKey {

    /**
     * Preference class name
     */
    public final String className;

    /**
     * Preference Layout resource ID
     */
    public final int layoutResId;

    /**
     * Preference layout widget resource ID
     */
    public final int widgetLayoutResId;

    public PreferenceKey(Preference preference) {
        this.className = preference.getClass().getName();
        this.layoutResId = preference.J;
        this.widgetLayoutResId = preference.K;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof PreferenceKey) {
            PreferenceKey other = (PreferenceKey) object;
            return this.layoutResId == other.layoutResId
                    && this.widgetLayoutResId == other.widgetLayoutResId
                    && TextUtils.equals(this.className, other.className);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = 17;
        result = 31 * result + layoutResId;
        result = 31 * result + widgetLayoutResId;
        // className comes from getClass().getName(), so it is not null here, while equals still
        // uses the null-tolerant TextUtils.equals.
        result = 31 * result + className.hashCode();
        return result;
    }
}
