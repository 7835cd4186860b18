package hko._settings.preference.listener;

import androidx.preference.Preference;

import common.MyLog;

/**
 * Click Listener used for Support Preference base implementations.
 */
public abstract class OnPreferenceCompatClickedListener implements Preference.OnPreferenceClickListener {

    /**
     * Same wrapper as OnPreferenceClickedListener: an exception is logged and the click is
     * reported as unhandled.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Stays false on exception.
        boolean status = false;
        try {
            status = onPreferenceClicked(preference);
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return status;
    }

    /**
     * A callback for {@link OnPreferenceCompatClickedListener#onPreferenceClick(Preference)} , to wrap with try-catch
     */
    public abstract boolean onPreferenceClicked(Preference preference);
}
