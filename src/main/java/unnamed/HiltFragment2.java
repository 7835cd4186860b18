/*
 * Fragment that wraps its context in a HiltContextWrapper, injects its dependencies once on
 * attach, and shows the homepage3_wx_info layout through data binding. The order of calls matters.
 * onAttach creates the wrapper and then injects. onGetLayoutInflater clones the inflater around a
 * wrapper, so inflated views see the component context. onCreateView stores the binding, which
 * onViewCreated then needs to attach two click listeners and five LiveData observers. The
 * weatherViewModel and alertViewModel read in onViewCreated are inherited and are not assigned
 * here.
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

public final class HiltFragment2 extends SearchHistoryHolder {
    /**
     * Set in onCreateView. onViewCreated dereferences it, so it must not run before the view is
     * created.
     */
    public Homepage3WxInfoBinding binding;
    public HiltContextWrapper componentContext;
    /**
     * True only after ensureContext has built the wrapper and Check.isContextValid accepted the
     * base context. getContext uses it to decide whether to return null.
     */
    public boolean contextInjected = false;
    public boolean injected = false;

    /**
     * Returns null only when there is no base context and no wrapper has been marked valid.
     * Otherwise it builds the wrapper if needed and returns it, so after a successful attach the
     * wrapper is returned even once the base context is gone.
     */
    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    /**
     * Guarded by injected, so the onAttach overloads can both call it and the providers are still
     * read only once. Unlike the activities, this also fills settingsRepository from the app
     * component.
     */
    @Override
    public final void injectMembers() {
        if (!this.injected) {
            this.injected = true;
            ComponentHolder componentHolder = (ComponentHolder) ((HiltFragment2Injector) generatedComponent());
            AppComponent appComponent = componentHolder.appComponent;
            this.settings = (SettingsStore) appComponent.settingsStore.get();
            this.strings = (LocalizedStrings) appComponent.localizedStrings.get();
            this.homepageDataLoader = (HomepageDataLoader) appComponent.homepageDataLoader.get();
            this.httpClient = (HttpClientHelper) appComponent.httpClient.get();
            this.disposables = (DisposableGroup) componentHolder.fragmentComponent.disposables.get();
            this.idGenerator = (UniqueIdGenerator) appComponent.idGenerator.get();
            this.settingsRepository = (SettingsRepository) appComponent.settingsRepository.get();
        }
    }

    /**
     * Builds the wrapper only once, on the first call. Later calls keep the first wrapper even if
     * the base context has changed.
     */
    public final void ensureContext() {
        if (this.componentContext == null) {
            Context superGetContext = super.getContext();
            this.componentContext = new HiltContextWrapper(superGetContext, this);
            this.contextInjected = Check.isContextValid(super.getContext());
        }
    }

    /**
     * Fails with the given message when a wrapper already exists but unwraps to a different
     * activity, which happens when a retained fragment is attached to a new activity. Re-attaching
     * to the same activity passes the check.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = this.componentContext;
        StringUtils3.checkState(hiltContextWrapper == null || HiltComponentManager.unwrap(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectMembers();
    }

    /**
     * This overload skips the same-context check and only makes sure the wrapper exists and
     * members are injected.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectMembers();
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int loadMarker = Homepage3WxInfoBinding.LOAD_MARKER;
        DataBinderMapperImpl mapper = BindingInflater.mapper;
        // Inflates with attachToParent false, so the container only supplies layout parameters and
        // the fragment framework adds the returned root itself.
        this.binding = (Homepage3WxInfoBinding) BindingInflater.inflate(layoutInflater, R.layout.homepage3_wx_info, viewGroup, false);
        return this.binding.root;
    }

    /**
     * Clones the framework inflater with a new HiltContextWrapper around it, so views inflated
     * through it resolve against this fragment's component context.
     */
    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        // Listeners take kinds 0 and 1 and observers take kinds 0 to 4; the kind picks the handler
        // inside those classes. Observers are bound to getViewLifecycleOwner, so they stop when
        // the view is destroyed rather than the fragment.
        super.onViewCreated(view, bundle);
        this.binding.refreshButton.setOnClickListener(new WeatherInfoClickListener(this, 0));
        this.binding.detailsButton.setOnClickListener(new WeatherInfoClickListener(this, 1));
        this.weatherViewModel.infoLiveData.observe(getViewLifecycleOwner(), new WeatherInfoObserver(this, 0));
        this.weatherViewModel.stateLiveData.observe(getViewLifecycleOwner(), new WeatherInfoObserver(this, 1));
        this.alertViewModel.alertsLiveData.observe(getViewLifecycleOwner(), new WeatherInfoObserver(this, 2));
        this.alertViewModel.alertStateLiveData.observe(getViewLifecycleOwner(), new WeatherInfoObserver(this, 3));
        this.alertViewModel.alertInfoLiveData.observe(getViewLifecycleOwner(), new WeatherInfoObserver(this, 4));
    }
}
