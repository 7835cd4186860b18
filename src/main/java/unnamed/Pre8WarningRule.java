/*
 * Warning rule that is invalid for the Pre8 model once the TCPRE8UP preference is set. In every
 * other case it also needs the base checks to pass, the warning alarm to be started, and SWT_ALL
 * to be enabled, which defaults to true.
 */
package unnamed;

public final class Pre8WarningRule extends SchemaCallback {
    public final String model;

    public Pre8WarningRule(final String s, final String s2, final String model) {
        super(s, s2);
        this.model = model;
    }

    @Override
    public final boolean isValid(final SettingsStore settingsStore) {
        return (!"Pre8".equals(this.model) || !settingsStore.prefs.getBoolean("warning_notification.TCPRE8UP", false)) && super.isValid(settingsStore) && settingsStore.isWarningAlarmStarted() && settingsStore.prefs.getBoolean("warning_notification.swt.SWT_ALL", true);
    }
}
