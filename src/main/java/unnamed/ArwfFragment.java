/*
 * Hosts a homepage card whose content is a WebView, plus a button that opens the station's full
 * ARWF screen. The fragment context is wrapped and dependencies are injected only once, across
 * both attach callbacks. The WebView's lifecycle follows the fragment: it is paused in d0, resumed
 * in f0 and destroyed in Y before the base teardown. Station data comes from arwfViewModel.
 * arwfData is observed for display, and openArwfStation reads the current arwfData and stationName
 * values to build the launch intent.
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

public final class ArwfFragment extends SearchHistoryHolder {
    public ArwfBinding binding;
    public ComponentContextWrapper contextWrapper;
    public boolean contextReady = false;
    public boolean injected = false;

    /**
     * Builds the wrapper only once. contextReady decides whether A() keeps returning that wrapper
     * after the base context is null.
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
        // This check fails only when the fragment is re-attached to an activity other than the one
        // the existing wrapper resolves to.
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
        // Returns null only when there is no base context and contextReady is false. Otherwise it
        // returns the lazily built wrapper.
        if (super.A() == null && !contextReady) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater a0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.a0(savedInstanceState);
        // Inflation goes through a clone that carries a component wrapper, so inflated views
        // resolve that context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final View W(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        int initFlag = ArwfBinding.INIT_FLAG;
        DataBinderMapperImpl mapper = de0.a;
        // The binding is inflated without attaching to container, and its root is returned to the
        // caller.
        binding = (ArwfBinding) de0.a(inflater, R.layout.homepage3_arwf, container, false);
        return binding.j;
    }

    @Override
    public final void j0(View view, Bundle savedInstanceState) {
        super.j0(view, savedInstanceState);

        HostActivity2 activity = n0();
        ViewDelegate callbacks = new ViewDelegate(activity);
        // The delegate is enabled before it is passed to createWebViewClient.
        callbacks.enabled = true;

        WebViewClient webViewClient = AssetReader.createWebViewClient(callbacks);
        StringUtils.attachWebViewClient(binding.webView, webViewClient);

        // Page scripts need JavaScript enabled. Overview mode with a wide viewport fits the page
        // to the card width, and background colour 0 leaves the WebView fully transparent.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setVerticalScrollBarEnabled(false);
        binding.webView.setHorizontalScrollBarEnabled(false);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.setBackgroundColor(0);

        // The trailing 0 is passed as-is to WebViewTouchListener. AutoForecastFragment passes 1 to
        // the same class.
        binding.webView.setOnTouchListener(new WebViewTouchListener(this, hostContext, 0));

        binding.openButton.setOnClickListener(new ArwfClickListener(this, 0));
        cx4.n(binding.openButton, new ButtonDelegate(0));

        // ArwfGraphObserver is registered on arwfData, so it is called with each new station data
        // value.
        arwfViewModel.arwfData.e(I(), new ArwfGraphObserver(this));
    }

    /**
     * Reads the current values of arwfData and stationName, and builds an intent only when both
     * are present. The intent targets ARWFActivity and carries the station code and name under
     * fixed extra keys.
     */
    public final void openArwfStation() {
        try {
            ARWFData stationInfo = (ARWFData) arwfViewModel.arwfData.d();
            String stationName = (String) arwfViewModel.stationName.d();
            // If either value is missing, for example no data loaded yet or an empty name, nothing
            // is launched and the tap has no effect.
            if (stationInfo != null && GridIdEncoder.isNotEmpty(stationName)) {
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
        // The WebView is destroyed before super.Y(), while the binding still holds it.
        StringUtils.destroyWebView(binding.webView);
        super.Y();
    }

    @Override
    public final void d0() {
        super.d0();
        // Pausing comes after super.d0(), which is the reverse of resume order.
        StringUtils.pauseWebView(binding.webView);
    }

    @Override
    public final void f0() {
        // Sets L directly instead of calling super.f0(), then resumes the WebView paused in d0.
        L = true;
        StringUtils.resumeWebView(binding.webView);
    }

    @Override
    public final void inject() {
        // Attach can run through both S and T, so this flag keeps the component providers from
        // being asked more than once.
        if (injected) return;
        injected = true;
        ActivityComponent component = (ActivityComponent) ((ArwfFragmentInjector) c());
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
