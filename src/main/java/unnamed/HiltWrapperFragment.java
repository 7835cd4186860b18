/*
 * A fragment that hands out a wrapped context and injects its dependencies once, on attach.
 * initComponentManager lazily builds the HiltContextWrapper around the base context, and
 * getContext returns that wrapper. onGetLayoutInflater wraps the inflater the same way. inject
 * fills the settings, strings, homepage loader, HTTP, id and repository fields from the
 * application component, and compositeDisposable from the activity component. onCreateView
 * inflates an empty poster layout through data binding and returns its root view.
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

public final class HiltWrapperFragment extends BaseFragment2 {
    public HiltContextWrapper componentManager;
    public boolean disableContextFix;
    public boolean injected;

    public HiltWrapperFragment() {
        this.disableContextFix = false;
        this.injected = false;
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the context fix is not disabled;
        // otherwise it returns the wrapper, building it first if needed.
        if (super.getContext() == null && !this.disableContextFix) {
            return null;
        }

        this.initComponentManager();
        return this.componentManager;
    }

    @Override
    public final void inject() {
        // The injected flag makes every later onAttach call a no-op, so the fields are assigned
        // once per instance.
        if (this.injected) {
            return;
        }

        this.injected = true;
        ComponentHolder hiltEntryPoint = (ComponentHolder) generatedComponent();

        od0 component = hiltEntryPoint.applicationComponent;
        this.settingsStore = (SettingsStore) component.settingsStoreProvider.get();
        this.localizedStrings = (LocalizedStrings) component.localizedStringsProvider.get();
        this.homepageDataLoader = (HomepageDataLoader) component.homepageDataLoaderProvider.get();
        this.httpClientHelper = (HttpClientHelper) component.httpClientProvider.get();
        this.compositeDisposable = (z50) hiltEntryPoint.activityComponent.compositeDisposableProvider.get();
        this.uniqueIdGenerator = (UniqueIdGenerator) component.uniqueIdProvider.get();
        this.settingsRepository = (SettingsRepository) component.settingsRepositoryProvider.get();
    }

    public final void initComponentManager() {
        // The wrapper is built only once, and disableContextFix is read from the base context at
        // that same moment.
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = new HiltContextWrapper(context, this);
            this.disableContextFix = Check.shouldDisableContextFix(super.getContext());
        }

    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper contextWrapper = this.componentManager;
        boolean check;
        // The check passes when no wrapper exists yet, or when the existing one unwraps to this
        // same activity; attaching to a different activity fails with the message below.
        if (contextWrapper != null && HiltComponentManager.unwrap(contextWrapper) != activity) {
            check = false;
        } else {
            check = true;
        }

        StringUtils3.check(check, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        this.inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentManager();
        this.inject();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int sdkInt = AppPosterEmptyLayoutBinding.y;
        DataBinderMapperImpl mapper = de0.a;
        return ((AppPosterEmptyLayoutBinding) de0.a(inflater, R.layout.app_poster_empty_layout, container, false)).j;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Every view this fragment inflates gets the wrapped context instead of the plain one.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }
}
