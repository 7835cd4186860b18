/*
 * Hilt-style fragment base that routes getContext, onAttach, inject and onGetLayoutInflater
 * through one of four near-identical paths chosen by variant. Values 0, 1 and 2 each pick their
 * own path, and any other value takes the last one. Attaching builds a HiltContextWrapper around
 * the fragment's base context once, and inject then copies provider values from the application
 * component into fields of the concrete subclass. getContext hands out that wrapper instead of the
 * raw context, and layout inflaters are cloned onto a fresh wrapper so inflated views see it too.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

/** Base class for fragments that are injected by Hilt. */
public abstract class BaseInjectFragment extends ProgressViewModel {
  /**
   * Created lazily by the createComponentManager methods and then kept. It stays null until an
   * attach, or a getContext call made while a base context exists, reaches creation.
   */
  public HiltContextWrapper componentManager;
  /**
   * Set from GetContextFixUtils when the wrapper is built. While it is true, getContext keeps
   * returning the wrapper even after the fragment's own context has become null.
   */
  public boolean disableGetContext = false;
  /**
   * Guards inject so that field injection happens at most once per instance, however many times
   * onAttach runs.
   */
  public boolean injected = false;
  /**
   * Selects the path for every overridden method and is fixed at construction.
   */
  public final int variant;

  public BaseInjectFragment(int variant) {
    this.variant = variant;
  }

  @Override
  public final Context getContext() {
    int v = variant;
    if (v == 0) return getContext_v0();
    if (v == 1) return getContext_v1();
    if (v == 2) return getContext_v2();
    return getContext_v3();
  }

  /**
   * Returns null only while the fragment has no base context and disableGetContext is still false.
   * Otherwise it makes sure the wrapper exists and returns it, so callers get the wrapper and not
   * the raw context. The other three getContext paths behave the same way with their own creation
   * method.
   */
  private Context getContext_v0() {
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    createComponentManager0();
    return componentManager;
  }

  private Context getContext_v3() {
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    createComponentManager3();
    return componentManager;
  }

  private Context getContext_v2() {
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    createComponentManager2();
    return componentManager;
  }

  private Context getContext_v1() {
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    createComponentManager1();
    return componentManager;
  }

  /**
   * Builds the wrapper only on the first call. Later calls, including those from onAttach after an
   * earlier getContext, leave the existing wrapper and flag untouched. disableGetContext is
   * derived from the same base context that the wrapper wraps.
   */
  public void createComponentManager0() {
    if (componentManager == null) {
      final Context baseContext = super.getContext();
      componentManager = new HiltContextWrapper(baseContext, BaseInjectFragment.this);
      disableGetContext = GetContextFixUtils.shouldDisableGetContext(super.getContext());
    }
  }

  public void createComponentManager3() {
    if (componentManager == null) {
      final Context baseContext = super.getContext();
      componentManager = new HiltContextWrapper(baseContext, BaseInjectFragment.this);
      disableGetContext = GetContextFixUtils.shouldDisableGetContext(super.getContext());
    }
  }

  public void createComponentManager2() {
    if (componentManager == null) {
      final Context baseContext = super.getContext();
      componentManager = new HiltContextWrapper(baseContext, BaseInjectFragment.this);
      disableGetContext = GetContextFixUtils.shouldDisableGetContext(super.getContext());
    }
  }

  public void createComponentManager1() {
    if (componentManager == null) {
      final Context baseContext = super.getContext();
      componentManager = new HiltContextWrapper(baseContext, BaseInjectFragment.this);
      disableGetContext = GetContextFixUtils.shouldDisableGetContext(super.getContext());
    }
  }

