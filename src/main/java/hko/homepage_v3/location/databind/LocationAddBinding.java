/*
 * Declares typed references to the views of the homepage_v3_location_add_layout layout and the
 * static ways to obtain them. The inflate variants inflate that layout, with or without a parent,
 * and bind wraps a view that is already inflated. Each variant without a component argument passes
 * DataBindingUtil's default component to its deprecated counterpart. That counterpart calls
 * ViewDataBinding's inflateInternal or bind with the layout id. LocationAddBindingImpl fills the
 * fields through the constructor.
 */
package hko.homepage_v3.location.databind;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import hko.CalleVo_v1_0.R;

public abstract class LocationAddBinding extends ViewDataBinding {
  /**
   * Takes each view already found in the inflated hierarchy and stores it in a final field.
   * _localFieldCount is passed through to ViewDataBinding unchanged.
   */
  public LocationAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton addLocationBtn, AppCompatImageView image, AppCompatTextView instruction1,
      AppCompatTextView instruction2, RelativeLayout layout1, LinearLayout layout2,
      RelativeLayout layout3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addLocationBtn = addLocationBtn;
    this.image = image;
    this.instruction1 = instruction1;
    this.instruction2 = instruction2;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
  }

  @NonNull
  public final MaterialButton addLocationBtn;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView instruction1;

  @NonNull
  public final AppCompatTextView instruction2;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final RelativeLayout layout3;

  @NonNull
  public static LocationAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocationAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LocationAddBinding>inflateInternal(inflater, R.layout.homepage_v3_location_add_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LocationAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocationAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add getRoot() to a view
    // hierarchy.
    return ViewDataBinding.<LocationAddBinding>inflateInternal(inflater, R.layout.homepage_v3_location_add_layout, null, false, component);
  }

  public static LocationAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocationAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (LocationAddBinding)bind(component, view, R.layout.homepage_v3_location_add_layout);
  }
}
