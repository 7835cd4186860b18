/*
 * Typed view holder for the homepage_v3_nowcast layout, exposing six of its views as final fields.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with that layout, and every bind
 * overload casts the binding found for an existing view. Forms without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package hko.homepage_v3.common.databind;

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

public abstract class NowcastCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View nowcastImage;

  @NonNull
  public final AppCompatImageView nowcastTitleArrow;

  @NonNull
  public final AppCompatTextView nowcastTxtTitle;

  @NonNull
  public final AppCompatTextView summary;

  @NonNull
  public final AppCompatTextView updatedAt;

  /**
   * NowcastCardBindingImpl supplies these views from its mapped slots and passes 0 for
   * _localFieldCount.
   */
  public NowcastCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, View nowcastImage, AppCompatImageView nowcastTitleArrow,
      AppCompatTextView nowcastTxtTitle, AppCompatTextView summary, AppCompatTextView updatedAt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.nowcastImage = nowcastImage;
    this.nowcastTitleArrow = nowcastTitleArrow;
    this.nowcastTxtTitle = nowcastTxtTitle;
    this.summary = summary;
    this.updatedAt = updatedAt;
  }

  @NonNull
  public static NowcastCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NowcastCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null root and attachToRoot false, the caller adds the returned root to a parent.
    return ViewDataBinding.<NowcastCardBinding>inflateInternal(inflater, R.layout.homepage_v3_nowcast, null, false, bindingComponent);
  }

  @NonNull
  public static NowcastCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the root view is already added to root on return.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NowcastCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<NowcastCardBinding>inflateInternal(inflater, R.layout.homepage_v3_nowcast, root, attachToRoot, bindingComponent);
  }

  public static NowcastCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NowcastCardBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from homepage_v3_nowcast.
    return (NowcastCardBinding)bind(bindingComponent, view, R.layout.homepage_v3_nowcast);
  }
}