  /**
   * Runs once per instance. injected is set before any provider lookup, so a failure part way
   * through is not retried on the next attach. Each case casts the generated component to
   * FragmentComponentImpl to reach the application component. It always fills the shared settings
   * and resourceStore fields, and then the fields of that subclass.
   */
  @Override
  public final void inject() {
    switch (variant) {
      case 0:
        if (!injected) {
          injected = true;
          PreferenceInjectedFragmentInjector injector = (PreferenceInjectedFragmentInjector) generatedComponent();
          // This cast throws ClassCastException unless variant 0 is used only by
          // PreferenceInjectedFragment instances. The same holds for the fixed subclass cast in
          // every other case.
          PreferenceInjectedFragment fragment = (PreferenceInjectedFragment) this;
          AppComponentImpl app = ((FragmentComponentImpl) injector).app;
          fragment.settings = (SettingsStore) app.settingsProvider.get();
          fragment.resourceStore = (ResourceStore) app.resourceStoreProvider.get();
          // These providers are resolved but their values are not stored
          DataRepository repository = (DataRepository) app.repositoryProvider.get();
          DataCache cache = (DataCache) app.cacheProvider.get();
          DataService service = (DataService) app.serviceProvider.get();
          // These subclass copies come from fresh provider calls and do not reuse the values
          // fetched above.
          fragment.injectedSettings = (SettingsStore) app.settingsProvider.get();
          fragment.injectedResourceStore = (ResourceStore) app.resourceStoreProvider.get();
          fragment.displayHelper = (DisplayHelper) app.displayHelperProvider.get();
        }
        return;
      case 1:
        if (!injected) {
          injected = true;
          RepositoryInjectedFragmentInjector injector = (RepositoryInjectedFragmentInjector) generatedComponent();
          RepositoryInjectedFragment fragment = (RepositoryInjectedFragment) this;
          AppComponentImpl app = ((FragmentComponentImpl) injector).app;
          fragment.settings = (SettingsStore) app.settingsProvider.get();
          fragment.resourceStore = (ResourceStore) app.resourceStoreProvider.get();
          // These providers are resolved but their values are not stored
          DataRepository repository = (DataRepository) app.repositoryProvider.get();
          DataCache cache = (DataCache) app.cacheProvider.get();
          DataService service = (DataService) app.serviceProvider.get();
          fragment.dataRepository = (DataRepository) app.repositoryProvider.get();
          fragment.dataCache = (DataCache) app.cacheProvider.get();
        }
        return;
      case 2:
        if (!injected) {
          injected = true;
          CacheInjectedFragmentInjector injector = (CacheInjectedFragmentInjector) generatedComponent();
          CacheInjectedFragment fragment = (CacheInjectedFragment) this;
          AppComponentImpl app = ((FragmentComponentImpl) injector).app;
          fragment.settings = (SettingsStore) app.settingsProvider.get();
          fragment.resourceStore = (ResourceStore) app.resourceStoreProvider.get();
          // These providers are resolved but their values are not stored
          DataRepository repository = (DataRepository) app.repositoryProvider.get();
          DataCache cache = (DataCache) app.cacheProvider.get();
          DataService service = (DataService) app.serviceProvider.get();
          fragment.dataCache = (DataCache) app.cacheProvider.get();
        }
        return;
      default:
        if (!injected) {
          injected = true;
          PlainInjectedFragmentInjector injector = (PlainInjectedFragmentInjector) generatedComponent();
          ProgressViewModel fragment = (PlainInjectedFragment) this;
          AppComponentImpl app = ((FragmentComponentImpl) injector).app;
          fragment.settings = (SettingsStore) app.settingsProvider.get();
          fragment.resourceStore = (ResourceStore) app.resourceStoreProvider.get();
          // These providers are resolved but their values are not stored
          DataRepository repository = (DataRepository) app.repositoryProvider.get();
          DataCache cache = (DataCache) app.cacheProvider.get();
          DataService service = (DataService) app.serviceProvider.get();
        }
        return;
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    int v = variant;
    if (v == 0) { onAttach_v0(activity); return; }
    if (v == 1) { onAttach_v1(activity); return; }
    if (v == 2) { onAttach_v2(activity); return; }
    onAttach_v3(activity);
  }

  private void onAttach_v0(Activity activity) {
    super.onAttach(activity);
    // valid is false only when a wrapper already exists and unwraps to a different activity, which
    // means the fragment was attached to a new host. That result goes to checkState with the
    // retention message before the wrapper is reused.
    boolean valid = componentManager == null
        || ComponentManagerUtils.unwrap(componentManager) == activity;
    FileRegionChunk.checkState(
        valid,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    createComponentManager0();
    inject();
  }

  private void onAttach_v3(Activity activity) {
    super.onAttach(activity);
    boolean valid = componentManager == null
        || ComponentManagerUtils.unwrap(componentManager) == activity;
    FileRegionChunk.checkState(
        valid,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    createComponentManager3();
    inject();
  }

  private void onAttach_v2(Activity activity) {
    super.onAttach(activity);
    boolean valid = componentManager == null
        || ComponentManagerUtils.unwrap(componentManager) == activity;
    FileRegionChunk.checkState(
        valid,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    createComponentManager2();
    inject();
  }

  private void onAttach_v1(Activity activity) {
    super.onAttach(activity);
    boolean valid = componentManager == null
        || ComponentManagerUtils.unwrap(componentManager) == activity;
    FileRegionChunk.checkState(
        valid,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    createComponentManager1();
    inject();
  }

  @Override
  public final void onAttach(Context context) {
    int v = variant;
    if (v == 0) { onAttach_v0(context); return; }
    if (v == 1) { onAttach_v1(context); return; }
    if (v == 2) { onAttach_v2(context); return; }
    onAttach_v3(context);
  }

  /**
   * The Context overload skips the retention check done for Activity. It goes straight to creating
   * the wrapper and then injecting, the same order every attach path keeps.
   */
  private void onAttach_v0(Context context) {
    super.onAttach(context);
    createComponentManager0();
    inject();
  }

  private void onAttach_v3(Context context) {
    super.onAttach(context);
    createComponentManager3();
    inject();
  }

  private void onAttach_v2(Context context) {
    super.onAttach(context);
    createComponentManager2();
    inject();
  }

  private void onAttach_v1(Context context) {
    super.onAttach(context);
    createComponentManager1();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    int v = variant;
    if (v == 0) return onGetLayoutInflater_v0(savedInstanceState);
    if (v == 1) return onGetLayoutInflater_v1(savedInstanceState);
    if (v == 2) return onGetLayoutInflater_v2(savedInstanceState);
    return onGetLayoutInflater_v3(savedInstanceState);
  }

  /**
   * Each call clones the inflater onto a new HiltContextWrapper built from the inflater and this
   * fragment. Views inflated through it therefore get the wrapper as their context.
   */
  private LayoutInflater onGetLayoutInflater_v0(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
  }

  private LayoutInflater onGetLayoutInflater_v3(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
  }

  private LayoutInflater onGetLayoutInflater_v2(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
  }

  private LayoutInflater onGetLayoutInflater_v1(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
  }
}
