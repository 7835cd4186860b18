/*
 * Fragment that shows the add-location page and is wired into Hilt by hand. Attaching creates a
 * wrapping component context once and injects the shared services once; both the layout inflater
 * and getContext() hand out that wrapper. onCreateView inflates the views through data binding.
 * onViewCreated then fetches LocationWrapperViewModel from the host activity's store, observes its
 * live data for the view's lifetime and sets up the add button. onAttach has to run before the
 * view callbacks, because the wrapper context and the injected fields are set up there.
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

public final class LocationAddFragment2 extends BaseFragment2 {
    public LocationAddBinding binding;
    public HiltContextWrapper componentContext;
    public boolean contextReady = false;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before attachment the base context is null. Unless an earlier wrapper was judged ready,
        // null is returned; otherwise the wrapper is created on first use and returned in place of
        // the base context.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final void inject() {
        // Both onAttach overloads call this method, so the flag keeps the fields from being
        // assigned twice.
        if (!this.injected) {
            this.injected = true;
            // Every service comes from the application-level graph except the disposable bag,
            // which comes from the component's own holder.
            AppComponentImpl appComponentImpl = (AppComponentImpl) ((FragmentInjector) generatedComponent());
            AppGraph applicationComponent = appComponentImpl.appComponent;
            this.settingsStore = (SettingsStore) applicationComponent.settingsStore.get();
            this.localizedStrings = (LocalizedStrings) applicationComponent.localizedStrings.get();
            this.homepageDataLoader = (HomepageDataLoader) applicationComponent.homepageDataLoader.get();
            this.httpClientHelper = (HttpClientHelper) applicationComponent.httpClientHelper.get();
            this.compositeDisposable = (DisposableBag) appComponentImpl.holder.compositeDisposable.get();
            this.idGenerator = (UniqueIdGenerator) applicationComponent.idGenerator.get();
            this.settingsRepository = (SettingsRepository) applicationComponent.settingsRepository.get();
        }
    }

    public final void initComponentContext() {
        // The wrapper is built only once; later calls reuse it even if the base context has
        // changed.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new HiltContextWrapper(context, this);
            // Records whether the base context passed Check.isValid. getContext() relies on this
            // flag once super.getContext() returns null.
            this.contextReady = Check.isValid(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = this.componentContext;
        // A wrapper made on an earlier attach must unwrap to this same activity; a different
        // activity fails the check with the message shown.
        StringUtils3.checkState(hiltContextWrapper == null || HiltComponentManager.unwrap(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int i = LocationAddBinding.initMarker;
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingInflater.binderMapper;
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        LocationAddBinding locationAddBinding = (LocationAddBinding) DataBindingInflater.inflate(layoutInflater, R.layout.homepage3_location_add_layout, viewGroup, false);
        this.binding = locationAddBinding;
        return locationAddBinding.root;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the wrapper means views inflated for this fragment see the
        // component context rather than the plain activity.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        HostActivity hostActivity = requireHostActivity();
        ModelStore modelStore = hostActivity.getViewModelStore();
        ViewModelFactory2 viewModelFactory = hostActivity.getDefaultViewModelProviderFactory();
        ModelExtras defaultExtras = CoreHelpers.defaultExtras(hostActivity, modelStore, viewModelFactory);
        // The provider is built on the host activity's store, so the view model is shared with the
        // activity and any other user of that store rather than tied to this fragment.
        ModelProvider viewModelProvider = new ModelProvider(modelStore, viewModelFactory, defaultExtras);
        ClassRef classReference = ClassUtils.toClassReference(LocationWrapperViewModel.class);
        String qualifiedName = classReference.getQualifiedName();
        if (qualifiedName != null) {
            // The key is the fixed prefix plus the class's qualified name. This is the same form
            // as ViewModelProvider's default key, so a plain get(Class) call on the same store
            // finds this same instance.
            LocationWrapperViewModel locationWrapperViewModel = (LocationWrapperViewModel) viewModelProvider.get(classReference, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
            // Observing with the view lifecycle owner stops updates when the view is destroyed,
            // even if the fragment itself lives on.
            locationWrapperViewModel.liveData.observe(getViewLifecycleOwner(), new LocationAddInstructionObserver(this));
            this.binding.addButton.setOnClickListener(new LocationAddClickListener(this, 23));
            return;
        }
        // Reached only when the class has no qualified name. In that case nothing is observed and
        // the add button gets no listener.
        Logger4.error("Local and anonymous classes can not be ViewModels");
    }
}
