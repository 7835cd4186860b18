/*
 * Shows the automatic n-day forecast card: a WebView with a localized title and a button that
 * opens the ARWF station screen. The context wrapping, one-time injection and WebView pause,
 * resume and destroy steps match the other WebView cards. arwfViewModel supplies two inputs,
 * stationName and arwfData. Each has its own AutoForecastObserver, and openArwfStation combines
 * their current values into an intent for ARWFActivity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import androidx.databinding.DataBinderMapperImpl;

import hko.CalleVo_v1_0.R;
import hko.homepage.ARWFActivity;
import hko.homepage_v3.arwf.common.model.ARWFData;

public final class AutoForecastFragment extends SearchHistoryHolder {
    public AutoForecastBinding binding;
    public ComponentContextWrapper contextWrapper;
    public boolean contextReady = false;
    public boolean injected = false;

    /**
     * Creates the wrapper on first use only. contextReady is stored so A() can keep returning the
     * wrapper when the base context is null.
     */
    public final void initContext() {
        if (contextWrapper == null) {
            contextWrapper = new ComponentContextWrapper(super.A(), this);
            contextReady = ContextUtils.shouldKeepContext(super.A());
        }
    }

    @Override
    public final void S(Activity activity) {
        super.S(activity);
        // Allows a first attach, and a re-attach only from the activity the existing wrapper
        // resolves to. Any other case fails with the given message.
        StringUtils.checkState(
            contextWrapper == null || ContextUnwrapper.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public final void T(Context context) {
        super.T(context);
        initContext();
        inject();
    }

    @Override
    public final Context A() {
        // Returns null when there is no base context and contextReady is false. In every other
        // case it returns the wrapper, creating it if needed.
        if (super.A() == null && !contextReady) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater a0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.a0(savedInstanceState);
        // Views inflated through this clone get a ComponentContextWrapper around the inflater.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final View W(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        int initFlag = AutoForecastBinding.INIT_FLAG;
        DataBinderMapperImpl mapper = de0.a;
        // The card layout is inflated into the binding, not attached to container, and the
        // binding's root is returned.
        binding = (AutoForecastBinding) de0.a(inflater, R.layout.homepage3_auto_forecast_card, container, false);
        return binding.j;
    }

    @Override
    public final void j0(View view, Bundle savedInstanceState) {
        super.j0(view, savedInstanceState);

        HostActivity2 activity = n0();
        ViewDelegate callbacks = new ViewDelegate(activity);
        callbacks.enabled = true;

        // The WebViewClient is built from a delegate that is enabled before use and is bound to
        // the host activity from n0().
        WebViewClient webViewClient = AssetReader.createWebViewClient(callbacks);
        StringUtils.attachWebViewClient(binding.webView, webViewClient);

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setVerticalScrollBarEnabled(false);
        // Unlike the ARWF card, this card enables horizontal scrolling, while vertical scrolling
        // stays off. It shares the transparent background and the overview-mode, wide-viewport
        // fitting.
        binding.webView.setHorizontalScrollBarEnabled(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.setBackgroundColor(0);
        // The title comes from AppConfig's localized string lookup, so it follows the app's
        // configured language, not a fixed layout string.
        binding.titleView.setText(appConfig.getLocalizedString("homepage_nday_auto_forecast_title_"));

        // Passes 1 as the WebViewTouchListener mode, where the ARWF card passes 0.
        binding.webView.setOnTouchListener(new WebViewTouchListener(this, hostContext, 1));

        binding.openButton.setOnClickListener(new ViewClickHandler(this, 2));
        // The button gets a ButtonDelegate built with 16, where the ARWF card uses 0.
        cx4.n(binding.openButton, new ButtonDelegate(16));

        // AutoForecastObserver modes 0 and 1 receive stationName and arwfData changes separately,
        // so the card updates whichever input arrives first.
        arwfViewModel.stationName.e(I(), new AutoForecastObserver(this, 0));
        arwfViewModel.arwfData.e(I(), new AutoForecastObserver(this, 1));
    }

    /**
     * Launches ARWFActivity with the station code from arwfData and the name from stationName,
     * only when data is present and hasText accepts the name.
     */
    public final void openArwfStation() {
        try {
            ARWFData stationInfo = (ARWFData) arwfViewModel.arwfData.d();
            String stationName = (String) arwfViewModel.stationName.d();
            // A null station or a name that fails hasText, such as an empty one, skips the launch
            // with no message.
            if (stationInfo != null && StringUtils.hasText(stationName)) {
                Context context = this.hostContext;
                String stationCode = stationInfo.stationCode;
                int mode = ARWFActivity.DEFAULT_MODE;
                Bundle extras = new Bundle();
                extras.putString("arwf.extras_station_id_key", stationCode);
                extras.putString("arwf.extras_station_name_key", stationName);
                Intent intent = new Intent(context, ARWFActivity.class);
                intent.putExtras(extras);
                x0(intent);
            }
        } catch (Exception e) {
            // Silently ignore
        }
    }

    @Override
    public final void Y() {
        // The WebView is torn down first, while the binding still refers to it, and then the base
        // Y runs.
        StringUtils.destroyWebView(binding.webView);
        super.Y();
    }

    @Override
    public final void d0() {
        super.d0();
        // The WebView pauses after the base d0, and resumes in f0.
        StringUtils.pauseWebView(binding.webView);
    }

    @Override
    public final void f0() {
        // Sets L itself instead of calling super.f0(), then resumes the WebView that d0 paused.
        L = true;
        StringUtils.resumeWebView(binding.webView);
    }

    @Override
    public final void inject() {
        // This guard keeps the double attach path through S and T to a single injection.
        if (injected) return;
        injected = true;
        ActivityComponent component = (ActivityComponent) ((AutoForecastFragmentInjector) c());
        AppComponent app = component.appComponent;
        userSettings = (UserSettings) app.userSettingsProvider.get();
        appConfig = (AppConfig) app.appConfigProvider.get();
        precautionRepository = (PrecautionRepository) app.precautionRepositoryProvider.get();
        contentFetcher = (ContentFetcher) app.contentFetcherProvider.get();
        disposables = (z50) component.fragmentComponent.disposablesProvider.get();
        mapDataProvider = (MapDataProvider) app.mapDataProviderProvider.get();
        settingsRepository = (SettingsRepository) app.settingsRepositoryProvider.get();
    }
}
