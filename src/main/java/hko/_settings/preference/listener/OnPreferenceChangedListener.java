package hko._settings.preference.listener;

import androidx.preference.Preference;

import common.MyLog;

/**
 * Change Listener used for Android Preference base implementations.
 */
public abstract class OnPreferenceChangedListener implements Preference.OnPreferenceChangeListener {

    /**
     * Wraps the callback so an exception is logged and the change is rejected instead of crashing
     * the settings screen.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Stays false on exception, so the framework does not persist the new value.
        boolean status = false;
        try {
            status = onPreferenceChanged(preference, newValue);
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return status;
    }

    /**
     * A callback for {@link OnPreferenceChangedListener#onPreferenceChange(Preference, Object)} , to wrap with try-catch
     */
    public abstract boolean onPreferenceChanged(Preference preference, Object newValue);
}
