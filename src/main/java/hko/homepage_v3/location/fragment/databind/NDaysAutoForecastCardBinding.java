/*
 * Typed view binding for the homepage_v3_auto_forecast_card layout, holding final references to
 * two text views, a TouchEventFrameLayout container and a WebView. NDaysAutoForecastCardFragment
 * inflates it with attachToRoot false, sets a click listener on the container and configures the
 * WebView. Every static inflate and bind method ends in one of the three deprecated overloads that
 * take an explicit binding component; the shorter forms pass DataBindingUtil's default component.
 */
package hko.homepage_v3.location.fragment.databind;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hko.CalleVo_v1_0.R;
import hko.component.TouchEventFrameLayout;

public abstract class NDaysAutoForecastCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView ndayAfLocation;

  @NonNull
  public final AppCompatTextView ndayAfTxtTitle;

  /**
   * NDaysAutoForecastCardFragment sets a click listener on this container that opens the detailed
   * forecast.
   */
  @NonNull
  public final TouchEventFrameLayout ndayContainer;

  /**
   * Configured by NDaysAutoForecastCardFragment with JavaScript on, a transparent background and a
   * touch listener that opens the detailed forecast.
   */
  @NonNull
  public final WebView webView;

  /**
   * _localFieldCount is the number of observable fields the binding watches.
   */
  public NDaysAutoForecastCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView ndayAfLocation, AppCompatTextView ndayAfTxtTitle,
      TouchEventFrameLayout ndayContainer, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ndayAfLocation = ndayAfLocation;
    this.ndayAfTxtTitle = ndayAfTxtTitle;
    this.ndayContainer = ndayContainer;
    this.webView = webView;
  }

  /**
   * Inflates and binds in one step; with attachToRoot false the parent only supplies layout
   * parameters.
   */
  @NonNull
  public static NDaysAutoForecastCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NDaysAutoForecastCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to a view already inflated from this layout instead of inflating a new one.
   */
  public static NDaysAutoForecastCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NDaysAutoForecastCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NDaysAutoForecastCardBinding>inflateInternal(inflater, R.layout.homepage_v3_auto_forecast_card, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NDaysAutoForecastCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NDaysAutoForecastCardBinding>inflateInternal(inflater, R.layout.homepage_v3_auto_forecast_card, null, false, component);
  }

  @Deprecated
  public static NDaysAutoForecastCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a plain ViewDataBinding, hence the cast.
    return (NDaysAutoForecastCardBinding)bind(component, view, R.layout.homepage_v3_auto_forecast_card);
  }
}
