package unnamed;

/**
 * Operation with an enabled flag and an apply step that takes the activity and its settings store.
 */
public abstract class Operation {

    abstract public boolean isEnabled();

    abstract public void apply(ThemedBaseActivity activity, SettingsStore settings);
}
