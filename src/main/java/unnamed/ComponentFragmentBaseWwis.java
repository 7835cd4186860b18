/*
 * Context wrapping and one-time field injection for WWISFragment, built on InjectableFragment.
 * Each onAttach overload runs the base attach, ensures a wrapper over the base context, then calls
 * inject. inject fills the fragment's fields from the application component, and disposables and
 * wwisRepository from the activity component. getContext hands out the wrapper instead of the base
 * context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import hko.callevo.wwis.WWISFragment;

public abstract class ComponentFragmentBaseWwis extends InjectableFragment {

    public boolean hasContext2;
    public HiltContextWrapper componentContext;
    public boolean injected4;

    public ComponentFragmentBaseWwis() {
        super();
        this.injected4 = false;
        this.hasContext2 = false;

    }

    /**
     * Builds the wrapper once. hasContext2 is taken from Check.isGetContextFixDisabled on the base
     * context at that moment and is not updated afterwards.
     */
    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = new HiltContextWrapper(super.getContext(), this);
            hasContext2 = Check.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null only when the base context is null and hasContext2 is false; with hasContext2 true
        // the cached wrapper is still returned.
        if (super.getContext() == null && !hasContext2) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeat attach must come from the same activity the existing wrapper resolves to,
        // because ensureComponentContext keeps the first wrapper.
        boolean sameContext = componentContext == null || HiltComponentManager.findActivity(componentContext) == activity;
        StateChecks.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseInflater.cloneInContext(new HiltContextWrapper(baseInflater, this));
    }

    @Override
    public final void inject() {
        // The flag is raised before the component is read, so this body runs once per instance
        // even if onAttach repeats. The casts require this to be a WWISFragment.
        if (!injected4) {
            injected4 = true;
            WwisFragmentInjector injector = (WwisFragmentInjector) generatedComponent();
            WWISFragment fragment = (WWISFragment) this;
            ComponentHolder holder = (ComponentHolder) injector;
            ApplicationComponent component = holder.applicationComponent;
            fragment.settingsStore = (SettingsStore) component.settingsStoreProvider.get();
            fragment.localizedStrings = (LocalizedStrings) component.localizedStringsProvider.get();
            // Obtained from the component but not stored on the fragment.
            AppService appService = (AppService) component.appServiceProvider.get();
            fragment.httpClientHelper = (HttpClientHelper) component.httpClientHelperProvider.get();
            ActivityComponent activityComponent = holder.activityComponent;
            fragment.disposables = (DisposableBag) activityComponent.disposablesProvider.get();
            // Obtained from the component but not stored on the fragment.
            AppConfig appConfig = (AppConfig) component.appConfigProvider.get();
            fragment.tracker = (AppTracker) component.trackerProvider.get();
            fragment.wwisRepository = (WwisRepository) activityComponent.wwisRepositoryProvider.get();
        }
    }
}
