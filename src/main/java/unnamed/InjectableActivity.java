/*
 * Base activity that creates one ActivityDelegate2 per instance on first use, injects through it
 * in onCreate after the superclass has run, and releases it in onDestroy. generatedComponent reads
 * from that same delegate, so every component request goes through one lazily built object. The
 * view-model factory is built by ActivityHelper from the superclass factory.
 */
package unnamed;

import android.os.Bundle;

public abstract class InjectableActivity extends ActivityBase implements DelegateOwner {

    public volatile ActivityDelegate2 componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Registers an ActivityCallback of kind 11 at construction, and the cast makes any subclass
     * that is not an InjectedActivity fail with ClassCastException right here.
     */
    public InjectableActivity() {
        this.addCallback(new ActivityCallback((InjectedActivity) this, 11));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponentManager().inject();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getComponentManager().release();
    }

    @Override
    public final ViewModelFactory2 getViewModelFactory() {
        return ActivityHelper.createViewModelFactory(this, super.getViewModelFactory());
    }

    public final ActivityDelegate2 getComponentManager() {
        // The volatile field lets this unlocked check see a fully built delegate. The second check
        // under componentLock stops two threads from each creating a separate delegate.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityDelegate2(this);
                }
            }
        }
        return componentManager;
    }

    public abstract void initialize();
}
