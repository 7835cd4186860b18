/*
 * Declares one callback per lifecycle event, each taking the LifecycleOwner involved.
 */
package unnamed;

public interface LifecycleCallbacks extends LifecycleObserver {
    void onCreate(LifecycleOwner owner);
    void onDestroy(LifecycleOwner owner);
    void onStart(LifecycleOwner owner);
    void onStop(LifecycleOwner owner);
    void onResume(LifecycleOwner owner);
    void onPause(LifecycleOwner owner);
}
