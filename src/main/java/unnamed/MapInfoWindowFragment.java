/*
 * Hilt-style fragment showing a tabbed pager of map info pages for one location. On attach it
 * wraps the base context in a ComponentContextWrapper and injects dependencies once, and its
 * layout inflater is cloned onto the same kind of wrapper. onCreateView sizes the root as a
 * fraction of screen width. onViewCreated reads location, key and start page from arguments, gets
 * a QuestionViewModel scoped to the host activity, then sets the pager adapter, links tabs and
 * selects the page.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import hk.gov.nordatia.android.maps.model.LatLng;

import hko.CalleVo_v1_0.R;

public final class MapInfoWindowFragment extends HiltFragment {
    /**
     * Set in onCreateView and null before it, so onViewCreated relies on that order.
     */
    public TabPagerHolder binding;
    public boolean disableGetContext = false;
    public boolean injected = false;
    public ComponentContextWrapper componentManager = null;

    @Override
    public final Context getContext() {
        // Returns null while there is no base context, unless disableGetContext is set. Otherwise
        // it returns the lazily built wrapper instead of the base context.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return this.componentManager;
    }

    @Override
    public final void inject() {
        // Both onAttach overloads call this, and the flag makes injection run only once.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ActivityComponent activityComponent = (ActivityComponent) ((ComponentProvider) generatedComponent());
        AppComponent appComponent = activityComponent.appComponent;
        this.settings = (UserSettings) appComponent.settingsProvider.get();
        this.config = (AppConfig) appComponent.configProvider.get();
        this.precautionRepository = (PrecautionRepository) appComponent.precautionRepositoryProvider.get();
        this.contentFetcher = (ContentFetcher) appComponent.contentFetcherProvider.get();
        // The disposable group comes from the retained component, while the other dependencies
        // come from the app component.
        this.compositeDisposable = (DisposableGroup) activityComponent.retainedComponent.disposableProvider.get();
        this.mapDataProvider = (MapDataProvider) appComponent.mapDataProviderProvider.get();
        this.settingsRepository = (SettingsRepository) appComponent.settingsRepositoryProvider.get();
    }

    public final void initializeComponentContext() {
        // Built only on the first attach and reused afterwards, which is why onAttach(Activity)
        // checks that it still wraps the same activity.
        if (this.componentManager == null) {
            this.componentManager = new ComponentContextWrapper(super.getContext(), this);
            this.disableGetContext = ContextUtils.isDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContextWrapper = this.componentManager;
        // Fails when an already-wrapped fragment is attached to a different activity.
        Checks.checkState(componentContextWrapper == null || ContextUnwrapper.unwrap(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int none = TabPagerHolder.NONE;
        DataBinderMapperImpl mapper = BindingInflater.mapper;
        TabPagerHolder tabPagerHolder = (TabPagerHolder) BindingInflater.inflate(layoutInflater, hko.CalleVo_v1_0.R.layout.cwos_map_info_window_pager_layout, viewGroup, false);
        this.binding = tabPagerHolder;
        BaseBundle arguments = this.mArguments;
        // A missing argument bundle or key counts as not "MEDIA".
        if ("MEDIA".equals(arguments == null ? null : arguments.getString("key"))) {
            // Sizes come from the whole screen width, not the window. On a 1080 px wide screen,
            // MEDIA gives 810×648 px and other keys give 378×324 px.
            this.binding.root.setLayoutParams(new ViewGroup.LayoutParams((int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.75d), (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.6d)));
        } else {
            this.binding.root.setLayoutParams(new ViewGroup.LayoutParams((int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.35d), (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.3d)));
        }
        return this.binding.root;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment see the component wrapper as their context.
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        HostActivity2 requireHostActivity = requireHostActivity();
        Bundle bundle2 = this.mArguments;
        // Without arguments this falls back to the default location, a null key and page 0. A
        // bundle lacking lat or lng yields 0.0 for that coordinate.
        LatLng latLng = bundle2 == null ? AssetReader.DEFAULT_LOCATION : new LatLng(bundle2.getDouble("lat"), bundle2.getDouble("lng"));
        String string = bundle2 == null ? null : bundle2.getString("key");
        int position = bundle2 == null ? 0 : bundle2.getInt("position");
        ModelStore modelStore = requireHostActivity.getModelStore();
        ViewModelFactory2 viewModelFactory = requireHostActivity.getViewModelFactory();
        // The store and factory belong to the host activity, so the view model is shared with the
        // activity rather than scoped to this fragment.
        ModelExtras createExtras = CoreHelpers.createExtras(requireHostActivity, modelStore, viewModelFactory);
        ComponentContainer componentContainer = new ComponentContainer(modelStore, viewModelFactory, createExtras);
        ClassToken of = Rules.of(QuestionViewModel.class);
        String qualifiedName = of.getQualifiedName();
        if (qualifiedName != null) {
            // The key copies ViewModelProvider's default key, so a plain provider lookup for
            // QuestionViewModel finds this same instance.
            QuestionViewModel questionViewModel = (QuestionViewModel) componentContainer.get(of, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
            MapInfoWindowPagerAdapter mapInfoWindowAdapter = new MapInfoWindowPagerAdapter(this, latLng, questionViewModel, string);
            this.binding.viewPager.setAdapter(mapInfoWindowAdapter);
            TabPagerHolder holder = this.binding;
            new TabPagerLink(holder.tabLayout, holder.viewPager, new MultiCallback(21)).attach();
            // false jumps straight to the page without a smooth scroll.
            this.binding.viewPager.setCurrentItem(position, false);
            return;
        }
        // Reached only for a class without a qualified name, and then the pager is never set up.
        Log2.error("Local and anonymous classes can not be ViewModels");
    }
}
