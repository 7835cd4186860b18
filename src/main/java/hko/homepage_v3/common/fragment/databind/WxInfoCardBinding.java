/*
 * View binding of the homepage weather info card. inflate inflates homepage3_wx_info, and the
 * constructor looks up the location name and icon, the temperature, the temperature range and the
 * forecast icon under the root once. Callers then reach those views through the fields.
 */
package hko.homepage_v3.common.fragment.databind;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import hko.CalleVo_v1_0.R;

/**
 * View binding of the homepage weather info card (layout homepage3_wx_info): location, temperature and the
 * forecast icon.
 */
public final class WxInfoCardBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final AppCompatTextView locationName;

  @NonNull
  public final AppCompatImageView locationIcon;

  @NonNull
  public final AppCompatTextView temperature;

  @NonNull
  public final AppCompatTextView maxMinTemperature;

  @NonNull
  public final AppCompatImageView forecastIcon;

  /**
   * Each lookup searches only this root's view tree, so the fields belong to this inflated card.
   */
  public WxInfoCardBinding(@NonNull View root) {
    this.root = root;
    this.locationName = root.findViewById(R.id.location_name);
    this.locationIcon = root.findViewById(R.id.location_img);
    this.temperature = root.findViewById(R.id.temperature);
    // The view with id temperature_range is held as maxMinTemperature.
    this.maxMinTemperature = root.findViewById(R.id.temperature_range);
    this.forecastIcon = root.findViewById(R.id.weather_icon);
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * attachToParent is passed straight to LayoutInflater; with true, the card is added to parent as
   * well as returned.
   */
  @NonNull
  public static WxInfoCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return new WxInfoCardBinding(inflater.inflate(R.layout.homepage3_wx_info, parent, attachToParent));
  }
}
