/*
 * Typed view holder for the homepage_v3_wx_detail layout, exposing 24 of its views as final
 * fields. Most fields form four parallel groups, gust, rainfall, rh and uv. Each group has a
 * TableRow, two AppCompatImageViews (Arrow, Img) and two AppCompatTextViews (Title, Value). The
 * card-level fields are backupInd, title, updatedAt and homepageWindLayout. The inflate overloads
 * end in ViewDataBinding.inflateInternal with that layout, and the bind overloads cast the binding
 * found for an existing view. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package hko.homepage_v3.common.databind;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hko.CalleVo_v1_0.R;

public abstract class WxDetailCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView backupInd;

  @NonNull
  public final AppCompatImageView gustArrow;

  @NonNull
  public final AppCompatImageView gustImg;

  @NonNull
  public final TableRow gustTable;

  @NonNull
  public final AppCompatTextView gustTitle;

  @NonNull
  public final AppCompatTextView gustValue;

  /**
   * Typed as a plain View, so callers cast before using anything beyond View methods.
   */
  @NonNull
  public final View homepageWindLayout;

  @NonNull
  public final AppCompatImageView rainfallArrow;

  @NonNull
  public final AppCompatImageView rainfallImg;

  @NonNull
  public final TableRow rainfallTable;

  @NonNull
  public final AppCompatTextView rainfallTitle;

  @NonNull
  public final AppCompatTextView rainfallValue;

  @NonNull
  public final AppCompatImageView rhArrow;

  @NonNull
  public final AppCompatImageView rhImg;

  @NonNull
  public final TableRow rhTable;

  @NonNull
  public final AppCompatTextView rhTitle;

  @NonNull
  public final AppCompatTextView rhValue;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView updatedAt;

  @NonNull
  public final AppCompatImageView uvArrow;

  @NonNull
  public final AppCompatImageView uvImg;

  @NonNull
  public final TableRow uvTable;

  @NonNull
  public final AppCompatTextView uvTitle;

  @NonNull
  public final AppCompatTextView uvValue;

  /**
   * Parameters come in alphabetical order, not layout order. A subclass must pass views in exactly
   * this order, because neighbouring parameters share types and a swap would compile but bind the
   * wrong view.
   */
  public WxDetailCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView backupInd, AppCompatImageView gustArrow, AppCompatImageView gustImg,
      TableRow gustTable, AppCompatTextView gustTitle, AppCompatTextView gustValue,
      View homepageWindLayout, AppCompatImageView rainfallArrow, AppCompatImageView rainfallImg,
      TableRow rainfallTable, AppCompatTextView rainfallTitle, AppCompatTextView rainfallValue,
      AppCompatImageView rhArrow, AppCompatImageView rhImg, TableRow rhTable,
      AppCompatTextView rhTitle, AppCompatTextView rhValue, AppCompatTextView title,
      AppCompatTextView updatedAt, AppCompatImageView uvArrow, AppCompatImageView uvImg,
      TableRow uvTable, AppCompatTextView uvTitle, AppCompatTextView uvValue) {
    // The subclass passes its own count of observed fields. The fields below are then set once and
    // never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.backupInd = backupInd;
    this.gustArrow = gustArrow;
    this.gustImg = gustImg;
    this.gustTable = gustTable;
    this.gustTitle = gustTitle;
    this.gustValue = gustValue;
    this.homepageWindLayout = homepageWindLayout;
    this.rainfallArrow = rainfallArrow;
    this.rainfallImg = rainfallImg;
    this.rainfallTable = rainfallTable;
    this.rainfallTitle = rainfallTitle;
    this.rainfallValue = rainfallValue;
    this.rhArrow = rhArrow;
    this.rhImg = rhImg;
    this.rhTable = rhTable;
    this.rhTitle = rhTitle;
    this.rhValue = rhValue;
    this.title = title;
    this.updatedAt = updatedAt;
    this.uvArrow = uvArrow;
    this.uvImg = uvImg;
    this.uvTable = uvTable;
    this.uvTitle = uvTitle;
    this.uvValue = uvValue;
  }

  @NonNull
  public static WxDetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WxDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root and attachToRoot false, matching the one-argument form.
    return ViewDataBinding.<WxDetailCardBinding>inflateInternal(inflater, R.layout.homepage_v3_wx_detail, null, false, bindingComponent);
  }

  @NonNull
  public static WxDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the root view is already a child of root on return; with false, root
    // only provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WxDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<WxDetailCardBinding>inflateInternal(inflater, R.layout.homepage_v3_wx_detail, root, attachToRoot, bindingComponent);
  }

  public static WxDetailCardBinding bind(@NonNull View view) {
    // For a view inflated from this layout by other means; the binding is created or looked up for
    // that view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WxDetailCardBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only if view came from homepage_v3_wx_detail.
    return (WxDetailCardBinding)bind(bindingComponent, view, R.layout.homepage_v3_wx_detail);
  }
}
