/*
 * Shows a web page for a chosen location in a WebView inflated through data binding. onViewCreated
 * sets up the WebView and subscribes two ArwfObserver instances to the view model's URL and error
 * LiveData, tied to the view lifecycle. loadArwfUrl builds the page address. The pause, resume and
 * destroy callbacks forward to the matching StringUtils3 WebView helpers, so the binding must
 * exist before any of them runs.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hko.CalleVo_v1_0.R;
import hko.callevo.gba.weather.model.GBAPageLocation;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class ArwfFragment2 extends ComponentFragment2 {
    public ArwfFragmentBinding binding;

    public ArwfFragment2() {
        super(0);
    }

    /**
     * A null location loads nothing. Any exception while formatting or loading is dropped and
     * leaves the current page in place.
     */
    public final void loadArwfUrl(GBAPageLocation gBAPageLocation) {
        if (gBAPageLocation != null) {
            try {
                Calendar now = TimeUtils.now();
                // The timestamp is the current minute as twelve digits, from year to minute, in
                // the zone held by LocalizedDateFormatter.hongKongZone. Locale.ENGLISH keeps the
                // digits ASCII on any device.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmm", Locale.ENGLISH);
                simpleDateFormat.setTimeZone(LocalizedDateFormatter.hongKongZone);
                // The link resource is a format string filled in order with the place code, the
                // timestamp and the language code. trim removes surrounding whitespace before
                // loading.
                String format = String.format(getString(R.string.gba_arwf_link), gBAPageLocation.getPlaceCode(), simpleDateFormat.format(now.getTime()), TimeUtils.getLanguageCode());
                this.binding.webView.loadUrl(format.trim());
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = (ArwfFragmentBinding) DataBindingInflater.inflate(layoutInflater, R.layout.gba_fragment_arwf_layout, viewGroup, false);
        return binding.root;
    }

    @Override
    public final void onDestroyView() {
        // The WebView is torn down before super.onDestroyView, while the binding still refers to
        // it.
        StringUtils3.destroyWebView(this.binding.webView);
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        StringUtils3.resumeWebView(this.binding.webView);
    }

    @Override
    public final void onPause() {
        // Sets mCalled directly instead of calling super.onPause; the Fragment base class checks
        // this flag after onPause returns.
        this.mCalled = true;
        StringUtils3.pauseWebView(this.binding.webView);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        HostActivity activity = getActivity();
        ViewDelegate viewDelegate = new ViewDelegate(activity);
        // Load permission is switched on before the delegate is wrapped into the client that the
        // WebView uses.
        viewDelegate.allowLoad = true;
        StringUtils3.setWebViewClient(this.binding.webView, AssetReader.createClient(viewDelegate));
        this.binding.webView.getSettings().setJavaScriptEnabled(true);
        this.binding.webView.setVerticalScrollBarEnabled(false);
        this.binding.webView.setHorizontalScrollBarEnabled(false);
        this.binding.webView.getSettings().setLoadWithOverviewMode(true);
        this.binding.webView.getSettings().setUseWideViewPort(true);
        // Colour 0 is fully transparent, so the fragment background shows behind the page.
        this.binding.webView.setBackgroundColor(0);
        this.viewModel.urlLiveData.observe(this.getViewLifecycleOwner(), new ArwfObserver(this, 0));
        this.viewModel.errorLiveData.observe(this.getViewLifecycleOwner(), new ArwfObserver(this, 1));
    }
}
