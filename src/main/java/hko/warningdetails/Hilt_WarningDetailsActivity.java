package hko.warningdetails;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;

/**
 * Hilt base of WarningDetailsActivity: the activity is injected through its activity component as soon
 * as it has a context, and it serves that component to its Hilt fragments.
 */
public abstract class Hilt_WarningDetailsActivity extends CalleVoFragmentActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_WarningDetailsActivity() {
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
            ((WarningDetailsActivity_GeneratedInjector) generatedComponent()).injectWarningDetailsActivity((WarningDetailsActivity) this);
        }
    }
}
