package unnamed;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;

/**
 * Hilt base of the screens that extend it: their activity component comes from Hilt's ActivityComponentManager, and
 * inject() runs once, when the context is available (a screen overrides it to call its *_GeneratedInjector).
 */
public abstract class BaseActivity extends CalleVoFragmentActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    public BaseActivity() {
        super();
        addOnContextAvailableListener(context -> inject());
    }

    public void inject() {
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

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * These screens ask for no permissions when they start; one that needs some overrides this.
     */
    @Override
    public void setPermissions() {
    }
}
