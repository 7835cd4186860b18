/*
 * Shows a multi-day automatic forecast card whose body is a WebView, and starts ARWFActivity when
 * the card or the web content is tapped. onViewCreated first configures the WebView, then wires
 * both tap paths to openArwf, then registers observers on the activity view model's download
 * source and on the location-based view model's location name and forecast data sources, all tied
 * to the view lifecycle. openArwf reads the current values of those last two sources, so a tap has
 * no effect until both hold usable values.
 */
package hko.homepage_v3.location.fragment;

import android.annotation.SuppressLint;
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
import hko.homepage_v3.location.fragment.databind.NDaysAutoForecastCardBinding;

import m7.LocationChangeObserver;

import org.apache.commons.lang3.StringUtils;

import p7.LangObserver;

import s7.Hilt_NDaysAutoForecastCardFragment;
import s7.LocationSourceObserver;
import s7.NDayClickListener;

@AndroidEntryPoint
public class NDaysAutoForecastCardFragment extends Hilt_NDaysAutoForecastCardFragment {

  public static final int DEFAULT_VALUE = 0;
  /**
   * Assigned in onCreateView; onViewCreated reaches every view through it, so it must not be read
   * before the view is created.
   */
  public NDaysAutoForecastCardBinding binding;

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    binding = NDaysAutoForecastCardBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    CustomWebViewClient customWebViewClient = new CustomWebViewClient(requireActivity());
    customWebViewClient.setOnErrorLoadBlank(true);
    WebViewUtils.config(binding.webView, customWebViewClient);
    // These settings come after WebViewUtils.config, so they take precedence over any matching
    // settings made there.
    binding.webView.getSettings().setJavaScriptEnabled(true);
    binding.webView.setVerticalScrollBarEnabled(false);
    binding.webView.setHorizontalScrollBarEnabled(true);
    // Overview mode together with a wide viewport lets the page zoom out to fit its content width
    // to the view.
    binding.webView.getSettings().setLoadWithOverviewMode(true);
    binding.webView.getSettings().setUseWideViewPort(true);
    binding.webView.setBackgroundColor(Color.TRANSPARENT);
    // Taps on the web content lead to the same screen as taps on the surrounding container.
    binding.webView.setOnTouchListener(new OnTouchClickListener(context) {
      @Override
      public void onClick() {
        openArwf();
      }
    });
    binding.ndayContainer.setOnClickListener(new NDayClickListener(this, 0));
    activityViewModel.downloadSource.observe(
        getViewLifecycleOwner(),
        new LocationChangeObserver(this, 4)
    );
    locBasedViewModel.locationNameSource.observe(getViewLifecycleOwner(), new LangObserver(this, 3));
    locBasedViewModel.arwfDataSource.observe(getViewLifecycleOwner(), new LocationSourceObserver(this, 1));
  }

  public final void openArwf() {
    try {
      ARWFData arwfData = locBasedViewModel.arwfDataSource.getValue();
      String locationName = locBasedViewModel.locationNameSource.getValue();
      // Both values go into the intent; a null forecast or a null or empty location name makes the
      // tap do nothing.
      if (arwfData != null && StringUtils.isNotEmpty(locationName)) {
        startActivity(ARWFActivity.getIntent(context, arwfData.getStationCode(), locationName));
      }
    } catch (Exception ignored) {
    }
  }
}
