/*
 * Base fragment that wraps its context in a HiltContextWrapper and fills injected fields once. The
 * variant passed to the constructor chooses which concrete fragment and component types inject
 * casts to. Either onAttach overload lazily creates the wrapper through the variant's ensure
 * method and then calls inject. getContext returns that same wrapper, and onGetLayoutInflater
 * clones the inflater around a fresh one. componentManager2, componentReady and injected2 are
 * shared by every path, so the wrapper is built once and injection runs at most once per instance.
 * The six ensure methods have identical bodies, so variants differ only in inject's casts.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import hko.callevo.gba.fragment.GBAFragment;
import hko.callevo.gba.location.management.fragment.LocationManagementFragment;
import hko.callevo.gba.weather.fragment.LocationAddFragment;
import hko.callevo.gba.weather.location.fragment.LocationContainerFragment;

public abstract class InjectableFragment
        extends BaseFragment {
    /**
     * Created by the first ensure call and reused after that. getContext returns this object, not
     * the base context.
     */
    public HiltContextWrapper componentManager2;
    /**
     * Lets getContext keep returning the wrapper after the base context is gone, once
     * Check.isValid accepted it at creation.
     */
    public boolean componentReady = false;
    /**
     * Once true, every branch of inject returns without touching any field.
     */
    public boolean injected2 = false;
    /**
     * Fixed at construction. Values 0 to 4 pick a specific branch, and anything else, negatives
     * included, takes the default branch.
     */
    public final int variant;

    @Override
    public void inject() {
        switch (variant) {
            case 0 -> {
                if (injected2) {
                    // break leaves the switch, so a second call does nothing.
                    break;
                }
                // Set before the provider lookups, so if one throws, injection is not retried on
                // later calls.
                injected2 = true;
                StringPair component = (StringPair)
                        componentManager();
                // Variant 0 requires this to be a GbaLocationWeatherFragment and
                // componentManager() to return a StringPair, or the casts throw
                // ClassCastException.
                BaseFragment fragment = (GbaLocationWeatherFragment) this;
                ComponentHolder holder = (ComponentHolder) component;
                AppComponentImpl app = holder.appComponent;
                // Every branch assigns the same BaseFragment fields, so the variants differ only
                // in which types they cast to.
                fragment.viewModelFactory = (ViewModelFactory) app.viewModelFactoryProvider.get();
                fragment.savedStateFactory = (SavedStateFactory) app.savedStateFactoryProvider.get();
                AppDependency dependency = (AppDependency) app.appDependencyProvider.get();
                fragment.preferences = (SettingsStore) app.settingsStoreProvider.get();
                // activityDisposables comes from the activity-level component, while the other
                // stored fields come from the app component.
                fragment.activityDisposables = (DisposableBag) holder.activityComponent.disposableBagProvider.get();
                UniqueIdGenerator idGenerator = (UniqueIdGenerator) app.uniqueIdGeneratorProvider.get();
            }
            case 1 -> {
                if (injected2) {
                    break;
                }
                injected2 = true;
                FestivalRevealer component = (FestivalRevealer)
                        componentManager();
                // Variant 1 requires an ArwfFragment and a FestivalRevealer component, and is
                // otherwise the same as variant 0.
                BaseFragment fragment = (ArwfFragment) this;
                ComponentHolder holder = (ComponentHolder) component;
                AppComponentImpl app = holder.appComponent;
                fragment.viewModelFactory = (ViewModelFactory) app.viewModelFactoryProvider.get();
                fragment.savedStateFactory = (SavedStateFactory) app.savedStateFactoryProvider.get();
                AppDependency dependency = (AppDependency) app.appDependencyProvider.get();
                fragment.preferences = (SettingsStore) app.settingsStoreProvider.get();
                fragment.activityDisposables = (DisposableBag) holder.activityComponent.disposableBagProvider.get();
                UniqueIdGenerator idGenerator = (UniqueIdGenerator) app.uniqueIdGeneratorProvider.get();
            }
            case 2 -> {
                if (injected2) {
                    break;
                }
                injected2 = true;
                GbaFragmentComponent component = (GbaFragmentComponent)
                        componentManager();
                // Variant 2 requires a GBAFragment and a GbaFragmentComponent.
                BaseFragment fragment = (GBAFragment) this;
                ComponentHolder holder = (ComponentHolder) component;
                AppComponentImpl app = holder.appComponent;
                fragment.viewModelFactory = (ViewModelFactory) app.viewModelFactoryProvider.get();
                fragment.savedStateFactory = (SavedStateFactory) app.savedStateFactoryProvider.get();
                AppDependency dependency = (AppDependency) app.appDependencyProvider.get();
                fragment.preferences = (SettingsStore) app.settingsStoreProvider.get();
                fragment.activityDisposables = (DisposableBag) holder.activityComponent.disposableBagProvider.get();
                UniqueIdGenerator idGenerator = (UniqueIdGenerator) app.uniqueIdGeneratorProvider.get();
            }
            case 3 -> {
                if (injected2) {
                    break;
                }
                injected2 = true;
                LocationAddComponent component = (LocationAddComponent) componentManager();
                // Variant 3 requires a LocationAddFragment and a LocationAddComponent.
                BaseFragment fragment = (LocationAddFragment) this;
                ComponentHolder holder = (ComponentHolder) component;
                AppComponentImpl app = holder.appComponent;
                fragment.viewModelFactory = (ViewModelFactory) app.viewModelFactoryProvider.get();
                fragment.savedStateFactory = (SavedStateFactory) app.savedStateFactoryProvider.get();
                AppDependency dependency = (AppDependency) app.appDependencyProvider.get();
                fragment.preferences = (SettingsStore) app.settingsStoreProvider.get();
                fragment.activityDisposables = (DisposableBag) holder.activityComponent.disposableBagProvider.get();
                UniqueIdGenerator idGenerator = (UniqueIdGenerator) app.uniqueIdGeneratorProvider.get();
            }
            case 4 -> {
                if (injected2) {
                    break;
                }
                injected2 = true;
                LocationContainerComponent component = (LocationContainerComponent) componentManager();
                // Variant 4 requires a LocationContainerFragment and a LocationContainerComponent.
                BaseFragment fragment = (LocationContainerFragment) this;
                ComponentHolder holder = (ComponentHolder) component;
                AppComponentImpl app = holder.appComponent;
                fragment.viewModelFactory = (ViewModelFactory) app.viewModelFactoryProvider.get();
                fragment.savedStateFactory = (SavedStateFactory) app.savedStateFactoryProvider.get();
                AppDependency dependency = (AppDependency) app.appDependencyProvider.get();
                fragment.preferences = (SettingsStore) app.settingsStoreProvider.get();
                fragment.activityDisposables = (DisposableBag) holder.activityComponent.disposableBagProvider.get();
                UniqueIdGenerator idGenerator = (UniqueIdGenerator) app.uniqueIdGeneratorProvider.get();
            }
            default -> {
                if (injected2) {
                    break;
                }
                injected2 = true;
                LocationManagementComponent component = (LocationManagementComponent) componentManager();
                // Any other variant requires a LocationManagementFragment and a
                // LocationManagementComponent.
                BaseFragment fragment = (LocationManagementFragment) this;
                ComponentHolder holder = (ComponentHolder) component;
                AppComponentImpl app = holder.appComponent;
                fragment.viewModelFactory = (ViewModelFactory) app.viewModelFactoryProvider.get();
                fragment.savedStateFactory = (SavedStateFactory) app.savedStateFactoryProvider.get();
                AppDependency dependency = (AppDependency) app.appDependencyProvider.get();
                fragment.preferences = (SettingsStore) app.settingsStoreProvider.get();
                fragment.activityDisposables = (DisposableBag) holder.activityComponent.disposableBagProvider.get();
                UniqueIdGenerator idGenerator = (UniqueIdGenerator) app.uniqueIdGeneratorProvider.get();
            }
        }
    }

    /**
     * The variant must match the concrete subclass, because inject casts this to the type that the
     * variant selects.
     */
    public InjectableFragment(int i) {
        super();
        variant = i;
    }

    @Override
    public void onAttach(Activity activity) {
        int i = variant;
        super.onAttach(activity);
        HiltContextWrapper c = componentManager2;
        // Fails if the fragment is attached again to a different activity. On the first attach the
        // wrapper is still null, so the check passes.
        StringUtils3.checkState(c == null
                        || HiltComponentManager.unwrap(c) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // The wrapper must exist before inject runs, because inject reaches the components through
        // componentManager().
        switch (i) {
            case 0 -> {
                ensureZeroComponentManager();
                inject();
            }
            case 1 -> {
                ensureFirstComponentManager();
                inject();
            }

            case 2 -> {
                ensureSecondComponentManager();
                inject();
            }
            case 3 -> {
                ensureThirdComponentManager();
                inject();
            }

            case 4 -> {
                ensureFourthComponentManager();
                inject();
            }
            default -> {
                ensureDefaultComponentManager();
                inject();
            }
        };
    }

    @Override
    public void onAttach(Context context) {
        int i = variant;
        super.onAttach(context);

        // Same sequence as the Activity overload, but without the check against reattaching to a
        // different activity.
        switch (i) {
            case 0 -> {
                ensureZeroComponentManager();
                inject();
            }
            case 1 -> {
                ensureFirstComponentManager();
                inject();
            }
            case 2 -> {
                ensureSecondComponentManager();
                inject();
            }
            case 3 -> {
                ensureThirdComponentManager();
                inject();
            }
            case 4 -> {
                ensureFourthComponentManager();
                inject();
            }
            default -> {
                ensureDefaultComponentManager();
                inject();
            }
        };
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        int i = variant;
        LayoutInflater l = super.onGetLayoutInflater(savedInstanceState);
        // Every branch returns the same thing: a clone of the inflater whose context is a new
        // wrapper, so the variant does not change the result.
        switch (i) {
            case 0 -> {
                return l.cloneInContext(
                        new HiltContextWrapper(l, this));
            }
            case 1 -> {
                return l.cloneInContext(
                        new HiltContextWrapper(l, this));
            }
            case 2 -> {
                return l.cloneInContext(
                        new HiltContextWrapper(l, this));
            }
            case 3 -> {
                return l.cloneInContext(
                        new HiltContextWrapper(l, this));
            }
            case 4 -> {
                return l.cloneInContext(
                        new HiltContextWrapper(l, this));
            }
            default -> {
                return l.cloneInContext(
                        new HiltContextWrapper(l, this));
            }
        }
    }

    @Override
    public Context getContext() {
        // In every branch, the result is null only when there is no base context and no ready
        // wrapper. Otherwise the shared wrapper is created if needed and returned.
        switch (variant) {
            case 0 -> {
                if (super.getContext() == null && !this.componentReady) {
                    return null;
                }
                ensureZeroComponentManager();
                return this.componentManager2;
            }
            case 1 -> {
                if (super.getContext() == null && !this.componentReady) {
                    return null;
                }
                ensureFirstComponentManager();
                return this.componentManager2;
            }
            case 2 -> {
                if (super.getContext() == null && !this.componentReady) {
                    return null;
                }
                ensureSecondComponentManager();
                return this.componentManager2;
            }
            case 3 -> {
                if (super.getContext() == null && !this.componentReady) {
                    return null;
                }
                ensureThirdComponentManager();
                return this.componentManager2;
            }
            case 4 -> {
                if (super.getContext() == null && !this.componentReady) {
                    return null;
                }
                ensureFourthComponentManager();
                return this.componentManager2;
            }
            default -> {
                if (super.getContext() == null && !this.componentReady) {
                    return null;
                }
                ensureDefaultComponentManager();
                return this.componentManager2;
            }
        }
    }

    /**
     * Creates the wrapper only when none exists, and records whether the base context passed
     * Check.isValid at that moment.
     */
    public void ensureZeroComponentManager() {
        if (componentManager2 == null) {
            componentManager2 = new HiltContextWrapper(super.getContext(), this);
            componentReady = Check.isValid(super.getContext());
        }
    }

    /**
     * Identical to ensureZeroComponentManager. Used for variant 1.
     */
    public void ensureFirstComponentManager() {
        if (componentManager2 == null) {
            componentManager2 = new HiltContextWrapper(super.getContext(), this);
            componentReady = Check.isValid(super.getContext());
        }
    }

    /**
     * Identical to ensureZeroComponentManager. Used for variant 2.
     */
    public void ensureSecondComponentManager() {
        if (componentManager2 == null) {
            componentManager2 = new HiltContextWrapper(super.getContext(), this);
            componentReady = Check.isValid(super.getContext());
        }
    }

    /**
     * Identical to ensureZeroComponentManager. Used for variant 3.
     */
    public void ensureThirdComponentManager() {
        if (componentManager2 == null) {
            componentManager2 = new HiltContextWrapper(super.getContext(), this);
            componentReady = Check.isValid(super.getContext());
        }
    }

    /**
     * Identical to ensureZeroComponentManager. Used for variant 4.
     */
    public void ensureFourthComponentManager() {
        if (componentManager2 == null) {
            componentManager2 = new HiltContextWrapper(super.getContext(), this);
            componentReady = Check.isValid(super.getContext());
        }
    }

    /**
     * Identical to ensureZeroComponentManager. Used for any other variant.
     */
    public void ensureDefaultComponentManager() {
        if (componentManager2 == null) {
            componentManager2 = new HiltContextWrapper(super.getContext(), this);
            componentReady = Check.isValid(super.getContext());
        }
    }
}
