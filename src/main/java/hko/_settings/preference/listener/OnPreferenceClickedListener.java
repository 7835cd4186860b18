package hko._settings.preference.listener;

import androidx.preference.Preference;

import common.MyLog;

/**
 * Click Listener used for Android Preference base implementations.
 */
public abstract class OnPreferenceClickedListener implements Preference.OnPreferenceClickListener {

    /**
     * Wraps the click callback so an exception is logged and reported as not handled instead of
     * crashing.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Stays false on exception, meaning the click counts as unhandled.
        boolean status = false;
        try {
            status = onPreferenceClicked(preference);
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return status;
    }

    /**
     * A callback for {@link OnPreferenceClickedListener#onPreferenceClick(Preference)} , to wrap with try-catch
     */
    public abstract boolean onPreferenceClicked(Preference preference);
}
