package hko._settings.preference.listener;

import androidx.preference.Preference;

import common.MyLog;

/**
 * Change Listener used for Support Preference base implementations.
 */
public abstract class OnPreferenceCompatChangedListener implements Preference.OnPreferenceChangeListener {

    /**
     * Same wrapper as OnPreferenceChangedListener: an exception is logged and the change is
     * rejected rather than thrown to the framework.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Stays false on exception, so the new value is not persisted.
        boolean status = false;
        try {
            status = onPreferenceChanged(preference, newValue);
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return status;
    }

    /**
     * A callback for {@link OnPreferenceCompatChangedListener#onPreferenceChange(Preference, Object)} , to wrap with try-catch
     */
    public abstract boolean onPreferenceChanged(Preference preference, Object newValue);
}
