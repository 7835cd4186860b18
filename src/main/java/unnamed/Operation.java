/*
 * Base type for a switchable action applied to an activity with its settings.
 */
package unnamed;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;

public abstract class Operation {

    abstract public boolean isEnabled();

    abstract public void apply(CalleVoFragmentActivity activity, SettingsStore settings);
}
