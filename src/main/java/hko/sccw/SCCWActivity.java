package hko.sccw;

import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;

import com.fasterxml.jackson.databind.ObjectMapper;

import unnamed.ActivityComponent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.AppComponent;
import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.ChannelCallback;
import unnamed.CompleteHandler;
import unnamed.ComponentProvider;
import unnamed.CompositeDisposable;
import unnamed.ConsumerObserver;
import unnamed.ContentFetcher;
import unnamed.ContextInjectionListener;
import unnamed.DispatchCallback;
import unnamed.ErrorAction;
import unnamed.FragmentComponent;
import unnamed.ImageDecoder2;
import unnamed.JsonMapper2;
import unnamed.LayoutListener;
import unnamed.MapDataProvider;
import unnamed.ModuleDependency;
import unnamed.Observable2;
import unnamed.PrecautionRepository;
import unnamed.RingtoneHelper;
import unnamed.UserSettings;

/**
 * Screen that shows the page in the shared web view base, with pull-to-refresh turned off and a
 * size stream driving the content.
 */
public final class SCCWActivity extends BaseActivity {

    public static final int DEFAULT_STATE = 0;

    public boolean initialized = false;

    public SCCWActivity() {
        super();
        // dependencies are injected once a context is available
        this.addContextAvailableListener(new ContextInjectionListener(this, 17));
    }

    /**
     * Runs at most once; the flag stops a second context-available callback from pulling new
     * instances and replacing the held ones.
     */
    @Override
    public final void injectDependencies() {
        if (initialized) {
            return;
        }
        initialized = true;
        // Every injected field below comes from this one component, so the cast only holds when
        // the activity is built by that component.
        ActivityComponent component = (ActivityComponent)((ComponentProvider)this.generatedComponent());
        AppComponent appComponent = component.appComponent;
        this.userSettings = (UserSettings)appComponent.userSettingsProvider.get();
        this.appConfig = (AppConfig)appComponent.appConfigProvider.get();
        this.contentFetcher = (ContentFetcher)appComponent.contentFetcherProvider.get();
        this.precautionRepository = (PrecautionRepository)appComponent.precautionRepositoryProvider.get();
        FragmentComponent fragmentComponent = component.fragmentComponent;
        this.retainedDisposables = (CompositeDisposable)fragmentComponent.compositeDisposableProvider.get();
        this.mapDataProvider = (MapDataProvider)appComponent.mapDataProviderProvider.get();
        this.moduleDependency = (ModuleDependency)fragmentComponent.moduleDependencyProvider.get();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.pageTitle = this.appConfig.getLocalizedString("fishermen_page_title_");
        this.pageTracker.pageId.setValue("sccw");
        // Pull-to-refresh stays off for this page.
        this.refreshLayout.setEnabled(false);
        // No page listener is attached, so no page callbacks reach this screen.
        this.webViewHelper.pageListener = null;
        // Cookies must be accepted before the web view loads the page.
        CookieManager.getInstance().setAcceptCookie(true);
        ObjectMapper mapper = JsonMapper2.OBJECT_MAPPER;
        CompositeDisposable disposables = this.compositeDisposable;
        View contentView = this.binding.contentView;
        ImageDecoder2 decoder = ImageDecoder2.create(1);
        try {
            if (contentView != null) {
                // The size is emitted only after the first global layout pass, once the view has
                // real dimensions; invalidate asks for that pass.
                contentView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(decoder, contentView, 3));
                contentView.invalidate();
            } else {
                // no view to measure, emit an unknown size
                decoder.onNext(new ChannelCallback(-1.0f, -1.0f));
            }
        } catch (Exception e) {
        }
        // Both subscription and delivery happen on the main thread, so the callback may touch
        // views directly.
        Observable2 observable = decoder.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
        DispatchCallback callback = new DispatchCallback(this, 27);
        ErrorAction onError = RingtoneHelper.DEFAULT_ERROR_HANDLER;
        CompleteHandler onComplete = RingtoneHelper.EMPTY_ACTION;
        ConsumerObserver observer = new ConsumerObserver(callback, onError, onComplete);
        observable.subscribe(observer);
        // Adding the observer to the activity's disposables ends the subscription together with
        // the activity.
        disposables.add(observer);
    }
}
