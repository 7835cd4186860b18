/*
 * Typed view holder for the homepage_v3_local_weather_forecast layout, exposing six of its views
 * as final fields. Every inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout, and every bind overload casts the binding found for an existing view. Overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent(). LocalWeatherForecastBindingImpl
 * extends this class and supplies the views through the constructor.
 */
package hko.homepage_v3.bottomsheet.fragment.databind;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hko.CalleVo_v1_0.R;

public abstract class LocalWeatherForecastBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout daysForecastContainer;

  @NonNull
  public final AppCompatImageView transitIcon;

  @NonNull
  public final AppCompatTextView weatherForecastContent;

  @NonNull
  public final AppCompatImageView weatherIcon1;

  @NonNull
  public final AppCompatImageView weatherIcon2;

  @NonNull
  public final LinearLayout wxIconsContainer;

  /**
   * Receives views already located in the inflated tree; LocalWeatherForecastBindingImpl passes 0
   * for _localFieldCount.
   */
  public LocalWeatherForecastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout daysForecastContainer, AppCompatImageView transitIcon,
      AppCompatTextView weatherForecastContent, AppCompatImageView weatherIcon1,
      AppCompatImageView weatherIcon2, LinearLayout wxIconsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.daysForecastContainer = daysForecastContainer;
    this.transitIcon = transitIcon;
    this.weatherForecastContent = weatherForecastContent;
    this.weatherIcon1 = weatherIcon1;
    this.weatherIcon2 = weatherIcon2;
    this.wxIconsContainer = wxIconsContainer;
  }

  @NonNull
  public static LocalWeatherForecastBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LocalWeatherForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<LocalWeatherForecastBinding>inflateInternal(inflater, R.layout.homepage_v3_local_weather_forecast, null, false, bindingComponent);
  }

  @NonNull
  public static LocalWeatherForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the returned root is already added to root; with false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LocalWeatherForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<LocalWeatherForecastBinding>inflateInternal(inflater, R.layout.homepage_v3_local_weather_forecast, root, attachToRoot, bindingComponent);
  }

  public static LocalWeatherForecastBinding bind(@NonNull View view) {
    // For a view inflated from this layout by other means, such as a plain LayoutInflater.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocalWeatherForecastBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from homepage_v3_local_weather_forecast.
    return (LocalWeatherForecastBinding)bind(bindingComponent, view, R.layout.homepage_v3_local_weather_forecast);
  }
}
