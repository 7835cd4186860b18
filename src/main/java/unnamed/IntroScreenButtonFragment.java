/*
 * Intro screen page with a background, a main image and an action button, all configured from the
 * current screen definition, with Hilt injection of its dependencies. onAttach creates a context
 * wrapper and then fills the injected fields once, and getContext and the layout inflater hand out
 * that wrapper. onViewCreated takes each image from a bundled resource when one resolves.
 * Otherwise it downloads the image from a URL on the IO scheduler and applies it on the main
 * thread. Any failure is swallowed, so setup simply stops where it failed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hko.CalleVo_v1_0.R;

public final class IntroScreenButtonFragment
extends IntroScreenBaseFragment {
    public HiltContextWrapper contextWrapper;
    public TopCropBindingBase binding;
    /**
     * Result of Check.isInjectableContext on the parent context; it lets getContext keep returning
     * the wrapper after the parent context is gone.
     */
    public boolean hasInjectedContext = false;
    /**
     * Guards inject so that both onAttach overloads, and repeated attaches, fill the fields only
     * once.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null only when there is no parent context and no recorded injectable context.
        // Otherwise it creates the wrapper if needed and returns it instead of the parent.
        if (super.getContext() == null && !this.hasInjectedContext) {
            return null;
        }
        this.ensureInjected();
        return this.contextWrapper;
    }

    // Hilt field injection from the fragment and activity components
    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // Fields come from two components: application-level providers, and a network-level
            // component that supplies the disposable set and the deep link resolver.
            ComponentHolder componentHolder = (ComponentHolder) (GeneratedInjector) this.getComponentManager();
            ApplicationComponent appComp = componentHolder.appComponent;
            this.settingsStore = (SettingsStore) appComp.settingsStoreProvider.get();
            this.localizedStrings = (LocalizedStrings) appComp.localizedStringsProvider.get();
            this.homepageDataLoader = (HomepageDataLoader) appComp.homepageDataLoaderProvider.get();
            this.httpClientHelper = (HttpClientHelper) appComp.httpClientHelperProvider.get();
            NetworkComponent networkComp = componentHolder.networkComponent;
            this.compositeDisposable = (DisposableSet) networkComp.compositeDisposableProvider.get();
            this.uniqueIdGenerator = (UniqueIdGenerator) appComp.uniqueIdGeneratorProvider.get();
            this.settingsRepository = (SettingsRepository) appComp.settingsRepositoryProvider.get();
            this.deepLinkResolver = (DeepLinkResolver) networkComp.deepLinkResolverProvider.get();
        }
    }

    public final void ensureInjected() {
        // Creates the wrapper only once per fragment instance; later attaches reuse it.
        if (this.contextWrapper == null) {
            Context parentContext = super.getContext();
            HiltContextWrapper hiltContextWrapper = new HiltContextWrapper(parentContext, this);
            this.contextWrapper = hiltContextWrapper;
            this.hasInjectedContext = Check.isInjectableContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = this.contextWrapper;
        // A fragment reattached to another activity would still hold a wrapper around the old one;
        // this check fails in that case with the message shown.
        CommonUtils.checkState(hiltContextWrapper == null || HiltComponentManager.unwrap(hiltContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureInjected();
        this.inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureInjected();
        this.inject();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = (TopCropBindingBase) DataBindingInflater.inflate(layoutInflater, R.layout.intro_screen_button_layout, viewGroup, false);
        View root = this.binding.root;
        return root;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle inState) {
        LayoutInflater parentInflater = super.onGetLayoutInflater(inState);
        // Inflated views get the wrapper as their context, not the parent's.
        HiltContextWrapper hiltContext = new HiltContextWrapper(parentInflater, this);
        return parentInflater.cloneInContext(hiltContext);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        RxAction onComplete = RxFunctions.ON_COMPLETE;
        RxErrorConsumer onError = RxFunctions.ON_ERROR;
        super.onViewCreated(view, savedInstanceState);
        IntroScreenViewModel introScreenViewModel;
        int bgResourceId;
        int imageResourceId;
        try {
            HostActivity hostActivity = this.requireHostActivity();
            ViewModelStorage viewModelStore = hostActivity.getViewModelStore();
            ViewModelFactory factory = hostActivity.getDefaultViewModelProviderFactory();
            ViewModelExtras extras = hostActivity.getDefaultViewModelCreationExtras();
            ViewModelProviderCompat viewModelProvider = new ViewModelProviderCompat(viewModelStore, factory, extras);
            // The view model comes from the host activity's store under the default key, so it is
            // shared with other users of that store.
            KotlinClassRef modelClass = ReflectionHelper.getOrCreateKotlinClass(IntroScreenViewModel.class);
            String canonicalName = modelClass.getQualifiedName();
            if (canonicalName == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            introScreenViewModel = (IntroScreenViewModel) viewModelProvider.get(modelClass,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
            String backgroundRes = this.screen.getBgRes();
            // -1 means no bundled resource; only ids above zero are loaded from resources.
            imageResourceId = -1;
            if (backgroundRes == null) {
                bgResourceId = -1;
            } else {
                bgResourceId = this.localizedStrings.getResourceId(this.screen.getBgRes());
            }
        } catch (Exception e) {
            return;
        }
        CacheStrategy diskCacheStrategy = CacheStrategy.AUTOMATIC;
        try {
            // Background precedence: a bundled resource, then a non-empty URL, then a valid color
            // string. With none of these, the background is left as laid out.
            if (bgResourceId > 0) {
                // Loads at the device's full-screen pixel size, skips the memory cache,
                // center-crops, and keys the request by the screen's key.
                this.requestManager.load(bgResourceId)
                        .override(Resources.getSystem().getDisplayMetrics().widthPixels,
                        Resources.getSystem().getDisplayMetrics().heightPixels)
                        .apply(new ImageRequestOptions().skipMemoryCache(true).diskCacheStrategy(diskCacheStrategy).centerCrop()
                        .signature(new SignatureKey(this.screen.getKey())))
                        .into(this.binding.background);
            } else if (CommonUtils.isNotEmpty(this.screen.getBgUrl())) {
                // The download target is a cache file named from a hash of the URL, so the same
                // URL maps to the same file.
                String bgTempFilePath = this.cacheFiles.getCacheFile(UrlUtils.hash(this.screen.getBgUrl())).getAbsolutePath();
                DisposableSet disposables = this.viewDisposables;
                ImageDownloadTask downloadTask = new ImageDownloadTask(this, bgTempFilePath, 0);
                // Downloads on the IO scheduler and delivers to the consumer on the main thread.
                // The observer joins the view's disposable set, so disposing that set cancels the
                // download.
                RxObservable download = new CallableObservable(downloadTask, 1).subscribeOn(RxSchedulers.IO).observeOn(MainThreadSchedulers.mainThread());
                ImageDownloadedConsumer onDownloaded = new ImageDownloadedConsumer(this, bgTempFilePath, 0);
                CallbackObserver observer = new CallbackObserver(onDownloaded, onError, onComplete);
                download.subscribe(observer);
                disposables.add(observer);
            } else if (ColorUtils.isValidColor(this.screen.getBgColor())) {
                this.binding.background.setBackgroundColor(Color.parseColor(this.screen.getBgColor()));
            }
            this.binding.imageView.setContentDescription(CommonUtils.nullToEmpty(this.screen.getDesc()));
            this.binding.imageView.setOnClickListener(new IntroScreenClickListener(this, 0));
            if (this.screen.getImgRes() != null) {
                imageResourceId = this.localizedStrings.getResourceId(this.screen.getImgRes());
            }
            // Unlike the background, the image has no color fallback: without a resource id, it is
            // downloaded from the image URL.
            if (imageResourceId > 0) {
                this.requestManager.load(imageResourceId)
                        .override(Resources.getSystem().getDisplayMetrics().widthPixels,
                        Resources.getSystem().getDisplayMetrics().heightPixels)
                        .apply(new ImageRequestOptions().skipMemoryCache(true).diskCacheStrategy(diskCacheStrategy).centerCrop()
                        .signature(new SignatureKey(this.screen.getKey())))
                        .into(this.binding.imageView);
            } else {
                String tempFilePath = this.cacheFiles.getCacheFile(UrlUtils.hash(this.screen.getImgUrl())).getAbsolutePath();
                DisposableSet disposables = this.viewDisposables;
                ImageDownloadTask downloadTask = new ImageDownloadTask(this, tempFilePath, 1);
                RxObservable download = new CallableObservable(downloadTask, 1).subscribeOn(RxSchedulers.IO).observeOn(MainThreadSchedulers.mainThread());
                ImageDownloadedConsumer onDownloaded = new ImageDownloadedConsumer(this, tempFilePath, 1);
                CallbackObserver observer = new CallbackObserver(onDownloaded, onError, onComplete);
                download.subscribe(observer);
                disposables.add(observer);
            }
            this.binding.actionButton.setText(CommonUtils.nullToEmpty(this.screen.getBtnTxt()));
            this.binding.actionButton.setOnClickListener(new IntroScreenClickListener(this, 1));
            // Button colors are applied only to strings that pass ColorUtils.isValidColor before
            // they reach Color.parseColor.
            if (ColorUtils.isValidColor(this.screen.getBtnBgColor())) {
                this.binding.actionButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(this.screen.getBtnBgColor())));
            }
            if (ColorUtils.isValidColor(this.screen.getBtnTxtColor())) {
                this.binding.actionButton.setTextColor(Color.parseColor(this.screen.getBtnTxtColor()));
            }
            // Observes view model data for the view's lifecycle once the rest of the page is set
            // up.
            introScreenViewModel.data.observe(this.getViewLifecycleOwner(), new IndexedObserver(this, 8));
        } catch (Exception e) {
            // failures while setting up the page leave it as it is
        }
    }
}
