package hko._settings;

import android.content.Intent;
import android.os.Bundle;

import unnamed.ContextAvailableListener;
import unnamed.LocationProvider2;
import unnamed.ActivityHelper;
import unnamed.DelegateOwner;
import unnamed.PositioningActivityBase;
import unnamed.ActivityDelegate2;
import unnamed.ViewModelFactory2;

/**
 * Holds the component manager itself and creates it lazily; dependency lookup, the view model
 * factory and lifecycle callbacks all go through it.
 */
public final class PositioningActivity extends PositioningActivityBase implements DelegateOwner {

  public volatile ActivityDelegate2 componentManager;

  public LocationProvider2 locationService2;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public PositioningActivity() {
    addOnContextAvailableListener(new ContextAvailableListener(this, 7));
  }

  @Override
  public final Intent getAgreementIntent() {
    return new Intent(this, PositioningAgreementActivity.class);
  }

  /**
   * Double-checked locking: the field is volatile so a second thread sees a fully built manager,
   * and the lock makes sure only one is ever created.
   */
  public final ActivityDelegate2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityDelegate2(this);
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
  public final ViewModelFactory2 getDefaultViewModelProviderFactory() {
    return ActivityHelper.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The manager is told about creation after super.onCreate and about destruction after
    // super.onDestroy, so it follows the activity's own lifecycle.
    getComponentManager().onActivityCreated();
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    getComponentManager().onActivityDestroyed();
  }
}
