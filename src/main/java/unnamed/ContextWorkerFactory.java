/*
 * Adds no behaviour of its own and only forwards the context, localized strings and settings store
 * to AbstractPrecautionNotification.
 */
package unnamed;

import android.content.Context;

public final class ContextWorkerFactory extends AbstractPrecautionNotification {
    public ContextWorkerFactory(Context context, LocalizedStrings strings, SettingsStore settings) {
        super(context, strings, settings);
    }
}
