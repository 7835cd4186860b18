/*
 * Abstract task with a required execute step and optional no-op start, stop and pause hooks.
 */
package unnamed;

public abstract class LifecycleCallback {
    public abstract void execute();

    public void onStart() {
    }

    public void onStop() {
    }

    public void onPause() {
    }
}
