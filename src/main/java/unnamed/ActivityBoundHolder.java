/*
 * Base for bindings tied to a host activity: the constructor fetches the app-level entry point
 * from the application context, initializes it, takes its settings store, and keeps the activity
 * only weakly.
 */
package unnamed;

import android.view.LayoutInflater;

import java.lang.ref.WeakReference;

public abstract class ActivityBoundHolder extends Binding {

    public final SettingsStore repository;
    public final WeakReference activityRef;
    public final LayoutInflater inflater;

    public ActivityBoundHolder(HostActivity activity, LayoutInflater inflater) {
        AppComponentImpl entryPoint = (AppComponentImpl) EntryPointLookup.get(activity.getApplicationContext(), ActivityEntryPoint.class);
        // Runs before settingsStore() is read from the same component.
        entryPoint.initialize();
        repository = entryPoint.settingsStore();
        // Weak, so this holder alone does not keep the activity reachable.
        activityRef = new WeakReference<>(activity);
        this.inflater = inflater;
    }
}
