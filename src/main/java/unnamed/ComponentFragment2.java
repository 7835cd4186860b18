/*
 * Serves three concrete fragments from one base class, with componentKind 0, 1 or any other value
 * choosing the branch. It lazily wraps the host context in a HiltContextWrapper, returns that
 * wrapper from getContext, and fills the fragment's fields from the application component on
 * attach. Both attach callbacks call the kind's ensure method before inject, so componentManager
 * exists before injection runs. The injected flag makes injection run once per instance, and
 * componentManager keeps the first context it wrapped. The three ensure methods have identical
 * bodies, so the kinds differ only in which subclass inject casts to.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class ComponentFragment2 extends BaseFragment {

    /**
     * Created on first need by an ensure method, and the ensure methods never replace it once set;
     * getContext returns it instead of the base context.
     */
    public HiltContextWrapper componentManager;
    /**
     * Set from Check.u on the base context when the wrapper is built. While it is true, getContext
     * keeps returning the wrapper even if the base context has become null.
     */
    public boolean contextWrapped;

    /**
     * Picks the branch in every overridden method: 0 for ArwfFragment2, 1 for
     * CurrentWeatherFragment, anything else for WeatherFragment. inject casts this to that class,
     * so a mismatch fails with ClassCastException.
     */
    public final int componentKind;

    public ComponentFragment2(int componentKind) {
        contextWrapped = false;
        injected = false;
        this.componentKind = componentKind;
    }

    /**
     * Guards inject, so a second attach does not fetch and assign the dependencies again.
     */
    public boolean injected;

    /**
     * Returns null whenever the base context is null and contextWrapped is false. Otherwise it
     * builds the wrapper if needed and returns it, whatever the kind.
     */
    @Override
    public final Context getContext() {
        int kind = componentKind;

        switch (kind) {
            case 0: {
                if (super.getContext() != null || contextWrapped) {
                    ensureComponentManager();
                    return componentManager;
                } else {
                    return null;
                }
            }
            case 1: {
                if (super.getContext() != null || contextWrapped) {
                    ensureComponentManagerKind1();
                    return componentManager;
                } else {
                    return null;
                }
            }
            default: {
                if (super.getContext() != null || contextWrapped) {
                    ensureComponentManagerKind2();
                    return componentManager;
                } else {
                    return null;
                }
            }
        }


    }

    /**
     * Builds the wrapper from the current base context only when none exists, so repeated calls do
     * nothing; the Kind1 and Kind2 variants below do exactly the same.
     */
    public void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new HiltContextWrapper(super.getContext(), this);
            contextWrapped = Check.u(super.getContext());
        }
    }

    public void ensureComponentManagerKind1() {
        if (componentManager == null) {
            componentManager = new HiltContextWrapper(super.getContext(), this);
            contextWrapped = Check.u(super.getContext());
        }
    }

    public void ensureComponentManagerKind2() {
        if (componentManager == null) {
            componentManager = new HiltContextWrapper(super.getContext(), this);
            contextWrapped = Check.u(super.getContext());
        }
    }

    /**
     * Before building the wrapper, checks that any existing wrapper belongs to this same activity.
     * The condition is true on a first attach, when there is no wrapper, or on a re-attach to the
     * identical activity, and false when the fragment returns under a different activity. The
     * result and message are handed to StringUtils3.c.
     */
    @Override
    public final void onAttach(Activity activity) {
        int kind = componentKind;
        switch (kind) {
            case 0: {
                super.onAttach(activity);
                boolean hiltContextWrapper;
                if (componentManager != null && HiltComponentManager.d(componentManager) != activity) {
                    hiltContextWrapper = false;
                } else {
                    hiltContextWrapper = true;
                }

                StringUtils3.c(
                        hiltContextWrapper,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureComponentManager();
                inject();
                return;
            }
            case 1: {
                super.onAttach(activity);
                boolean hiltContextWrapper;
                if (componentManager != null && HiltComponentManager.d(componentManager) != activity) {
                    hiltContextWrapper = false;
                } else {
                    hiltContextWrapper = true;
                }

                StringUtils3.c(
                        hiltContextWrapper,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureComponentManagerKind1();
                inject();
                return;
            }
            default: {
                super.onAttach(activity);
                boolean hiltContextWrapper;
                if (componentManager != null && HiltComponentManager.d(componentManager) != activity) {
                    hiltContextWrapper = false;
                } else {
                    hiltContextWrapper = true;
                }

                StringUtils3.c(
                        hiltContextWrapper,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureComponentManagerKind2();
                inject();
            }

        }
    }

    /**
     * Unlike onAttach(Activity), this path makes no same-context check before building the wrapper
     * and injecting.
     */
    @Override
    public final void onAttachContext(Context context) {
        int kind = componentKind;
        switch (kind) {
            case 0: {
                super.onAttachContext(context);
                ensureComponentManager();
                inject();
                return;
            }
            case 1: {
                super.onAttachContext(context);
                ensureComponentManagerKind1();
                inject();
                return;
            }
            default: {
                super.onAttachContext(context);
                ensureComponentManagerKind2();
                inject();
            }
        }
    }

    /**
     * Each call wraps a fresh HiltContextWrapper around the superclass's inflater and clones the
     * inflater into it, so inflated views see the wrapped context. This wrapper is not cached,
     * unlike componentManager.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        int kind = componentKind;
        switch (kind) {
            case 0: {
                LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
                return layoutInflater.cloneInContext(
                        new HiltContextWrapper(layoutInflater, this));
            }
            case 1: {
                LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
                return layoutInflater.cloneInContext(
                        new HiltContextWrapper(layoutInflater, this));
            } default: {
                LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
                return layoutInflater.cloneInContext(
                        new HiltContextWrapper(layoutInflater, this));
            }
        }
    }

    /**
     * Pulls each dependency from the providers on the application component reached through c(),
     * and the disposables from the holder's b.d. The kind picks which concrete class has its
     * fields filled, and only the default branch also sets resourceHelper.
     */
    @Override
    public final void inject() {
        int kind = componentKind;

        switch (kind) {
            case 0: {
                if (!injected) {
                    injected = true;
                    ArwfFragment2 fragment = (ArwfFragment2) this;
                    // The object from c() must also be a ComponentHolder, or the cast throws.
                    ComponentHolder componentHolder = (ComponentHolder) ((ComponentHost) c());
                    ApplicationComponent applicationComponent = componentHolder
                            .a;

                    fragment.viewModelFactory = (SettingsStore) applicationComponent.d
                            .get();
                    fragment.savedStateFactory = (LocalizedStrings) applicationComponent
                            .c.get();
                    HomepageDataLoader loader = (HomepageDataLoader) applicationComponent.j
                            .get();
                    fragment.preferences = (HttpClientHelper) applicationComponent.f.get();
                    fragment.activityDisposables = (CompositeDisposable) componentHolder.b.d.get();
                    UniqueIdGenerator uniqueIdGenerator = (UniqueIdGenerator) applicationComponent.e
                            .get();
                    return;
                } else {
                    return;
                }
            }
            case 1: {
                if (!injected) {
                    injected = true;
                    CurrentWeatherFragment fragment = (CurrentWeatherFragment) this;
                    ComponentHolder componentHolder = (ComponentHolder) ((ActivityHost) c());
                    ApplicationComponent applicationComponent = componentHolder
                            .a;

                    fragment.viewModelFactory = (SettingsStore) applicationComponent.d
                            .get();
                    fragment.savedStateFactory = (LocalizedStrings) applicationComponent
                            .c.get();
                    HomepageDataLoader loader = (HomepageDataLoader) applicationComponent.j
                            .get();
                    fragment.preferences = (HttpClientHelper) applicationComponent.f.get();
                    fragment.activityDisposables = (CompositeDisposable) componentHolder.b.d.get();
                    UniqueIdGenerator uniqueIdGenerator = (UniqueIdGenerator) applicationComponent.e
                            .get();
                    return;
                } else {
                    return;
                }
            }
            default: {
                if (!injected) {
                    injected = true;
                    WeatherFragment fragment = (WeatherFragment) this;
                    ComponentHolder componentHolder = (ComponentHolder) ((ViewHost) c());
                    ApplicationComponent applicationComponent = componentHolder
                            .a;
                    fragment.viewModelFactory = (SettingsStore) applicationComponent.d
                            .get();
                    fragment.savedStateFactory = (LocalizedStrings) applicationComponent
                            .c.get();
                    HomepageDataLoader loader = (HomepageDataLoader) applicationComponent.j
                            .get();
                    fragment.preferences = (HttpClientHelper) applicationComponent.f.get();
                    fragment.activityDisposables = (CompositeDisposable) componentHolder.b.d.get();
                    UniqueIdGenerator uniqueIdGenerator = (UniqueIdGenerator) applicationComponent.e
                            .get();
                    fragment.resourceHelper = (LocalizedDateFormatter) applicationComponent.m
                            .get();
                    return;
                }
            }
        }
    }
}
