/*
 * Fragment that inflates the homepage3_local_weather_forecast layout and connects it to two view
 * models drawn from the host activity's store. Its context is a HiltContextWrapper created lazily
 * from the base context. Each onAttach overload builds that wrapper before inject() copies
 * providers out of the ComponentHolder returned by c(), so dependencies are set before
 * onCreateView and onViewCreated run. onCreateView keeps the data binding that onViewCreated then
 * uses for the tab click listener. The view models are then fetched and the first one's g source
 * is observed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import hko.CalleVo_v1_0.R;

public final class LocalWeatherForecastFragment extends BaseFragment2 {
    public LocationWrapperViewModel viewModel;
    public CombinedReadinessGate sharedViewModel;
    public ViewDataBinding4 binding;
    public HiltContextWrapper componentManager;
    /**
     * Set from Check.isFragmentContextFixDisabled when the wrapper is made. When true, getContext
     * keeps returning the wrapper even after super.getContext() is null.
     */
    public boolean contextInjected = false;
    /**
     * Lets inject() assign fields only on its first call, even though both onAttach overloads call
     * it.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before attach, or after detach when contextInjected is false, null is returned instead
        // of the wrapper.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initComponentManager();
        // Callers get the wrapper, never the raw base context.
        return this.componentManager;
    }

    @Override // unnamed.BaseFragment2
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // c() yields this fragment's ComponentHolder. Its a part supplies the application-wide
            // providers and its b part supplies activityScopedHelper.
            ComponentHolder component = (ComponentHolder) (ve2) c();
            ApplicationComponent applicationComponent = component.a;
            this.preferenceStore = (mh3) applicationComponent.d.get();
            this.localizedStrings = (LocalizedStrings) applicationComponent.c.get();
            this.homepageDataLoader = (HomepageDataLoader) applicationComponent.j.get();
            this.httpClientHelper = (HttpClientHelper) applicationComponent.f.get();
            this.activityScopedHelper = (z50) component.b.d.get();
            this.settingsHelper = (uh0) applicationComponent.e.get();
            this.sourceHolder = (SourceHolder) applicationComponent.I.get();
        }
    }

    @Override // androidx.fragment.app.b
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int ignored = ViewDataBinding4.D;
        DataBinderMapperImpl mapper = DataBindingInflater.mapper;
        // Inflated with attachToParent false, and binding.j is the root view handed back to the
        // fragment.
        this.binding = (ViewDataBinding4) DataBindingInflater.inflate(layoutInflater, R.layout.homepage3_local_weather_forecast, viewGroup, false);
        return this.binding.j;
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            // Built only once; later calls keep the first wrapper even if the base context
            // changes.
            this.componentManager = new HiltContextWrapper(super.getContext(), this);
            this.contextInjected = Check.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.b
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper wrapper = this.componentManager;
        // A repeat attach must bring the same activity the existing wrapper unwraps to, and a
        // first attach passes because the wrapper is still null.
        StringUtils3.checkState(wrapper == null || HiltComponentManager.unwrapContext(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        inject();
    }

    @Override // androidx.fragment.app.b
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        inject();
    }

    @Override // androidx.fragment.app.b
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the returned inflater get a HiltContextWrapper tied to this
        // fragment instead of the parent inflater's plain context.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.b
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        HostActivity activity = n0();
        // Requires onCreateView to have set binding, which the fragment lifecycle does before
        // onViewCreated.
        this.binding.x.setOnClickListener(new LocalForecastTabClickListener(this));
        zx4 store = activity.q();
        ViewModelFactory2 factory = activity.k();
        // Both view models are obtained from the activity's store and factory. The key is the
        // default-key prefix plus the class's qualified name, so each class maps to one instance
        // per store.
        uv2 extras = CoreHelpers.getTransition(activity, store, factory);
        n54 provider = new n54(store, factory, extras);
        p10 viewModelClass = as3.a(LocationWrapperViewModel.class);
        String qualifiedName = viewModelClass.b();
        // A null qualified name skips all view-model setup and only logs through Logger4.l. The
        // same applies to the shared model below.
        if (qualifiedName != null) {
            this.viewModel = (LocationWrapperViewModel) provider.D(viewModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
            zx4 sharedStore = activity.q();
            ViewModelFactory2 sharedFactory = activity.k();
            uv2 sharedExtras = CoreHelpers.getTransition(activity, sharedStore, sharedFactory);
            n54 sharedProvider = new n54(sharedStore, sharedFactory, sharedExtras);
            p10 sharedViewModelClass = as3.a(CombinedReadinessGate.class);
            String sharedQualifiedName = sharedViewModelClass.b();
            if (sharedQualifiedName != null) {
                this.sharedViewModel = (CombinedReadinessGate) sharedProvider.D(sharedViewModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(sharedQualifiedName));
                // Observes viewModel.g with the view lifecycle owner from I(), and only then calls
                // k(null) on the same source.
                this.viewModel.g.e(I(), new LocalForecastObserver(this));
                this.viewModel.g.k(null);
                return;
            }
            Logger4.l("Local and anonymous classes can not be ViewModels");
            return;
        }
        Logger4.l("Local and anonymous classes can not be ViewModels");
    }
}
