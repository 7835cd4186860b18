/*
 * Per-fragment owner that lazily builds a lifecycle registry and a saved-state controller, and
 * hands out the fragment's view-model store, default factory and creation extras.
 * getSavedStateRegistry, getStore and getLifecycle call initialize first. initialize creates both
 * objects only once, attaches the saved-state owner and then runs initCallback. getImageRequest
 * and getPriority both walk the application context's ContextWrapper chain to find the
 * Application, which goes into the factory or the extras when found.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.Map;

public final class FragmentLifecycleOwner
        implements
            ImageRequestSource, SavedStateOwner, StateHolder {

   public final Fragment fragment;
   public final ViewModelStore viewModelStore;
   public final FrameRunnable initCallback;
   /**
    * Both fields stay null until initialize runs; the null lifecycleRegistry is what makes
    * initialize run only once.
    */
   public FlowState lifecycleRegistry = null;
   public TaggedHolder2 savedStateController = null;
   public ViewModelFactory2 defaultFactory;

   public FragmentLifecycleOwner(Fragment fragment, ViewModelStore viewModelStore, FrameRunnable initCallback) {
      this.fragment = fragment;
      this.viewModelStore = viewModelStore;
      this.initCallback = initCallback;
   }

   /**
    * This does not call initialize, so lifecycleRegistry must already exist; otherwise it throws
    * NullPointerException.
    */
   public final void handleLifecycleEvent(Task event) {
      lifecycleRegistry.handleEvent(event);
   }

   public final void initialize() {
      if (lifecycleRegistry == null) {
         lifecycleRegistry = new FlowState(this);
         SavedStateAttacher owner = new SavedStateAttacher(this, new DispatchTask(this, 22));
         savedStateController = new TaggedHolder2(owner, 10);
         // Attach happens after savedStateController is assigned, and initCallback runs last, so
         // the callback sees both fields set.
         owner.attach();
         initCallback.run();
      }
   }

   @Override
   public final ViewModelFactory2 getImageRequest() {
      Fragment fragment = this.fragment;
      ViewModelFactory2 initialFactory = this.fragment.getDefaultViewModelProviderFactory();
      // When the fragment reports a factory other than its stored mDefaultFactory, that one wins
      // and is cached. Otherwise a StateViewModelFactory is built once and reused.
      if (!initialFactory.equals(fragment.mDefaultFactory)) {
         defaultFactory = initialFactory;
         return initialFactory;
      }

      if (defaultFactory == null) {
         Context context = fragment.requireContext().getApplicationContext();
         while (true) {
            Application application = null;
            // Unwraps base contexts until an Application is found. A context that is not a
            // ContextWrapper ends the search with application left null, and the factory is still
            // built.
            if (context instanceof ContextWrapper) {
               if (context instanceof Application) {
                  application = (Application) context;
               } else {
                  context = ((ContextWrapper) context).getBaseContext();
                  continue;
               }
            }

            defaultFactory = new StateViewModelFactory(application, fragment, fragment.mArguments);
            break;
         }
      }

      return defaultFactory;
   }

   @Override
   public final CreationExtras getPriority() {
      Fragment fragment = this.fragment;
      Context context = fragment.requireContext().getApplicationContext();
      Application application = null;
      // Same unwrapping as in getImageRequest. When no Application is found, the application key
      // is simply left out of the extras.
      while (context instanceof ContextWrapper) {
         if (context instanceof Application) {
            application = (Application) context;
            break;
         }
         context = ((ContextWrapper) context).getBaseContext();
      }

      CreationExtras extras = new CreationExtras(0);
      Map extrasMap = extras.map;
      if (application != null) {
         extrasMap.put(AppViewModelFactory.applicationKey, application);
      }

      // The fragment is recorded as the state owner and this object as the store owner; arguments
      // are added only when non-null.
      extrasMap.put(SerialWriter.stateOwnerKey, fragment);
      extrasMap.put(SerialWriter.storeOwnerKey, this);
      Bundle args = fragment.mArguments;
      if (args != null) {
         extrasMap.put(SerialWriter.argumentsKey, args);
      }

      return extras;
   }

   @Override
   public final TaggedHolder2 getSavedStateRegistry() {
      this.initialize();
      // Returns the controller's secondary value, cast to TaggedHolder2.
      return (TaggedHolder2) savedStateController.secondary;
   }

   @Override
   public final ViewModelStore getStore() {
      this.initialize();
      return viewModelStore;
   }

   @Override
   public final FlowState getLifecycle() {
      this.initialize();
      return lifecycleRegistry;
   }
}
