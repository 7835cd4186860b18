package hko._settings.preference;

import androidx.annotation.CallSuper;
import androidx.preference.Preference;

import common.LocalResourceReader;
import common.MyLog;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.CalleVoPreferenceFragment;

public abstract class AbstractPreferenceCompat<T extends CalleVoPreferenceFragment> {
    public T parentFragment;

    /**
     * Empty until a subclass sets it in its constructor; with an empty key findPreference finds
     * nothing and enabling is skipped.
     */
    public String correspondingPrefKey = "";

    public AbstractPreferenceCompat(T parentFragment) {
        this.parentFragment = parentFragment;
    }

    /**
     * Set the preference can be enabled or disabled by this function.
     *
     * @param enable true for preference can be enabled otherwise this function disable the preference
     */
    public void setPreferenceEnable(boolean enable) {
        Preference pref = parentFragment.findPreference(correspondingPrefKey);
        if (pref != null) {
            pref.setEnabled(enable);
        }
    }

    /**
     * Get the state of preference can be enabled.
     *
     * Default to true for enable preference.
     *
     * @return Default to true for enable preference.
     */
    public boolean canEnabled() {
        return true;
    }

    /**
     * Setup preference layout such as preference view item is ready to initial content.
     * Any exception is logged.
     */
    @CallSuper
    public void setupPreferenceLayout() {
        try {
            setupPreferenceLayoutImpl(parentFragment.getPrefControl(), parentFragment.getLocalResourceReader());
        } catch (Exception ex) {
            MyLog.e("MY_OB_ERROR", "", ex);
        }
    }

    /**
     * Setup preference layout such as preference view item is ready to initial content.
     */
    public abstract void setupPreferenceLayoutImpl(PreferenceControl prefControl, LocalResourceReader localResourceReader);
}
