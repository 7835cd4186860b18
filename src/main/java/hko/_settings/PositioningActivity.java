/*
 * Activity that injects its own dependencies through Hilt once its context is available, and whose
 * agreement intent points to PositioningAgreementActivity. A lazily built ActivityComponentManager
 * supplies the generated component, which is used both for injection and for the default
 * view-model factory.
 */
package hko._settings;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import unnamed.PositioningActivityBase;

/**
 * Holds the component manager itself and creates it lazily; dependency lookup and the view model
 * factory go through it.
 */
public final class PositioningActivity extends PositioningActivityBase implements GeneratedComponentManager<Object> {

  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards inject so this activity is injected only once, even if the context listener fires
   * again.
   */
  public boolean injected = false;

  public PositioningActivity() {
    // Registering the listener in the constructor makes injection run as soon as a context is
    // available.
    addOnContextAvailableListener(context -> inject());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((PositioningActivity_GeneratedInjector) generatedComponent()).injectPositioningActivity(this);
    }
  }

  @Override
  public final Intent getAgreementIntent() {
    return new Intent(this, PositioningAgreementActivity.class);
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
    // and the second check under the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the parent factory so that view models can be created with Hilt-provided dependencies.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
