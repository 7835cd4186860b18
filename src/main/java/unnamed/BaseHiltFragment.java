/*
 * Supplies dependency injection and a wrapped context to a dialog fragment that can be one of four
 * kinds, chosen by componentType: 0 for AppPosterDialogFragment, 1 for LocationHostFragment, 2 for
 * HswwFragment, and any other value for DependentHiltFragment. On attach, one of the inject*
 * helpers first builds contextWrapper around the host context. injectMembers then gets the
 * component from generatedComponent, which comes from a lazily built ContextUnwrapper, and copies
 * provider values into the subclass's fields. getContext and onGetLayoutInflater hand out the
 * wrapper instead of the plain context. Most switches repeat the same steps for every kind; they
 * differ only in which inject helper runs and, in injectMembers, which subclass and fields are
 * filled.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class BaseHiltFragment extends DialogFragmentBase implements DelegateOwner {

    /**
     * Monitor that guards the one-time creation of componentManager in generatedComponent and its
     * three private helpers.
     */
    public final Object componentLock = new Object();
    /**
     * Created at most once per fragment, on the first generatedComponent call. It is volatile so
     * that the unlocked null check in the double-checked creation sees a fully built object
     * written by another thread.
     */
    public volatile ContextUnwrapper componentManager;
    /**
     * Picks the branch taken by every switch below; values other than 0, 1 and 2 take the default
     * branch. It must match the concrete subclass, because injectMembers casts this to that
     * subclass and a mismatch throws ClassCastException.
     */
    public final int componentType;

    /**
     * Wrapper around the host context; the first inject* call builds it and getContext then
     * returns it.
     */
    public ComponentContextWrapper contextWrapper;
    /**
     * Result of ContextUtils.isContextRetained for the context seen when contextWrapper was built.
     * When true, getContext keeps returning the wrapper even after the fragment's own context has
     * become null.
     */
    public boolean injected;
    /**
     * Set on the first injectMembers run, so field injection happens only once per instance even
     * if onAttach runs again.
     */
    public boolean injectedFlag;

    public BaseHiltFragment(int componentType) {
        super();
        this.componentType = componentType;
        this.injected = false;
        this.injectedFlag = false;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Every branch clones the inflater onto a wrapper that combines the inflater's context
        // with this fragment, so views inflated here see the wrapper. componentType does not
        // change the result.
        switch (componentType) {
            case 0: {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

                return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
            }

            case 1: {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

                return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
            }

            case 2: {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

                return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
            }

            default: {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

                return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
            }
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        switch (componentType) {
            case 0: {
                called = true;
                final ComponentContextWrapper check = contextWrapper;
                // Passes when no wrapper exists yet or when the wrapper resolves to the activity
                // now attaching; attaching again to a different activity fails the state check.
                boolean should = check == null || ContextUnwrapper.findActivity(check) == activity;

                Preconditions.checkState(should, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                // Builds the wrapper first, then injects fields. Both calls do nothing when
                // repeated, so a second onAttach to the same activity changes nothing.
                injectActivity();
                injectMembers();
                break;
            }

            case 1: {
                called = true;
                final ComponentContextWrapper check = contextWrapper;
                boolean should = check == null || ContextUnwrapper.findActivity(check) == activity;

                Preconditions.checkState(should, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                injectFragment();
                injectMembers();
                break;
            }

            case 2: {
                called = true;
                final ComponentContextWrapper check = contextWrapper;
                boolean should = check == null || ContextUnwrapper.findActivity(check) == activity;

                Preconditions.checkState(should, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                injectReceiver();
                injectMembers();
                break;
            }

            default: {
                called = true;
                final ComponentContextWrapper check = contextWrapper;
                boolean should = check == null || ContextUnwrapper.findActivity(check) == activity;

                Preconditions.checkState(should, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                injectService();
                injectMembers();
                break;
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Same injection order as the Activity overload, but it runs after the superclass attach
        // and has no re-attach check.
        switch (componentType) {
            case 0: {
                super.onAttach(context);
                injectActivity();
                injectMembers();
                break;
            }

            case 1: {
                super.onAttach(context);
                injectFragment();
                injectMembers();
                break;
            }

            case 2: {
                super.onAttach(context);
                injectReceiver();
                injectMembers();
                break;
            }

            default: {
                super.onAttach(context);
                injectService();
                injectMembers();
                break;
            }
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only while the fragment has no context and the retained flag is false.
        // Otherwise it makes sure the wrapper exists and returns the wrapper instead of the
        // superclass context.
        switch (componentType) {
            case 0: {
                ComponentContextWrapper wrapper;

                if (super.getContext() == null && !injected) {
                    wrapper = null;
                } else {
                    injectActivity();
                    wrapper = contextWrapper;
                }

                return wrapper;
            }

            case 1: {
                ComponentContextWrapper wrapper;

                if (super.getContext() == null && !injected) {
                    wrapper = null;
                } else {
                    injectFragment();
                    wrapper = contextWrapper;
                }

                return wrapper;
            }

            case 2: {
                ComponentContextWrapper wrapper;

                if (super.getContext() == null && !injected) {
                    wrapper = null;
                } else {
                    injectReceiver();
                    wrapper = contextWrapper;
                }

                return wrapper;
            }

            default: {
                ComponentContextWrapper wrapper;

                if (super.getContext() == null && !injected) {
                    wrapper = null;
                } else {
                    injectService();
                    wrapper = contextWrapper;
                }

                return wrapper;
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        // Kinds 0 to 2 call private helpers whose bodies match the inline default branch:
        // double-checked creation of the ContextUnwrapper, then its generated component.
        switch (componentType) {
            case 0: {
                return getComponentManager();
            }

            case 1: {
                return getComponentManagerLocked();
            }

            case 2: {
                return getComponentManagerHolder();
            }

            default: {
                if (componentManager == null) {
                    Object lock = componentLock;

                    // The second null check inside the lock stops two threads that both saw null
                    // from each building a manager.
                    synchronized(lock) {
                        if (componentManager == null) {
                            componentManager = new ContextUnwrapper(this);
                        }
                    }
                }

                return componentManager.generatedComponent();
            }
        }
    }

    @Override
    public final ViewModelFactory2 getDefaultViewModelProviderFactory() {
        // Every kind wraps the superclass's default factory with this fragment through
        // ExecutorProvider.getViewModelFactory; the four branches are identical.
        switch (componentType) {
            case 0: {
                return ExecutorProvider.getViewModelFactory(this, super.getDefaultViewModelProviderFactory());
            }

            case 1: {
                return ExecutorProvider.getViewModelFactory(this, super.getDefaultViewModelProviderFactory());
            }

            case 2: {
                return ExecutorProvider.getViewModelFactory(this, super.getDefaultViewModelProviderFactory());
            }

            default: {
                return ExecutorProvider.getViewModelFactory(this, super.getDefaultViewModelProviderFactory());
            }
        }
    }

    public final void injectMembers() {
        switch (componentType) {
            case 0: {
                if (injectedFlag) {
                    return;
                }

                injectedFlag = true;
                // The component is cast to this kind's injector and then to ActivityComponent to
                // reach the application-wide providers. Each provider's get() fills one field.
                AppPosterDialogFragmentInjector injector = (AppPosterDialogFragmentInjector) generatedComponent();
                DialogFragmentBase fragment = (AppPosterDialogFragment) this;
                ApplicationComponent component = ((ActivityComponent) injector).applicationComponent;
                fragment.userSettings = (UserSettings) component.userSettingsProvider.get();
                fragment.appConfig = (AppConfig) component.appConfigProvider.get();
                fragment.contentFetcher = (ContentFetcher) component.contentFetcherProvider.get();
                break;
            }

            case 1: {
                if (injectedFlag) {
                    return;
                }

                injectedFlag = true;
                LocationHostFragmentInjector injector = (LocationHostFragmentInjector) generatedComponent();
                // Kind 1 also takes activityDependency from the activity-scoped component, on top
                // of the three application-level fields.
                LocationHostFragment fragment = (LocationHostFragment) this;
                ActivityComponent activityComponent = (ActivityComponent) injector;
                ApplicationComponent component = activityComponent.applicationComponent;
                fragment.userSettings = (UserSettings) component.userSettingsProvider.get();
                fragment.appConfig = (AppConfig) component.appConfigProvider.get();
                fragment.contentFetcher = (ContentFetcher) component.contentFetcherProvider.get();
                fragment.locationHostDependency = (LocationHostDependency) component.locationHostDependencyProvider.get();
                fragment.activityDependency = (ActivityDependency) activityComponent.activityScopedComponent.activityDependencyProvider.get();
                break;
            }

            case 2: {
                if (injectedFlag) {
                    return;
                }

                injectedFlag = true;
                HswwFragmentInjector injector = (HswwFragmentInjector) generatedComponent();
                DialogFragmentBase fragment = (HswwFragment) this;
                ApplicationComponent component = ((ActivityComponent) injector).applicationComponent;
                fragment.userSettings = (UserSettings) component.userSettingsProvider.get();
                fragment.appConfig = (AppConfig) component.appConfigProvider.get();
                fragment.contentFetcher = (ContentFetcher) component.contentFetcherProvider.get();
                break;
            }

            default: {
                if (injectedFlag) {
                    return;
                }

                injectedFlag = true;
                // The default kind adds fragmentDependency from the activity-scoped component.
                DependentHiltFragmentInjector injector = (DependentHiltFragmentInjector) generatedComponent();
                DependentHiltFragment fragment = (DependentHiltFragment) this;
                ActivityComponent activityComponent = (ActivityComponent) injector;
                ApplicationComponent component = activityComponent.applicationComponent;
                fragment.userSettings = (UserSettings) component.userSettingsProvider.get();
                fragment.appConfig = (AppConfig) component.appConfigProvider.get();
                fragment.contentFetcher = (ContentFetcher) component.contentFetcherProvider.get();
                fragment.fragmentDependency = (FragmentDependency) activityComponent.activityScopedComponent.fragmentDependencyProvider.get();
                break;
            }
        }
    }

    private Object getComponentManager() {
        if (componentManager == null) {
            final Object lock = componentLock;

            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ContextUnwrapper(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    public void injectActivity() {
        // Only the first call builds the wrapper and records the retained flag; later calls, such
        // as those from getContext, change nothing. All four inject* helpers have this same body.
        if (contextWrapper == null) {
            final Context context = super.getContext();
            contextWrapper = new ComponentContextWrapper(context, this);
            injected = ContextUtils.isContextRetained(super.getContext());
        }
    }

    private Object getComponentManagerLocked() {
        if (componentManager == null) {
            final Object lock = componentLock;

            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ContextUnwrapper(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    public void injectFragment() {
        if (contextWrapper == null) {
            final Context context = super.getContext();
            contextWrapper = new ComponentContextWrapper(context, this);
            injected = ContextUtils.isContextRetained(super.getContext());
        }
    }

    private Object getComponentManagerHolder() {
        if (componentManager == null) {
            final Object lock = componentLock;

            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ContextUnwrapper(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    public void injectService() {
        if (contextWrapper == null) {
            final Context context = super.getContext();
            contextWrapper = new ComponentContextWrapper(context, this);
            injected = ContextUtils.isContextRetained(super.getContext());
        }
    }

    public void injectReceiver() {
        // Used by kind 2; same guarded body as the other inject helpers.
        if (contextWrapper == null) {
            final Context context = super.getContext();
            contextWrapper = new ComponentContextWrapper(context, this);
            injected = ContextUtils.isContextRetained(super.getContext());
        }
    }
}
