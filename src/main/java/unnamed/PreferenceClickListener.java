/*
 * Single-method callback that takes the clicked Preference and returns a boolean.
 */
package unnamed;

import androidx.preference.Preference;

public interface PreferenceClickListener {
   boolean onPreferenceClick(Preference preference);
}
