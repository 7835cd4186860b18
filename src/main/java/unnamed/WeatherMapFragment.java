/*
 * Map fragment that wraps its host context in a dx4 component context, injects its dependencies
 * once from the application and activity components, and binds to a StateViewModel owned by the
 * hosting activity. Attaching creates the wrapped context and runs injection. Creating the view
 * fetches the shared view model, observes its state and requests the map. When the map is ready,
 * the fragment limits zoom, centers the camera and republishes the current state so that observers
 * run again.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import hk.gov.nordatia.android.maps.model.LatLng;

public final class WeatherMapFragment extends WeatherMapFragment3 {
    public static final int DEFAULT_VALUE;

    public dx4 componentContext;

    public StateViewModel viewModel;

    /**
     * Set from Check.isEnabled on the raw context when the wrapper is created; getContext uses it
     * to decide whether to return the wrapper when the base context is gone.
     */
    public boolean contextReady = false;

    /**
     * Guards injectOnce so that dependencies are assigned only on the first attach.
     */
    public boolean injected = false;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final Context getContext() {
        // Returns null only while the base context is missing and contextReady is false; otherwise
        // it makes sure the wrapper exists and returns it.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        getContextHilt();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dx4 contextWrapper = this.componentContext;
        // Fails the check if the existing wrapper belongs to a different activity, because the
        // kept wrapper would still point at the old one.
        Logger4.check((contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // On both attach paths, the wrapper is created before injection runs.
        getContextHilt();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        getContextHilt();
        injectOnce();
    }

    public final void getContextHilt() {
        // The wrapper is built once and kept, so later attaches reuse it; contextReady is fixed at
        // that moment too.
        if (this.componentContext == null) {
            this.componentContext = new dx4(super.getContext(), this);
            this.contextReady = Check.isEnabled(super.getContext());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each create resets these inherited flags, so the map counts as not yet initialized and
        // as needing a refresh.
        initialized = false;
        refreshNeeded = true;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Returns a clone of the inflater bound to a new dx4 around it, so views inflated by this
        // fragment see the wrapped context.
        return inflater.cloneInContext(new dx4(inflater, this));
    }

    /**
     * Gets the view model from the hosting activity and observes its state.
     *
     * @param view the created view
     * @param savedInstanceState saved state of the fragment
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        qc1 activity = n0();
        zx4 store = activity.q();
        yx4 factory = activity.k();
        // Store, factory and extras all come from the activity, so the view model is shared with
        // the activity rather than scoped to this fragment.
        uv2 extras = di0.f(activity, store, factory);
        n54 provider = new n54(store, factory, extras);
        p10 modelClass = as3.a(StateViewModel.class);
        String className = modelClass.b();
        // A null class name, as for local or anonymous classes, goes to the failure below.
        // Otherwise the model is fetched under the default key built from the name, its state is
        // observed, and the map is requested.
        if (className != null) {
            (viewModel = (StateViewModel) provider.D(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className))).state.observe(I(), new IndexedObserver(this, 8));
            requestMap(this);
            return;
        }
        ThrowHelper.fail("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public final void injectOnce() {
        if (!injected) {
            injected = true;
            // The disposables come from the activity component; the other dependencies come from
            // the application component.
            ComponentHolder componentHolder = (ComponentHolder) (WeatherMapFragment_GeneratedInjector) c();
            ApplicationComponent applicationComponent = componentHolder.applicationComponent;
            settingsStore = (SettingsStore) applicationComponent.settingsStoreProvider.get();
            localizedStrings = (LocalizedStrings) applicationComponent.localizedStringsProvider.get();
            precautionRepository = (PrecautionRepository) applicationComponent.precautionRepositoryProvider.get();
            httpClientHelper = (HttpClientHelper) applicationComponent.httpClientHelperProvider.get();
            compositeDisposable = (CompositeDisposable) componentHolder.activityComponent.disposablesProvider.get();
            uniqueIdGenerator = (UniqueIdGenerator) applicationComponent.uniqueIdGeneratorProvider.get();
            appEnvironment = (AppEnvironment) applicationComponent.appEnvironmentProvider.get();
            // mapStrings and mapSettings get their own provider calls, separate from the ones for
            // localizedStrings and settingsStore.
            mapStrings = (LocalizedStrings) applicationComponent.localizedStringsProvider.get();
            mapSettings = (SettingsStore) applicationComponent.settingsStoreProvider.get();
            PrecautionRepository unusedRepository = (PrecautionRepository) applicationComponent.precautionRepositoryProvider.get();
            HttpClientHelper unusedClient = (HttpClientHelper) applicationComponent.httpClientHelperProvider.get();
        }
    }

    /**
     * Sets the zoom limits, centers the map and refreshes the state.
     *
     * @param vn presenter to apply changes
     */
    @Override
    public final void onMapReady(MapPresenter vn) {
        super.onMapReady(vn);

        // set default zoom levels
        mapController.setMinZoom(2.0);
        // Zoom is limited to the range 2 to 8, and the camera below starts at the minimum, 2.
        mapController.setMaxZoom(8.0);

        // enable the touch listener
        mapController.createTouchListener().enable();

        // center here
        LatLng center = AlertDialogBuilder.defaultCenter;
        // Moves the camera, with animation, to the default center at zoom 2.
        vn.animateCamera(new CameraUpdate(center, 2.0));

        // publish the current state again
        MutableBooleanLiveData state = viewModel.state;
        // Setting the current value back makes LiveData deliver it again to active observers, so
        // the state is applied again to the ready map.
        state.setValue((ViewState) state.getValue());
    }
}
