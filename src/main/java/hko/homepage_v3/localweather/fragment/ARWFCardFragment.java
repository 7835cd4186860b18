/*
 * A home page card that shows web content in a WebView and opens ARWFActivity when tapped.
 * onCreateView inflates the binding. onViewCreated configures the WebView, routes taps on both the
 * WebView and its container, and observes the language and ARWF data sources for the lifetime of
 * the view. openArwfActivity reads the latest values held by the location view model. It starts
 * the activity only when ARWF data and a location name are both present.
 */
package hko.homepage_v3.localweather.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.CustomWebViewClient;
import common.WebViewUtils;

import dagger.hilt.android.AndroidEntryPoint;

import hko.component.listener.OnTouchClickListener;
import hko.homepage.ARWFActivity;
import hko.homepage_v3.arwf.common.model.ARWFData;
import hko.homepage_v3.localweather.fragment.databind.AWRFCardBinding;

import sourceobservers.ArwfLangObserver;
import sourceobservers.ArwfDataObserver;

import cardlisteners.CardClickListener;

import org.apache.commons.lang3.StringUtils;

import homepagecards.Hilt_ARWFCardFragment;

@AndroidEntryPoint
public class ARWFCardFragment extends Hilt_ARWFCardFragment {
    public static final String PARAM_OUTLINE = "outline";

    public static final String PARAM_TRADITIONAL = "traditional";

    /**
     * Set in onCreateView and null before that, so it may only be used once the view exists.
     */
    public AWRFCardBinding binding;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = AWRFCardBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The client is configured before WebViewUtils.config installs it on the WebView, so its
        // blank-on-error setting is already in place when the WebView uses it.
        CustomWebViewClient webViewClient = new CustomWebViewClient(requireActivity());
        webViewClient.setOnErrorLoadBlank(true);
        WebViewUtils.config(this.binding.webView, webViewClient);
        this.binding.webView.getSettings().setJavaScriptEnabled(true);
        this.binding.webView.setVerticalScrollBarEnabled(false);
        this.binding.webView.setHorizontalScrollBarEnabled(false);
        // Overview mode together with a wide viewport scales the page to fit the card's width
        // instead of showing it at full page width.
        this.binding.webView.getSettings().setLoadWithOverviewMode(true);
        this.binding.webView.getSettings().setUseWideViewPort(true);
        this.binding.webView.setBackgroundColor(Color.TRANSPARENT);
        // Taps on the WebView are routed through a touch listener to openArwfActivity, the same
        // method the tap handling for the card leads to.
        this.binding.webView.setOnTouchListener(new OnTouchClickListener(context) {
            @Override
            public void onClick() {
                openArwfActivity();
            }
        });
        this.binding.arwfContainer.setOnClickListener(new CardClickListener(this, 2));
        // Both observers are tied to the view lifecycle owner. They are removed when the view is
        // destroyed and added again for each new view.
        this.activityViewModel.langSource.observe(getViewLifecycleOwner(), new ArwfLangObserver(this, 1));
        this.locBasedViewModel.arwfDataSource.observe(getViewLifecycleOwner(), new ArwfDataObserver(this, 3));
    }

    public final void openArwfActivity() {
        try {
            // Reads the current LiveData values instead of waiting for updates. If there is no
            // data yet, or the location name is null or empty, a tap does nothing.
            ARWFData arwfData = this.locBasedViewModel.arwfDataSource.getValue();
            final String locationName = this.locBasedViewModel.locationNameSource.getValue();
            if (arwfData != null && StringUtils.isNotEmpty(locationName)) {
                startActivity(ARWFActivity.getIntent(this.context, arwfData.getStationCode(), locationName));
            }
        } catch (Exception e) {
        }
    }
}
