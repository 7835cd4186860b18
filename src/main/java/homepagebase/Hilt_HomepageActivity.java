package homepagebase;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import hko.homepage_v3.HomepageActivity;
import hko.homepage_v3.HomepageActivity_GeneratedInjector;

/**
 * Hilt base of HomepageActivity: the activity is injected through its activity component as soon
 * as it has a context, and it serves that component to its Hilt fragments.
 */
public abstract class Hilt_HomepageActivity extends hko.homepage_v3.BaseHomepageActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_HomepageActivity() {
        super();
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((HomepageActivity_GeneratedInjector) generatedComponent()).injectHomepageActivity((HomepageActivity) this);
        }
    }
}
