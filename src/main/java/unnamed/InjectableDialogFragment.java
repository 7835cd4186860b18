/*
 * Base dialog fragment that hands out a wrapped context and performs field injection once. The
 * wrapper is created lazily, either through getContext or from either onAttach overload, and the
 * onAttach overloads then call inject. inject reads providers from the app and activity components
 * held by componentManager() and fills the DialogInjectee fields. componentManager5,
 * componentReady and injected6 are shared by all these paths, so the wrapper is built once and
 * injection runs at most once per instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class InjectableDialogFragment
        extends WwisCityFragment {
    public HiltContextWrapper componentManager5;
    /**
     * Set from Check.isValid on the base context when the wrapper is created, and never recomputed
     * afterwards.
     */
    public boolean componentReady = false;
    public boolean injected6 = false;

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and no wrapper was marked ready.
        // Otherwise it creates the wrapper if needed and returns it.
        if (super.getContext() == null && !componentReady) {
            return null;
        }
        ensureComponentManager();
        return componentManager5;
    }

    public final void ensureComponentManager() {
        if (componentManager5 == null) {
            componentManager5 =
                    new HiltContextWrapper(super.getContext(), this);
            componentReady = Check.isValid(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper c = componentManager5;
        // Rejects a second attach to a different activity. The check passes on the first attach,
        // while the wrapper is still null.
        StringUtils3.checkState(c == null
                        || HiltComponentManager.unwrap(c) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentManager();
        // inject can be reached from both onAttach overloads. The injected6 flag makes repeated
        // calls no-ops.
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater l = super.onGetLayoutInflater(savedInstanceState);
        // Builds a fresh wrapper around the inflater on each call rather than reusing
        // componentManager5.
        return l.cloneInContext(
                new HiltContextWrapper(l, this));
    }

    @Override
    public final void inject() {
        if (injected6) {
            return;
        }
        // The flag is set before any lookup, so if a provider throws, later calls do not retry
        // injection.
        injected6 = true;
        ComponentFragmentComponent component = (ComponentFragmentComponent)
                componentManager();
        // This instance must be a DialogInjectee, and componentManager() must return a
        // ComponentFragmentComponent that is also a ComponentHolder, or the casts throw
        // ClassCastException.
        DialogInjectee fragment = (DialogInjectee) this;
        ComponentHolder holder = (ComponentHolder) component;
        AppComponentImpl app = holder.appComponent;
        fragment.viewModelFactory = (ViewModelFactory) app.viewModelFactoryProvider.get();
        fragment.savedStateFactory = (SavedStateFactory) app.savedStateFactoryProvider.get();
        AppDependency dependency = (AppDependency) app.appDependencyProvider.get();
        fragment.preferences = (SettingsStore) app.settingsStoreProvider.get();
        ActivityComponentImpl activityComponent = holder.activityComponent;
        // activityDisposables and cityRepository come from the activity-level component. The other
        // stored fields come from the app component.
        fragment.activityDisposables = (DisposableBag) activityComponent.disposableBagProvider.get();
        UniqueIdGenerator idGenerator = (UniqueIdGenerator) app.uniqueIdGeneratorProvider.get();
        fragment.preferenceStore = (LocalizedDateFormatter) app.dateFormatterProvider.get();
        fragment.cityRepository = (CityRepository) activityComponent.cityRepositoryProvider.get();
        return;
    }
}
