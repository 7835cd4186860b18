/*
 * Fragment base shared by two injected fragments, with the variant chosen at construction: 0
 * injects a HiltFragment and any other value a ProgressViewModel. In S or T it builds a
 * ComponentContextWrapper around the base context if none exists, then runs injectIfNeeded once,
 * guarded by injected. generatedComponent creates the ContextUnwrapper lazily under componentLock
 * and returns what that object produces. Injection casts the result to the injector interface and
 * to ActivityComponent, then pulls each field from their providers. Apart from the injection
 * targets, both variants run the same steps.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class GeneratedFragment extends androidx.fragment.app.b implements DelegateOwner {
    /**
     * volatile, so a ContextUnwrapper published by one thread is seen fully built by other threads
     * reading it outside the lock.
     */
    public volatile ContextUnwrapper generatedComponent;
    public final Object componentLock = new Object();
    public ComponentContextWrapper componentManager;
    public boolean disableGetContext = false;
    public final int variant;
    public boolean injected = false;

    private final Object generatedComponentLazy() {
        // Double-checked: the first check skips locking once the field is set. The second stops
        // two threads that both saw null from each creating an instance.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new ContextUnwrapper(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    @Override
    public Context A() {
        switch (variant) {
            case 0:
                // Returns null only when there is no base context and disableGetContext is false;
                // otherwise it returns the lazily built wrapper.
                if (super.A() == null && !disableGetContext) {
                    return null;
                } else {
                    initComponentManagerLazy();
                    return componentManager;
                }
            default:
                if (super.A() == null && !disableGetContext) {
                    return null;
                } else {
                    initComponentManager();
                    return componentManager;
                }
        }
    }

    public void initComponentManager() {
        if (componentManager == null) {
            Context context = super.A();
            componentManager = new ComponentContextWrapper(context, this);
            // disableGetContext is computed once, from the base context present when the wrapper
            // is first created.
            disableGetContext = ContextUtils.shouldDisableGetContext(super.A());
        }
    }

    public void injectIfNeeded() {
        switch (variant) {
            case 0:
                // The injected flag lets both S and T call this, in either order, with the fields
                // set only on the first call.
                if (!injected) {
                    injected = true;
                    HiltFragmentInjector injector = (HiltFragmentInjector) generatedComponent();
                    // Requires the runtime object to be a HiltFragment, and the component to
                    // implement both HiltFragmentInjector and ActivityComponent; otherwise these
                    // casts throw ClassCastException.
                    HiltFragment hiltFragment = (HiltFragment) this;
                    ActivityComponent nonStickyFragment = (ActivityComponent) injector;
                    AppComponent fragmentEventBus = nonStickyFragment.appComponent;
                    hiltFragment.userSettings = (UserSettings) fragmentEventBus.userSettingsProvider.get();
                    hiltFragment.appConfig = (AppConfig) fragmentEventBus.appConfigProvider.get();
                    hiltFragment.dataLoader = (DataLoader) fragmentEventBus.dataLoaderProvider.get();
                    hiltFragment.resourceLoader = (ResourceLoader) fragmentEventBus.resourceLoaderProvider.get();
                    // DisposableContainer comes from the parent component, not from the app
                    // component like the other fields.
                    hiltFragment.disposableContainer = (DisposableContainer) nonStickyFragment.parentComponent.disposableContainerProvider.get();
                    hiltFragment.mapDataProvider = (MapDataProvider) fragmentEventBus.mapDataProviderProvider.get();
                    hiltFragment.eventReporter = (EventReporter) fragmentEventBus.eventReporterProvider.get();

                }
                return;
            default:
                if (!injected) {
                    injected = true;
                    ProgressViewModelInjector progressFragment = (ProgressViewModelInjector) generatedComponent();
                    // The non-zero variant requires this object to be a ProgressViewModel, and
                    // assigns only userSettings and appConfig.
                    ProgressViewModel progressViewModel = (ProgressViewModel) this;
                    ActivityComponent activityComponent = (ActivityComponent) progressFragment;
                    AppComponent appComponent = activityComponent.appComponent;
                    progressViewModel.userSettings = (UserSettings) appComponent.userSettingsProvider.get();
                    progressViewModel.appConfig = (AppConfig) appComponent.appConfigProvider.get();
                    appComponent.dataLoaderProvider.get();
                    appComponent.resourceLoaderProvider.get();

                    MapDataProvider mapDataProvider = (MapDataProvider) appComponent.mapDataProviderProvider.get();
                }
                return;
        }
    }

    public GeneratedFragment(int variant) {
        super();
        this.variant = variant;
    }

    @Override
    public void S(Activity activity) {
        switch (variant) {
            case 0:
                // Sets the inherited L flag itself instead of calling super.S, then checks the
                // attach context.
                L = true;
                ComponentContextWrapper wrapper = componentManager;
                // Fails with this message if a wrapper already exists and unwraps to a different
                // activity from the one passed in.
                StringUtils.checkState(wrapper == null || ContextUnwrapper.unwrapActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initComponentManagerLazy();
                injectIfNeeded();
                return;
            default:
                L = true;
                wrapper = componentManager;
                StringUtils.checkState(wrapper == null || ContextUnwrapper.unwrapActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initComponentManager();
                injectIfNeeded();
        }
    }

    @Override
    public void T(Context context) {
        switch (variant) {
            case 0:
                super.T(context);
                initComponentManagerLazy();
                injectIfNeeded();
                return;
            default:
                super.T(context);
                initComponentManager();
                injectIfNeeded();
        }
    }

    @Override
    public LayoutInflater a0(Bundle bundle) {
        switch (variant) {
            case 0:
                LayoutInflater inflater = super.a0(bundle);
                // Each call wraps the inflater in a new ComponentContextWrapper, separate from
                // componentManager.
                return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
            default:
                inflater = super.a0(bundle);
                return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
        }
    }

    @Override
    public final Object generatedComponent() {
        switch (variant) {
            case 0:
                return generatedComponentLazy();
            default:
                if (generatedComponent == null) {
                    synchronized (componentLock) {
                        if (generatedComponent == null) {
                            generatedComponent = new ContextUnwrapper(this);
                        }
                    }
                }
                return generatedComponent.generatedComponent();
        }
    }

    @Override // androidx.fragment.app.b
    public final ViewModelFactory k() {
        switch (variant) {
            case 0:
                // The superclass's default view-model factory is passed through
                // ExecutorProvider.wrapFactory together with this fragment.
                return ExecutorProvider.wrapFactory(this, super.k());
            default:
                return ExecutorProvider.wrapFactory(this, super.k());
        }
    }

    /**
     * Same body as initComponentManager; the variant 0 paths call this one.
     */
    public void initComponentManagerLazy() {
        if (componentManager == null) {
            Context context = super.A();
            componentManager = new ComponentContextWrapper(context, this);
            disableGetContext = ContextUtils.shouldDisableGetContext(super.A());
        }
    }

}
