/*
 * Shared base for several fragment kinds, selected by componentIndex: 0 to 3 name four subclasses
 * and any other value takes the default path. It lazily builds one component manager, hands out a
 * wrapped context and a wrapped layout inflater that refer back to this fragment, and fills
 * settingsStore, localizedStrings and httpClientHelper once. Both onAttach overloads first ensure
 * the context wrapper and then call injectOnce, which reaches the injector through
 * generatedComponent(). Context, inflater and factory handling is the same for every index; the
 * index only decides which subclass and injector type injectOnce casts to, so it must match the
 * subclass actually created.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class ComponentFragmentBase
        extends BaseFragment
        implements DelegateOwner {

    /**
     * Set once by the subclass constructor and never changed. Values 0 to 3 select
     * ContactListFragment, DeleteReportFragment, CrowdsourcingLoginFragment and
     * ResetPasswordFragment; any other value selects the ContactUsOwner path.
     */
    public final int componentIndex;
    /**
     * Built lazily by the initContextVariant methods from the base fragment's context and never
     * reset in this class. getContext returns this wrapper rather than the base context.
     */
    public HiltContextWrapper componentContext;
    /**
     * Set from Check.isGetContextFixDisabled when the wrapper is made. When true, getContext keeps
     * returning the cached wrapper even if the base context is null.
     */
    public boolean hasContext;
    /**
     * Monitor for the double-checked creation of componentManager; each constructor branch gives
     * it a fresh Object.
     */
    public final Object componentLock;
    /**
     * Guards injectOnce so the fields are filled at most once per instance, even when onAttach
     * runs more than once.
     */
    public boolean injected;
    /**
     * Volatile, so a manager published inside the synchronized block is seen fully built by
     * threads that read it without taking the lock.
     */
    public volatile HiltComponentManager componentManager;

    /**
     * Every branch sets the same starting state, so subclasses differ here only in the stored
     * index.
     */
    public ComponentFragmentBase(int componentIndex) {
        super();
        this.componentIndex=componentIndex;
        switch (componentIndex) {
            case 0:
                this.componentLock = new Object();
                this.injected = false;
                this.hasContext = false;
                break;
            case 1:
                this.componentLock = new Object();
                this.injected = false;
                this.hasContext = false;
                break;
            case 2:
                this.componentLock = new Object();
                this.injected = false;
                this.hasContext = false;
                break;
            case 3:
                this.componentLock = new Object();
                this.injected = false;
                this.hasContext = false;
                break;
            case 4:
                this.componentLock = new Object();
                this.injected = false;
                this.hasContext = false;
                break;
            default:
                this.componentLock = new Object();
                this.injected = false;
                this.hasContext = false;
                break;
        }
    }

    /**
     * Creates componentManager on first use with double-checked locking. The unlocked null test
     * skips the lock once the manager exists, and the second test inside the lock stops two racing
     * threads from each building one. Every branch then asks that single manager for its
     * generatedComponent().
     */
    @Override
    public Object generatedComponent() {
        switch (componentIndex) {
            case 0:
                if (componentManager == null) {
                    synchronized (componentLock) {
                        if (componentManager == null) {
                            componentManager = new HiltComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            case 1:
                if (componentManager == null) {
                    synchronized (componentLock) {
                        if (componentManager == null) {
                            componentManager = new HiltComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            case 2:
                if (componentManager == null) {
                    synchronized (componentLock) {
                        if (componentManager == null) {
                            componentManager = new HiltComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            case 3:
                if (componentManager == null) {
                    synchronized (componentLock) {
                        if (componentManager == null) {
                            componentManager = new HiltComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            default:
                if (componentManager == null) {
                    synchronized (componentLock) {
                        if (componentManager == null) {
                            componentManager = new HiltComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
        }
    }

    /**
     * Returns null only while the base fragment has no context and hasContext is false; otherwise
     * it makes the wrapper if needed and returns it. Example: with a null base context and
     * hasContext false the result is null, even if a wrapper was made earlier; with hasContext
     * true that earlier wrapper is returned.
     */
    @Override
    public final Context getContext() {
        switch (componentIndex) {
            case 0:
                if (super.getContext() == null && !hasContext) {
                    return null;
                }
                initContextVariant0();
                return componentContext;
            case 1:
                if (super.getContext() == null && !hasContext) {
                    return null;
                }
                initContextVariant4();
                return componentContext;
            case 2:
                if (super.getContext() == null && !hasContext) {
                    return null;
                }
                initContextVariant1();
                return componentContext;
            case 3:
                if (super.getContext() == null && !hasContext) {
                    return null;
                }
                initContextVariant2();
                return componentContext;
            default:
                if (super.getContext() == null && !hasContext) {
                    return null;
                }
                initContextVariant3();
                return componentContext;
        }
    }

    /**
     * Makes the wrapper only once. hasContext is evaluated against the same base context at that
     * moment and is not refreshed by later calls. The other four variants have the same body;
     * which one runs depends only on componentIndex.
     */
    public void initContextVariant0() {
        if (componentContext == null) {
            componentContext = new HiltContextWrapper(super.getContext(), this);
            hasContext = Check.isGetContextFixDisabled(super.getContext());
        }
    }

    public void initContextVariant1() {
        if (componentContext == null) {
            componentContext = new HiltContextWrapper(super.getContext(), this);
            hasContext = Check.isGetContextFixDisabled(super.getContext());
        }
    }

    public void initContextVariant2() {
        if (componentContext == null) {
            componentContext = new HiltContextWrapper(super.getContext(), this);
            hasContext = Check.isGetContextFixDisabled(super.getContext());
        }
    }

    public void initContextVariant3() {
        if (componentContext == null) {
            componentContext = new HiltContextWrapper(super.getContext(), this);
            hasContext = Check.isGetContextFixDisabled(super.getContext());
        }
    }

    public void initContextVariant4() {
        if (componentContext == null) {
            componentContext = new HiltContextWrapper(super.getContext(), this);
            hasContext = Check.isGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Before reusing an existing wrapper, this checks that the activity
     * HiltComponentManager.findActivity resolves from it is this same activity. The check matters
     * because the init methods never replace a wrapper, so it would keep the old context. A first
     * attach passes trivially because componentContext is null. The wrapper is then ensured and
     * injection runs.
     */
    @Override
    public final void onAttach(Activity activity) {
        switch (componentIndex) {
            case 0:
                L = true;
                boolean sameContext = componentContext == null || HiltComponentManager.findActivity(componentContext) == activity;
                StateChecks.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initContextVariant0();
                injectOnce();
                break;
            case 1:
                L = true;
                sameContext = componentContext == null || HiltComponentManager.findActivity(componentContext) == activity;
                StateChecks.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initContextVariant4();
                injectOnce();
                break;
            case 2:
                L = true;
                sameContext = componentContext == null || HiltComponentManager.findActivity(componentContext) == activity;
                StateChecks.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initContextVariant1();
                injectOnce();
                break;
            case 3:
                L = true;
                sameContext = componentContext == null || HiltComponentManager.findActivity(componentContext) == activity;
                StateChecks.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initContextVariant2();
                injectOnce();
                break;
            default:
                L = true;
                sameContext = componentContext == null || HiltComponentManager.findActivity(componentContext) == activity;
                StateChecks.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initContextVariant3();
                injectOnce();
                break;
        }
    }

    /**
     * The base class attaches first, so super.getContext() is available when the wrapper is built
     * from it. Injection follows, so the injected fields are set before onCreate runs.
     */
    @Override
    public final void onAttach(Context context) {
        switch (componentIndex) {
            case 0:
                super.onAttach(context);
                initContextVariant0();
                injectOnce();
                break;
            case 1:
                super.onAttach(context);
                initContextVariant4();
                injectOnce();
                break;
            case 2:
                super.onAttach(context);
                initContextVariant1();
                injectOnce();
                break;
            case 3:
                super.onAttach(context);
                initContextVariant2();
                injectOnce();
                break;
            default:
                super.onAttach(context);
                initContextVariant3();
                injectOnce();
                break;
        }
    }

    /**
     * Every index clones the base inflater with a HiltContextWrapper built from that inflater and
     * this fragment, so views inflated through it get the wrapped context. A new wrapper is made
     * on each call, separate from componentContext.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        switch (componentIndex) {
            case 0:
                LayoutInflater baseInflater0 = super.onGetLayoutInflater(savedInstanceState);
                return baseInflater0.cloneInContext(new HiltContextWrapper(baseInflater0, this));
            case 1:
                LayoutInflater baseInflater4 = super.onGetLayoutInflater(savedInstanceState);
                return baseInflater4.cloneInContext(new HiltContextWrapper(baseInflater4, this));
            case 2:
                LayoutInflater baseInflater8 = super.onGetLayoutInflater(savedInstanceState);
                return baseInflater8.cloneInContext(new HiltContextWrapper(baseInflater8, this));
            case 3:
                LayoutInflater baseInflater12 = super.onGetLayoutInflater(savedInstanceState);
                return baseInflater12.cloneInContext(new HiltContextWrapper(baseInflater12, this));
            default:
                LayoutInflater baseInflater16 = super.onGetLayoutInflater(savedInstanceState);
                return baseInflater16.cloneInContext(new HiltContextWrapper(baseInflater16, this));
        }
    }

    /**
     * Each branch hands this fragment and the superclass k() result to
     * ActivityHelper.getFragmentFactory and returns its result unchanged.
     */
    @Override
    public final ModelFactory k() {
        switch (componentIndex) {
            case 0:
                return ActivityHelper.getFragmentFactory(this, super.k());
            case 1:
                return ActivityHelper.getFragmentFactory(this, super.k());
            case 2:
                return ActivityHelper.getFragmentFactory(this, super.k());
            case 3:
                return ActivityHelper.getFragmentFactory(this, super.k());
            default:
                return ActivityHelper.getFragmentFactory(this, super.k());

        }
    }

    /**
     * Runs the field injection at most once. The flag is set before the component is fetched, so a
     * second onAttach does nothing, and a throw from generatedComponent or a cast still leaves the
     * flag set. Each branch casts this to the subclass its index names, so a mismatched index
     * fails with ClassCastException.
     */
    public void injectOnce() {
        switch (componentIndex) {
            case 0:
                if (!injected) {
                    injected = true;
                    // generatedComponent() may create the manager here on first use; its result
                    // must be the injector type for this index.
                    ContactListFragmentInjector injector = (ContactListFragmentInjector) generatedComponent();
                    DependentFragment fragment = (ContactListFragment) this;
                    // The dependencies come from the applicationComponent reached through the
                    // ComponentHolder view of that same object.
                    ApplicationComponent component = ((ComponentHolder) injector).applicationComponent;
                    // Each provider's get() is called at injection time. For every index the three
                    // fields are filled in the same order: settings store, localized strings, then
                    // HTTP client helper.
                    fragment.settingsStore = (SettingsStore) component.settingsStoreProvider.get();
                    fragment.localizedStrings = (LocalizedStrings) component.localizedStringsProvider.get();
                    fragment.httpClientHelper = (HttpClientHelper) component.httpClientHelperProvider.get();
                    break;
                }
                break;
            case 1:
                if (!injected) {
                    injected = true;
                    DeleteReportFragmentInjector injector = (DeleteReportFragmentInjector) generatedComponent();
                    DependentFragment fragment = (DeleteReportFragment) this;
                    ApplicationComponent component = ((ComponentHolder) injector).applicationComponent;
                    fragment.settingsStore = (SettingsStore) component.settingsStoreProvider.get();
                    fragment.localizedStrings = (LocalizedStrings) component.localizedStringsProvider.get();
                    fragment.httpClientHelper = (HttpClientHelper) component.httpClientHelperProvider.get();
                    break;
                }
                break;
            case 2:
                if (!injected) {
                    injected = true;
                    CrowdsourcingLoginFragmentInjector injector = (CrowdsourcingLoginFragmentInjector) generatedComponent();
                    DependentFragment fragment = (CrowdsourcingLoginFragment) this;
                    ApplicationComponent component = ((ComponentHolder) injector).applicationComponent;
                    fragment.settingsStore = (SettingsStore) component.settingsStoreProvider.get();
                    fragment.localizedStrings = (LocalizedStrings) component.localizedStringsProvider.get();
                    fragment.httpClientHelper = (HttpClientHelper) component.httpClientHelperProvider.get();
                    break;
                }
                break;
            case 3:
                if (!injected) {
                    injected = true;
                    ResetPasswordFragmentInjector injector = (ResetPasswordFragmentInjector) generatedComponent();
                    DependentFragment fragment = (ResetPasswordFragment) this;
                    ApplicationComponent component = ((ComponentHolder) injector).applicationComponent;
                    fragment.settingsStore = (SettingsStore) component.settingsStoreProvider.get();
                    fragment.localizedStrings = (LocalizedStrings) component.localizedStringsProvider.get();
                    fragment.httpClientHelper = (HttpClientHelper) component.httpClientHelperProvider.get();
                    break;
                }
                break;
            default:
                if (!injected) {
                    injected = true;
                    // Any componentIndex other than 0 to 3 lands here and expects the fragment to
                    // be a ContactUsOwner; it injects the same three fields.
                    ContactUsOwnerInjector hiltSuperType = (ContactUsOwnerInjector) generatedComponent();

                    DependentFragment contactUsFragmentOwner = ((ContactUsOwner) this);

                    ApplicationComponent hiltImpl = ((ComponentHolder) hiltSuperType).applicationComponent;

                    contactUsFragmentOwner.settingsStore = ((SettingsStore) hiltImpl.settingsStoreProvider.get());
                    contactUsFragmentOwner.localizedStrings = ((LocalizedStrings) hiltImpl.localizedStringsProvider.get());
                    contactUsFragmentOwner.httpClientHelper = ((HttpClientHelper) hiltImpl.httpClientHelperProvider.get());
                    break;
                }
                break;
        }
    }
}
