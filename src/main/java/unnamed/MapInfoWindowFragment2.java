/*
 * Fragment page that shows one map info window item as an image, with its dependencies injected
 * through a component context. Attaching builds a wrapping context and injects once. onCreate
 * restores the page item from arguments or saved state as JSON, and onSaveInstanceState writes it
 * back. onViewCreated fetches the activity-scoped report view model and starts the image load,
 * which onDestroyView cancels.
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

import hko.CalleVo_v1_0.R;
import hko.my_weather_observation.home.map.model.MapInfoWindowPageItem;

public final class MapInfoWindowFragment2 extends BaseFragment2 {
    public WeatherBindingBase binding;
    public CwosReportViewModel viewModel;
    public GlideRequests glideRequests;
    public MapInfoWindowPageItem pageItem;

    /**
     * Set from ContextUtils when the wrapper is built. getContext uses it to decide whether to
     * return the wrapper even when no host context exists.
     */
    public boolean contextInjected = false;
    public boolean injectorInjected = false;
    public HiltContextWrapper componentContext;

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and the flag is false; otherwise it
        // builds the wrapper on first use and returns it.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final void inject() {
        // The guard makes injection run once, even though both onAttach overloads call it.
        if (!injectorInjected) {
            injectorInjected = true;
            FragmentComponentImpl entryPoint = (FragmentComponentImpl) (MapInfoWindowInjector) generatedComponent();

            AppComponentImpl appComponent = entryPoint.singletonComponent;
            this.analyticsLogger = (AnalyticsLogger) appComponent.analyticsLoggerProvider.get();
            this.localizedStrings = (LocalizedStrings) appComponent.localizedStringsProvider.get();
            this.dataLoader = (HomepageDataLoader) appComponent.dataLoaderProvider.get();
            this.httpHelper = (HttpClientHelper) appComponent.httpHelperProvider.get();
            // The disposable group comes from the retained component, while every other dependency
            // here comes from the singleton one.
            this.disposables = (DisposableGroup) entryPoint.retainedComponent.disposablesProvider.get();
            this.idGenerator = (UniqueIdGenerator) appComponent.idGeneratorProvider.get();
            this.settingsRepository = (SettingsRepository) appComponent.settingsRepositoryProvider.get();
        }
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = new HiltContextWrapper(super.getContext(), this);
            contextInjected = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContext = componentContext;
        // A second attach must come from the same activity, so the wrapper built for the first
        // context stays valid.
        StringUtils3.checkState(
            hiltContext == null || ContextUnwrapper.findActivity(hiltContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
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
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        glideRequests = com.bumptech.glide.a.e(this);

        try {
            BaseBundle args = this.arguments;
            if (args != null) {
                // Arguments take priority, and saved state is read only when they yield no item. A
                // parse failure is swallowed and leaves pageItem null.
                pageItem = MapInfoWindowPageItem.create(args.getString("bundle_item"));
            }
            if (savedInstanceState != null && pageItem == null) {
                pageItem = MapInfoWindowPageItem.create(savedInstanceState.getString("bundle_item"));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int bindingId = WeatherBindingBase.BINDING_ID;
        DataBinderMapperImpl mapper = DataBindingInflater.mapper;
        binding = (WeatherBindingBase) DataBindingInflater.inflate(inflater, R.layout.cwos_map_info_window_page_layout, null, false);
        return binding.root;
    }

    @Override
    public final void onDestroyView() {
        try {
            // Cancels the image load into the view being destroyed; a failure here, such as a
            // missing binding, is ignored.
            glideRequests.clear(binding.image);
        } catch (Exception e) {
        }
        super.onDestroyView();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapper context lets views inflated through it reach the
        // component context.
        return defaultInflater.cloneInContext(new HiltContextWrapper(defaultInflater, this));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        try {
            // A null pageItem throws here and is swallowed, so nothing is saved.
            outState.putString("bundle_item", pageItem.toJson());
        } catch (Exception e) {
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        HostActivity activity = requireActivity();
        // The store and factory come from the activity, so the view model is shared with the
        // activity and its other fragments.
        ModelStore viewModelStore = activity.getModelStore();
        ViewModelFactory2 factory = activity.getDefaultFactory();
        ModelExtras extras = CoreHelpers.defaultExtras(activity, viewModelStore, factory);
        ModelProvider provider = new ModelProvider(viewModelStore, factory, extras);

        TypeReference reference = ClassUtils.classOf(CwosReportViewModel.class);
        String className = reference.qualifiedName();
        if (className != null) {
            // The key is the ViewModelProvider default-key prefix followed by the class name, the
            // same form the default lookup uses.
            viewModel = (CwosReportViewModel) provider.get(reference, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));

            binding.image.setOnClickListener(new ViewClickHandler(this, 0));

            // Only source data goes to the disk cache, and the memory cache is skipped. The
            // timestamp signature forces a fresh fetch when the item's timestamp changes, and the
            // override sizes decoding to the screen's pixels.
            glideRequests.load(pageItem.url)
                .apply(((ImageOptions) ((ImageOptions) ((ImageOptions) ((ImageOptions) new ImageOptions().centerCrop())
                    .diskCacheStrategy(CacheStrategy.DATA))
                    .skipMemoryCache(true))
                    .signature(new TimestampKey(pageItem.timestamp)))
                    .override(Resources.getSystem().getDisplayMetrics().widthPixels, Resources.getSystem().getDisplayMetrics().heightPixels))
                .into(binding.image);
            return;
        }
        // Reached only when the class has no qualified name, as with local or anonymous classes.
        Logger4.fail("Local and anonymous classes can not be ViewModels");
    }
}
