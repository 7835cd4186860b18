/*
 * Typed view binding for the homepage_v3_location_layout_item layout, holding final references to
 * five fragment containers and two image views. Every static inflate and bind method ends in one
 * of the three deprecated overloads that take an explicit binding component; the shorter forms
 * pass DataBindingUtil's default component. A subclass such as LocationBindingImpl finds the views
 * and passes them to the constructor, so each field is fixed once the binding exists.
 */
package hko.homepage_v3.location.fragment.databind;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import hko.CalleVo_v1_0.R;

public abstract class LocationBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView afCard;

  @NonNull
  public final FragmentContainerView arwfCard;

  @NonNull
  public final FragmentContainerView nowcastCard;

  @NonNull
  public final AppCompatImageView weatherPhoto;

  @NonNull
  public final AppCompatImageView weatherReportShortcut;

  @NonNull
  public final FragmentContainerView wxDetailCard;

  @NonNull
  public final FragmentContainerView wxInfoCard;

  /**
   * _localFieldCount is the number of observable fields the binding watches; LocationBindingImpl
   * passes 0.
   */
  public LocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView afCard, FragmentContainerView arwfCard,
      FragmentContainerView nowcastCard, AppCompatImageView weatherPhoto,
      AppCompatImageView weatherReportShortcut, FragmentContainerView wxDetailCard,
      FragmentContainerView wxInfoCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.afCard = afCard;
    this.arwfCard = arwfCard;
    this.nowcastCard = nowcastCard;
    this.weatherPhoto = weatherPhoto;
    this.weatherReportShortcut = weatherReportShortcut;
    this.wxDetailCard = wxDetailCard;
    this.wxInfoCard = wxInfoCard;
  }

  /**
   * Inflates and binds in one step; with attachToRoot false the parent only supplies layout
   * parameters.
   */
  @NonNull
  public static LocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to a view already inflated from this layout instead of inflating a new one.
   */
  public static LocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes this class's layout id so the default component can create the matching binding.
    return ViewDataBinding.<LocationBinding>inflateInternal(inflater, R.layout.homepage_v3_location_layout_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LocationBinding>inflateInternal(inflater, R.layout.homepage_v3_location_layout_item, null, false, component);
  }

  @Deprecated
  public static LocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a plain ViewDataBinding, hence the cast to this type.
    return (LocationBinding)bind(component, view, R.layout.homepage_v3_location_layout_item);
  }
}
