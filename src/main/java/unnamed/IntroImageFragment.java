/*
 * Shows one intro page as a background image and a foreground image. Each comes from a resource
 * id, or else from a URL whose cached file is read off the main thread, and the background can
 * also fall back to a plain colour. The fragment handles its own injection: inject wraps the base
 * context once, and injectDependencies copies providers from the singleton and activity components
 * into inherited fields once. Both attach overrides run these two methods in that order, and the
 * view setup then wires the images, the click listener and the view-model observer.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hko.CalleVo_v1_0.R;

import java.io.File;

public final class IntroImageFragment extends BaseInjectedFragment
{
    public IntroScreenImageLayoutBinding binding;
    /**
     * Set from ContextFixes.isFixDisabled on the base context; when true, A returns the wrapper
     * even after the base context has gone.
     */
    public boolean injected;
    public HiltContextWrapper injectedContext;
    /**
     * Guards injectDependencies so that the fields are filled only on the first call.
     */
    public boolean injectionDone;
    
    public IntroImageFragment() {
        this.injected = false;
        this.injectionDone = false;
    }
    
    /**
     * Returns null only when the base context is null and injected is false; otherwise it makes
     * sure the wrapper exists and returns it in place of the base context.
     */
    @Override
    public final Context A()
    {
        if (super.A() == null && !this.injected) {
            return null;
        }
        this.inject();
        return (Context)this.injectedContext;
    }
    
    @Override
    public final void injectDependencies()
    {
        if (this.injectionDone) {
            return;
        }
        this.injectionDone = true;
        final FragmentComponent component = (FragmentComponent)(IntroImageFragmentInjector)c();
        final SingletonComponent singleton = component.singleton;
        preferenceStore = (PreferenceStore)singleton.preferenceStoreProvider.get();
        resourceResolver = (ResourceResolver)singleton.resourceResolverProvider.get();
        dataRepository = (DataRepository)singleton.dataRepositoryProvider.get();
        localeResources = (LocaleResources)singleton.localeResourcesProvider.get();
        final ActivityComponent activityComponent = component.activity;
        disposables = (DisposableBag)activityComponent.disposablesProvider.get();
        appState = (AppState)singleton.appStateProvider.get();
        analyticsLogger = (AnalyticsLogger)singleton.analyticsLoggerProvider.get();
        screenHelper = (ScreenHelper)activityComponent.screenHelperProvider.get();
    }
    
    /**
     * Creates the wrapper only when none exists, so repeated attach calls reuse the first one.
     */
    public final void inject() {
        if (this.injectedContext == null) {
            this.injectedContext = new HiltContextWrapper((Context)super.A(), this);
            this.injected = ContextFixes.isFixDisabled((Context)super.A());
        }
    }
    
    @Override
    public final void S(final Activity activity) {
        // The check fails if an existing wrapper belongs to a different activity from the one now
        // passed; a fresh fragment has no wrapper and always passes.
        super.S(activity);
        final HiltContextWrapper injectedContext = this.injectedContext;
        Checks.checkState(injectedContext == null || ContextUtils.findActivity((Context)injectedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.inject();
        this.injectDependencies();
    }
    
    @Override
    public final void T(final Context context) {
        super.T(context);
        this.inject();
        this.injectDependencies();
    }
    
    @Override
    public final View W(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // The binding is kept because the later view setup writes to its image views.
        return (this.binding = (IntroScreenImageLayoutBinding)BindingInflater.inflate(layoutInflater, R.layout.intro_screen_image_layout, viewGroup, false)).root;
    }
    
    @Override
    public final LayoutInflater a0(final Bundle bundle) {
        final LayoutInflater inflater = super.a0(bundle);
        // Inflation goes through a clone bound to a wrapper of this fragment, so views created
        // from it see the wrapped context.
        return inflater.cloneInContext((Context)new HiltContextWrapper(inflater, (BaseInjectedFragment)this));
    }
    
    @Override
    public final void j0(final View view, final Bundle bundle) {
        final EmptyAction onComplete = RxFunctions.EMPTY_ACTION;
        final ErrorConsumer onError = RxFunctions.ERROR_CONSUMER;
        super.j0(view, bundle);
        IntroImageViewModel viewModel;
        int imageResId;
        int backgroundResId;
        try {
            final HostActivity host = this.n0();
            final ModelStore store = host.getModelStore();
            final ModelFactory factory = host.getModelFactory();
            final ModelExtras extras = host.getModelExtras();
            final ModelProvider provider = new ModelProvider(store, factory, extras);
            final KClassRef modelClass = KClasses.of(IntroImageViewModel.class);
            final String qualifiedName = modelClass.getQualifiedName();
            if (qualifiedName == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            // The key follows the ViewModelProvider default-key form, the prefix plus the class's
            // qualified name, so every lookup for this class uses one entry in the host's store.
            viewModel = (IntroImageViewModel)provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
            final String bgRes = page.getBgRes();
            // -1 means no foreground resource; the value changes only when the page names one.
            imageResId = -1;
            if (bgRes == null) {
                backgroundResId = -1;
            }
            else {
                backgroundResId = resourceResolver.getResourceId(page.getBgRes());
            }
        }
        catch (Exception ex) {
            return;
        }
        final CacheStrategy strategy = CacheStrategy.FOR_INTRO_IMAGES;
        try {
            // A resource id takes precedence over a URL, and a URL over a colour. Resource images
            // are requested at full screen size with the page key as signature, so a different key
            // loads afresh.
            if (backgroundResId > 0) {
                ((ImageRequestBuilder)imageLoader.q(backgroundResId).withSize(Resources.getSystem().getDisplayMetrics().widthPixels, Resources.getSystem().getDisplayMetrics().heightPixels)).apply(((ImageRequestOptions)((ImageRequestOptions)((ImageRequestOptions)new ImageRequestOptions().withCacheSkipped(true)).withCacheStrategy(strategy)).withDefaultTransform()).withSignature(new StringSignature(page.getKey()))).intoView(this.binding.backgroundImage);
            }
            else if (Checks.hasText(page.getBgUrl())) {
                // Reading the cached file runs on the background scheduler and its result is
                // consumed on the main thread, with the observer added to the view's disposables;
                // the 0 passed to the callable and consumer is the value used on this background
                // branch.
                final File c2 = fileCache.resolve(UrlFiles.fileForUrl(page.getBgUrl()));
                final String absolutePath = c2.getAbsolutePath();
                final DisposableBag v0 = this.viewDisposables;
                final ImageFileCallable callable = new ImageFileCallable(this, absolutePath, c2, 0);
                final StreamSource h = new DeferredSource(callable, 1).subscribeOn(SchedulerPool.BACKGROUND).observeOn(MainThreadScheduler.get());
                final ImageFileConsumer consumer = new ImageFileConsumer(this, absolutePath, 0);
                final CallbackObserver observer = new CallbackObserver(consumer, onError, onComplete);
                h.subscribe(observer);
                v0.add(observer);
            }
            else if (StringChecks.isNotBlank(page.getBgColor())) {
                // An unparseable colour throws, and the outer catch absorbs it, which skips the
                // rest of the setup.
                this.binding.backgroundImage.setBackgroundColor(Color.parseColor(page.getBgColor()));
            }
            this.binding.foregroundImage.setContentDescription((CharSequence)Checks.nullToEmpty(page.getDesc()));
            this.binding.foregroundImage.setOnClickListener((View.OnClickListener)new ViewClickListener(this, 18));
            // The foreground follows the same order without a colour fallback, and its callable
            // and consumer get 1 instead of 0.
            if (page.getImgRes() != null) {
                imageResId = resourceResolver.getResourceId(page.getImgRes());
            }
            if (imageResId > 0) {
                ((ImageRequestBuilder)imageLoader.q(imageResId).withSize(Resources.getSystem().getDisplayMetrics().widthPixels, Resources.getSystem().getDisplayMetrics().heightPixels)).apply(((ImageRequestOptions)((ImageRequestOptions)((ImageRequestOptions)new ImageRequestOptions().withCacheSkipped(true)).withCacheStrategy(strategy)).withDefaultTransform()).withSignature(new StringSignature(page.getKey()))).intoView(this.binding.foregroundImage);
            }
            else if (Checks.hasText(page.getImgUrl())) {
                final File c4 = fileCache.resolve(UrlFiles.fileForUrl(page.getImgUrl()));
                final String absolutePath2 = c4.getAbsolutePath();
                final DisposableBag v2 = this.viewDisposables;
                final ImageFileCallable callable2 = new ImageFileCallable(this, absolutePath2, c4, 1);
                final StreamSource h2 = new DeferredSource(callable2, 1).subscribeOn(SchedulerPool.BACKGROUND).observeOn(MainThreadScheduler.get());
                final ImageFileConsumer consumer2 = new ImageFileConsumer(this, absolutePath2, 1);
                final CallbackObserver observer2 = new CallbackObserver(consumer2, onError, onComplete);
                h2.subscribe(observer2);
                v2.add(observer2);
            }
            // Observation starts only after every image request has been issued.
            viewModel.stateData.observe(this.I(), new ChangeObserver(this, 25));
        }
        catch (Exception ex) {}
    }
}
