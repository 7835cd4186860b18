/*
 * Base type for settings entries that hold a preference key. Subclasses implement
 * setupPreferenceLayout to configure their entry inside the given fragment.
 */
package hko.settings.common.preference;

import hko.CalleVo_v1_0.CalleVoPreferenceFragment;

public abstract class AbstractPreference {

    public String prefKey;
    public CalleVoPreferenceFragment parentFragment;

    public AbstractPreference(String prefKey) {
        this.prefKey = prefKey;
    }

    public abstract void setupPreferenceLayout(
            CalleVoPreferenceFragment parentFragment);

    public String getPrefKey() {
        return prefKey;
    }

    public void setPrefKey(String prefKey) {
        this.prefKey = prefKey;
    }
}
